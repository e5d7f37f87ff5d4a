/*
 * Shows one renovation question step: the title, image, question and answer list come from the
 * launching intent, and the same extras build a RenovationProgressPresenter. The presenter then
 * drives the screen through the view methods below. It hands over the answer adapter in setAdapter
 * and picks the list layout in initRecyclerViewLayoutManager. The grid's span lookup reads the
 * adapter field when items are laid out, so setAdapter has to run before that happens. The Next
 * button and the forward arrow both call performNextButtonAction, and the companion open method
 * writes the extras under the keys read back here.
 */
package com.gallerix.customer.ui.renovation.multiple

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.renovations.RenovationsAnswerAdapter
import com.gallerix.customer.databinding.ActivityRenovationProgressBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.renovation.RenovationProgressPresenter
import com.gallerix.customer.ui.BaseActivityView
import com.gallerix.customer.ui.TaskDetailsActivity
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.renovation.RenovationProgressView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RenovationProgressActivity : BaseActivityView<ActivityRenovationProgressBinding>(), RenovationProgressView {

    @InjectPresenter
    override lateinit var presenter: RenovationProgressPresenter
    /**
     * Set only in setAdapter. The grid span lookup reads it when the grid lays out items, so
     * reading it before setAdapter throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RenovationsAnswerAdapter

    @ProvidePresenter
    fun providePresenter(): RenovationProgressPresenter {
        // orderId was put as a nullable boxed Int, so it is read back as a Serializable and cast
        // to Int?. This keeps "no order" (null) distinct from 0, which getIntExtra could not do.
        val orderId = intent.getSerializableExtra("orderId") as Int?
        val questionType = intent.getStringExtra("questionType")
        // The screen must be started with an answers extra. If it is missing, the read returns
        // null and this non-null cast throws.
        val answers = intent.getSerializableExtra("answers") as ArrayList<TreeNode>
        val currentProgress: Int = intent.getIntExtra("currentProgress", 0)
        val catId: Int = intent.getIntExtra("catId", 1)
        val catName = intent.getStringExtra("catName") ?: ""
        return RenovationProgressPresenter(orderId, questionType, answers, currentProgress, catId, catName, intent.getIntExtra("taskQuantity", 1))
    }

    override fun viewBinding(inflater: LayoutInflater): ActivityRenovationProgressBinding {
        return ActivityRenovationProgressBinding.inflate(inflater)
    }

    /**
     * Fills the static header from the intent, using empty text for any missing string, and wires
     * the four buttons.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)
        val title = intent.getStringExtra("title") ?: ""
        val image = intent.getStringExtra("image") ?: ""
        val question = intent.getStringExtra("question") ?: ""
        binding.activityTitle.text = title
        binding.imageThumb.setImage(image)
        binding.mainQuestion.text = question
        binding.btnNext.setOnClickListener {
            presenter.performNextButtonAction()
        }
        binding.renovationsBack.setOnClickListener {
            onBackPressed()
        }
        // The forward arrow does the same as the Next button. showContinueButton changes only its
        // icon, not whether it responds to clicks.
        binding.renovationsForward.setOnClickListener {
            renovationsNextClick()
        }
        binding.cancelOrder.setOnClickListener {
            // Uses the shared dialog from SelectRenovationActivity, which restarts MainActivity in
            // a cleared task when the user confirms.
            SelectRenovationActivity.showCancellationDialog(this)
        }
    }

    override fun setProgressBar(progress: Int) {
        with(binding) {
            renovationsProgressbar.progress = progress
        }
    }

    override fun setAdapter(adapter: RenovationsAnswerAdapter) {
        this.adapter = adapter
        binding.selectAnswerRv.adapter = this.adapter
    }

    /**
     * Opens task details in renovation mode with the values the presenter passed. This activity is
     * not finished here.
     */
    override fun openOrderDetails(task: Task, orderId: Int?, categoryId: Int?, categoryName: String, treeNode: TreeNode, taskQuantity: Int) {
        startActivity(
            TaskDetailsActivity.createIntentForCreate(
                this,
                task,
                orderId,
                categoryId,
                categoryName,
                treeNode!!,
                taskQuantity,
                isRenovations = true
            )
        )
    }

    /**
     * Only these two type strings are handled. Any other value leaves the RecyclerView's current
     * layout manager in place.
     */
    override fun initRecyclerViewLayoutManager(type: String) {
        when (type) {
            "RENOVATIONS_SIMPLE_MULTIPLE" -> {
                // With two columns, an item whose view type is 2 fills a whole row and one whose
                // view type is 1 takes half of it. For example, answers typed 1, 1, 2 show as two
                // side-by-side cells followed by one full-width row.
                val layoutManager = GridLayoutManager(this, 2)
                // the adapter's view type is the span size of the item
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return adapter.getItemViewType(position)
                    }
                }
                binding.selectAnswerRv.layoutManager = layoutManager
            }
            "RENOVATIONS_REGULAR" -> {
                val layoutManager = LinearLayoutManager(this)
                layoutManager.orientation = LinearLayoutManager.VERTICAL
                binding.selectAnswerRv.layoutManager = layoutManager
            }
        }
    }

    /**
     * Showing the Next button also switches the forward arrow to its focused icon. Either way, the
     * list scrolls so the selected answer stays in view.
     */
    override fun showContinueButton(selectedItemPosition: Int, show: Boolean) {
        with(binding) {
            val btnContinueVisibility = if (show) View.VISIBLE else View.GONE
            val arrowDrawable = if (show) R.drawable.ic_renovations_forward_focused else R.drawable.ic_renovations_forward_normal
            btnNext.visibility = btnContinueVisibility
            renovationsForward.setImageResource(arrowDrawable)
            selectAnswerRv.scrollToPosition(selectedItemPosition)
        }
    }

    override fun changeImage(url: String?) {
        binding.imageThumb.setImage(url)
    }

    private fun renovationsNextClick() {
        presenter.performNextButtonAction()
    }

    companion object {
        /**
         * Starts this screen, writing each extra under the key that providePresenter or setupView
         * reads. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context make the call.
         */
        fun open(
            from: Context,
            orderId: Int?,
            catId: Int,
            catName: String,
            title: String?,
            image: String?,
            question: String?,
            questionType: String?,
            answers: List<TreeNode>,
            currentProgress: Int = 0,
            taskQuantity: Int = 1
        ) {

            // The list is copied into an ArrayList because putExtra takes a Serializable and List
            // is not typed as one. Each TreeNode must itself be serializable for the intent to
            // carry it.
            val answersArrayList = ArrayList<TreeNode>().apply {
                addAll(answers)
            }

            val intent = Intent(from, RenovationProgressActivity::class.java)
            // A boxed Int? goes in as a Serializable, so null survives the trip and
            // providePresenter reads it back with getSerializableExtra.
            intent.putExtra("orderId", orderId)
            intent.putExtra("catId", catId)
            intent.putExtra("catName", catName)
            intent.putExtra("title", title)
            intent.putExtra("image", image)
            intent.putExtra("question", question)
            intent.putExtra("questionType", questionType)
            intent.putExtra("answers", answersArrayList)
            intent.putExtra("currentProgress", currentProgress)
            intent.putExtra("taskQuantity", taskQuantity)
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            from.startActivity(intent)
        }
    }
}
