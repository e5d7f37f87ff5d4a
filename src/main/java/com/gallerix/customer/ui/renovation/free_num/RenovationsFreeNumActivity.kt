/*
 * Shows one step of a renovation questionnaire where the user types a number. A presenter then
 * decides which screen comes next. open packs the step's data into Intent extras. providePresenter
 * reads the order, answers, progress, category and quantity back out to build the presenter, and
 * setupView reads the title, image and question to fill the layout. The next button, the forward
 * arrow and the keyboard Done action all parse the input, call updateTaskQuantity and then
 * onNextButtonClick, in that order, so the presenter routes using the number just entered.
 */
package com.gallerix.customer.ui.renovation.free_num

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityRenovationsFreeNumBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.ui.BaseActivityView
import com.gallerix.customer.ui.TaskDetailsActivity
import com.gallerix.customer.ui.renovation.multiple.SelectRenovationActivity
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RenovationsFreeNumActivity: BaseActivityView<ActivityRenovationsFreeNumBinding>(), RenovationsFreeNumView {

    companion object{
        /**
         * answers must really be an ArrayList, since it is cast to one to be stored as a
         * Serializable extra; any other List implementation throws ClassCastException here.
         */
        fun open(from: Context, orderId: Int?, title: String?, image: String?, question: String?, questionType: String?,
                 answers: List<TreeNode>, currentProgress: Int = 0, taskQuantity: Int = 1, categoryId: Int, categoryName: String){
            val intent = Intent(from, RenovationsFreeNumActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("title", title)
            intent.putExtra("image", image)
            intent.putExtra("question", question)
            intent.putExtra("questionType", questionType)
            intent.putExtra("answers", answers as ArrayList<TreeNode>)
            intent.putExtra("currentProgress", currentProgress)
            intent.putExtra("taskQuantity", taskQuantity)
            intent.putExtra("catId", categoryId)
            intent.putExtra("catName", categoryName)
            // The presenter launches this screen from applicationContext(), which is not an
            // Activity, so startActivity needs FLAG_ACTIVITY_NEW_TASK or it throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            from.startActivity(intent)
        }
    }

    /**
     * Assigned by the presenter binder's bind call, so it must not be read before Moxy has
     * attached the presenter.
     */
    @InjectPresenter
    override lateinit var presenter: RenovationsFreeNumPresenter

    override fun viewBinding(inflater: LayoutInflater): ActivityRenovationsFreeNumBinding {
        return ActivityRenovationsFreeNumBinding.inflate(inflater)
    }

    @ProvidePresenter
    fun providePresenter(): RenovationsFreeNumPresenter{

        // orderId was stored as a nullable boxed Int, so it is read back as Serializable; a
        // missing id stays null instead of becoming a default number.
        val orderId = intent.getSerializableExtra("orderId") as Int?
        val answers = intent.getSerializableExtra("answers") as ArrayList<TreeNode>
        // Missing extras fall back to progress 0, category id 1 and task quantity 1.
        val currentProgress = intent.getIntExtra("currentProgress", 0)
        val categoryId = intent.getIntExtra("catId", 1)
        val categoryName = intent.getStringExtra("catName") ?: ""

        // The presenter's init block runs here, so the progress increment and the unit text are
        // sent as soon as the presenter is created.
        return RenovationsFreeNumPresenter(orderId, answers, currentProgress, categoryId, categoryName, intent.getIntExtra("taskQuantity", 1))
    }

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)

        val title = intent.getStringExtra("title") ?: ""
        val image = intent.getStringExtra("image") ?: ""
        val question = intent.getStringExtra("question") ?: ""


        binding.activityTitle.text = title
        binding.imageThumb.setImage(image)
        binding.mainQuestion.text = question

        binding.freeNumInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){

            }

            // The button appears for any non-empty text, even text that toIntOrNull rejects; for
            // example "12" shows it and "" hides it.
            override fun afterTextChanged(s: Editable?){
                if(binding.freeNumInput.text.toString().isNotEmpty()){
                    setNextButtonVisibility(true)
                }else{
                    setNextButtonVisibility(false)
                }
            }

        })

        binding.btnNext.setOnClickListener {
            // Blank, non-numeric or out-of-range text such as "99999999999" gives null, and the
            // click is silently ignored. The quantity is stored before onNextButtonClick because
            // that call builds the next title from it.
            val quantity = binding.freeNumInput.text.toString().toIntOrNull() ?: return@setOnClickListener
            presenter.updateTaskQuantity(quantity)
            presenter.onNextButtonClick()
        }

        binding.renovationsBack.setOnClickListener {
            onBackPressed()
        }

        // Same action as btnNext, but this arrow stays clickable even while the button is hidden.
        binding.renovationsForward.setOnClickListener {
            val quantity = binding.freeNumInput.text.toString().toIntOrNull() ?: return@setOnClickListener
            presenter.updateTaskQuantity(quantity)
            presenter.onNextButtonClick()
        }

        binding.cancelOrder.setOnClickListener {
            SelectRenovationActivity.showCancellationDialog(this)
        }

        // Only IME_ACTION_DONE submits, yet true is returned for every action, so all other editor
        // actions are consumed too.
        binding.freeNumInput.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                val quantity = binding.freeNumInput.text.toString().toIntOrNull()
                if(quantity != null){
                    presenter.updateTaskQuantity(quantity)
                    presenter.onNextButtonClick()
                }
            }

            return@setOnEditorActionListener true
        }
    }
    /**
     * The forward arrow switches to its focused drawable whenever the button is shown, so the two
     * controls signal the same state.
     */
    override fun setNextButtonVisibility(isVisible: Boolean){
        binding.btnNext.visibility = if(isVisible) View.VISIBLE else View.GONE
        if(isVisible){
            binding.renovationsForward.setImageResource(R.drawable.ic_renovations_forward_focused)
        }else{
            binding.renovationsForward.setImageResource(R.drawable.ic_renovations_forward_normal)
        }
    }

    override fun updateProgressBar(progress: Int){
        binding.renovationsProgressbar.progress = progress
    }

    override fun openOrderDetails(
        task: Task,
        orderId: Int?,
        categoryId: Int?,
        categoryName: String?,
        treeNode: TreeNode,
        taskQuantity: Int
    ) {
        // Opens the task details screen with the final flag set to true; a null categoryName is
        // passed on as an empty string.
        startActivity(
            TaskDetailsActivity.createIntentForCreate(
                this,
                task,
                orderId,
                categoryId,
                categoryName ?: "",
                treeNode!!,
                taskQuantity,
                true
            )
        )
    }

    /**
     * Shows the first answer's text in a separate unit field next to the number input.
     */
    override fun setUnit(unit: String){
        binding.enterUnitInput.setText(unit)
    }
}
