/*
 * Lets the user choose a renovation option within a category. The screen builds
 * SelectRenovationPresenter from the category id, name and order id in the intent, and shows a
 * skeleton until the presenter turns shimmering off. It then lays out the question adapter it
 * receives in a grid. The presenter drives the rest through changeImage, setRecyclerViewFocus,
 * showPromoTextDialog and openTaskDetails. The companion holds open, which writes the extras read
 * here, and showCancellationDialog, which RenovationProgressActivity also uses to leave the flow.
 */
package com.gallerix.customer.ui.renovation.multiple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.renovations.RenovationsQuestionAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivitySelectRenovationBinding
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.presenter.renovation.SelectRenovationPresenter
import com.gallerix.customer.ui.BaseActivityView
import com.gallerix.customer.ui.MainActivity
import com.gallerix.customer.ui.TaskDetailsActivity
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.SelectRenovationView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SelectRenovationActivity : BaseActivityView<ActivitySelectRenovationBinding>(), SelectRenovationView {

    @InjectPresenter
    override lateinit var presenter: SelectRenovationPresenter

    @ProvidePresenter
    fun providePresenter(): SelectRenovationPresenter {
        // catId falls back to 0 here, whereas RenovationProgressActivity falls back to 1.
        val catId = intent.getIntExtra("catId", 0)
        val catName = intent.getStringExtra("catName") ?: ""
        // Read as a Serializable and cast to Int?, so a null order id from open stays null instead
        // of becoming 0.
        val orderId = intent.getSerializableExtra("orderId") as Int?
        return SelectRenovationPresenter(catId, catName, orderId)
    }

    override fun viewBinding(inflater: LayoutInflater): ActivitySelectRenovationBinding {
        return ActivitySelectRenovationBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        transparentStatusAndNavigation(this)
        val title = intent.getStringExtra("title") ?: ""
        binding.renovationTitle.text = title
        binding.goBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The RecyclerView must already hold a GridLayoutManager, since this class creates none;
     * otherwise the cast throws.
     */
    override fun setAdapter(adapter: RenovationsQuestionAdapter) {
        binding.selectCategoryRv.adapter = adapter
        val layoutManager = binding.selectCategoryRv.layoutManager as GridLayoutManager
        // the adapter's view type is the span size of the item
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getItemViewType(position)
            }
        }

    }

    /**
     * treeNode must be non-null by the time the presenter calls this, or the !! throws.
     */
    override fun openTaskDetails(task: Task, orderId: Int?, categoryId: Int?, treeNode: TreeNode?) {
        // A category_name extra is preferred, then catName, which open fills with the title. If
        // neither is present, an empty name is passed on.
        val categoryName = intent.getStringExtra("category_name") ?: intent.getStringExtra("catName") ?: ""
        startActivity(
            TaskDetailsActivity.createIntentForCreate(
                this,
                task,
                orderId,
                categoryId,
                categoryName,
                treeNode!!,
                isRenovations = true
            )
        )
    }

    override fun changeImage(url: String?) {
        binding.imageThumb.setImage(url)
    }

    /**
     * After each call, exactly one of the skeleton and the real content is visible.
     */
    override fun setShimmer(isShimmering: Boolean) {
        if (isShimmering) {
            binding.skeleton.skeletonRenovationSelect.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
        } else {
            binding.skeleton.skeletonRenovationSelect.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
        }
    }

    override fun setRecyclerViewFocus(position: Int) {
        binding.selectCategoryRv.scrollToPosition(position)
    }

    /**
     * The positive button runs no code of its own.
     */
    override fun showPromoTextDialog(text: String) {
        ProfyDefaultDialog.Builder(this)
            .title(R.string.daily_offer)
            .message(text)
            .positiveButton(R.string.label_i_understand) { }
            .build()
            .show()
    }

    override fun showContinueButton(show: Boolean) {
        // NOTE stub method
    }

    companion object {
        /**
         * title is stored twice, once as catName for the presenter and once as the heading.
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context call this.
         */
        fun open(from: Context, catId: Int, orderId: Int?, title: String, image: String?, promoText: String?) {
            val intent = Intent(from, SelectRenovationActivity::class.java)
            intent.putExtra("catId", catId)
            intent.putExtra("catName", title)
            intent.putExtra("orderId", orderId)
            intent.putExtra("title", title)
            intent.putExtra("image", image)
            intent.putExtra("promo_text", promoText)
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            from.startActivity(intent)
        }

        /**
         * Confirming starts MainActivity with NEW_TASK and CLEAR_TASK, which clears the task it
         * starts into and so discards the renovation screens. The go-back button runs no code of
         * its own.
         */
        fun showCancellationDialog(activity: Activity) {
            ProfyDefaultDialog.Builder(activity)
                .message(R.string.msg_cancel_task_alert)
                .setCloseButton(true)
                .positiveButton(R.string.label_cancel) {
                    val intent = Intent(activity.applicationContext, MainActivity::class.java)
                    intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                }
                .negativeButton(R.string.label_go_back) { }
                .build()
                .show()
        }
    }

}
