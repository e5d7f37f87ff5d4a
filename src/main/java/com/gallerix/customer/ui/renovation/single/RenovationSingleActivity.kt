/*
 * Shows one question of the renovation flow with two answer buttons, built entirely from Intent
 * extras. open packs the question, its answer nodes and the running progress into an Intent.
 * providePresenter hands the answers, order, category and counters to RenovationSinglePresenter,
 * while setupView reads the display texts and images itself. Button clicks go to the presenter,
 * which either opens the next screen or calls back into openOrderDetails, setButtons and
 * setProgressBar. The extra keys must match exactly between open, providePresenter and setupView,
 * or the values silently fall back to their defaults.
 */
package com.gallerix.customer.ui.renovation.single

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.databinding.ActivityRenovationSingleBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.ui.BaseActivityView
import com.gallerix.customer.ui.TaskDetailsActivity
import com.gallerix.customer.ui.renovation.multiple.SelectRenovationActivity
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import java.io.Serializable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RenovationSingleActivity: BaseActivityView<ActivityRenovationSingleBinding>(), RenovationSingleView {

    companion object {
        /**
         * Starts this screen for one tree level. currentProgress is the value already shown on the
         * previous screen, and the presenter adds one before displaying it.
         */
        fun open(
                from: Context,
                catId: Int,
                catName: String,
                orderId: Int?,
                title: String?,
                image: String?,
                question: String?,
                questionType: String?,
                answers: List<TreeNode>,
                currentProgress: Int = 0,
                taskQuantity: Int = 1
        ) {
            val intent = Intent(from, RenovationSingleActivity::class.java)
            intent.apply {
                // The cast selects the Serializable overload, so a null order id can be stored and
                // later read back with getSerializableExtra.
                putExtra("orderId", orderId as Serializable?)
                putExtra("catId", catId)
                putExtra("catName", catName)
                putExtra("title", title)
                putExtra("image", image)
                putExtra("question", question)
                putExtra("questionType", questionType)
                // The list must be an ArrayList at runtime for this cast to pass. It is stored as
                // a Serializable and cast back in both providePresenter and setupView.
                putExtra("answers", answers as ArrayList<TreeNode>)
                putExtra("currentProgress", currentProgress)
                putExtra("taskQuantity", taskQuantity)
                // The new-task flag is needed because the presenter starts this screen from the
                // application context rather than from an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            from.startActivity(intent)
        }

    }

    @InjectPresenter
    override lateinit var presenter: RenovationSinglePresenter

    @ProvidePresenter
    fun providePresenter(): RenovationSinglePresenter {
        // Missing extras fall back to progress 0, category 1, an empty name and quantity 1.
        return RenovationSinglePresenter(
                intent.getSerializableExtra("orderId") as Int?,
                intent.getSerializableExtra("answers") as ArrayList<TreeNode>?,
                intent.getIntExtra("currentProgress", 0),
                intent.getIntExtra("catId", 1),
                intent.getStringExtra("catName") ?: "",
                intent.getIntExtra("taskQuantity", 1)
        )
    }

    override fun viewBinding(inflater: LayoutInflater) = ActivityRenovationSingleBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)

        val title = intent.getStringExtra("title") ?: ""
        val image = intent.getStringExtra("image") ?: ""
        val question = intent.getStringExtra("question") ?: ""
        val answers = intent.getSerializableExtra("answers") as ArrayList<TreeNode>?

        binding.imageThumb.setImage(image)

        // The texts, the answer image and both click listeners are bound only when there are at
        // least two answers; with fewer, the buttons do nothing. The button labels come separately
        // from the presenter's setButtons.
        if (answers != null) {
            if (answers.size > 1) {
                binding.activityTitle.text = title
                binding.mainQuestion.text = question

                // The large image is taken from the first answer node, not from the image extra
                // used for the thumbnail.
                binding.singleQuestionImage.setImage(answers[0].image)

                binding.firstButton.setOnClickListener {
                    presenter.onFirstButtonClick()
                }

                binding.secondButton.setOnClickListener {
                    presenter.onSecondButtonClick()
                }
            }
        }


        binding.renovationsBack.setOnClickListener {
            onBackPressed()
        }

        binding.cancelOrder.setOnClickListener {
            SelectRenovationActivity.showCancellationDialog(this)
        }

    }

    /**
     * Receives the value already incremented by the presenter. For example, a screen opened with
     * currentProgress 2 shows 3.
     */
    override fun setProgressBar(progress: Int) {
        binding.renovationsProgressbar.progress = progress
    }

    override fun setButtons(answer1: String, answer2: String) {
        binding.firstButton.text = answer1
        binding.secondButton.text = answer2
    }

    override fun openOrderDetails (task: Task, orderId: Int?, categoryId: Int?, categoryName: String, treeNode: TreeNode, taskQuantity: Int) {
        // The presenter passes the node that was clicked.
        startActivity(TaskDetailsActivity.createIntentForCreate(this, task, orderId, categoryId, categoryName, treeNode!!, taskQuantity))
    }

    override fun changeImage(url: String) {
        binding.imageThumb.setImage(url)
    }
}
