/*
 * Shows a finished order for the customer to confirm, with its tasks, promo discount and total
 * price, and lets them confirm it or report a problem. Every click goes to
 * ConfirmOrderDonePresenter, which drives the screen back through the ConfirmOrderDoneView
 * callbacks: progress and error toggles, setupOrderInfo, setupTasksAdapter, and navigation to
 * support or to the review screen. The order id comes in the launching Intent under ORDER_ID and
 * is read only when Moxy asks for the presenter.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.adapter.CompletedTasksAdapter
import com.gallerix.customer.adapter.OrderTasksAdapter
import com.gallerix.customer.databinding.ActivityConfirmOrderDoneBinding
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.presenter.ConfirmOrderDonePresenter
import com.gallerix.customer.utils.setDelayedOnClickListener
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.ConfirmOrderDoneView
import io.realm.RealmResults
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ConfirmOrderDoneActivity : BaseActivityView<ActivityConfirmOrderDoneBinding>(),
    ConfirmOrderDoneView {
    override fun viewBinding(inflater: LayoutInflater): ActivityConfirmOrderDoneBinding =
        ActivityConfirmOrderDoneBinding.inflate(inflater)

    override fun setupView(saveInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { onBackPressed() }
        transparentStatusAndNavigation(this)
        binding.rvTasks.layoutManager = LinearLayoutManager(this)

        binding.ivCustomerService.setOnClickListener { presenter.onReportProblemClick() }

        calculateButtonSpaceHeight()

        // The header support icon and this button both call the same presenter method,
        // onReportProblemClick.
        binding.btnReportProblem.setDelayedOnClickListener { presenter.onReportProblemClick() }
        binding.btnConfirm.setDelayedOnClickListener { presenter.onConfirmClick() }

        // The retry link sits inside the error layout, so it can only be tapped while
        // setErrorVisibility(true) is in effect.
        binding.error.tvRepeatLoad.setOnClickListener { presenter.onRefresh() }
    }

    /**
     * After the base class handling, this also hides this screen's own progress overlay.
     */
    override fun hideProgress() {
        super.hideProgress()
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * This screen has two lists: rvComplatedOrderTasks gets an OrderTasksAdapter built here from
     * the Realm results, while rvTasks gets an adapter that the presenter builds and passes in
     * through setupTasksAdapter.
     */
    override fun setupOrderInfo(order: OrderFull, tasks: RealmResults<TaskRealm>) {
        binding.rvComplatedOrderTasks.adapter = OrderTasksAdapter(
            tasks,
            order,
            null
        )
        // toInt drops any fraction of the discount, so 4.75 shows as "4 ₾", while totalPrice is
        // printed as it is.
        binding.tvDiscount.text = "${order.promoCodeDiscount.toInt()} ₾"
        binding.tvOrderPriceSum.text = "${order.totalPrice} ₾"
        setupComment(order.notCompletedReason)
    }

    override fun setupTasksAdapter(adapter: CompletedTasksAdapter) {
        binding.rvTasks.adapter = adapter
    }

    override fun openSupport(complaint: ComplaintType, orderId: Int) {
        startActivity(SupportActivity.createInstance(this, complaint, orderId))
    }

    /**
     * finish() takes this screen off the back stack, so Back from the review screen does not come
     * back here; openSupport leaves it open.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        startActivity(MainReviewActivity.createIntet(context = this, orderId))
        finish()
    }

    override fun goBack() { finish() }

    @InjectPresenter
    override lateinit var presenter: ConfirmOrderDonePresenter

    /**
     * Moxy calls this through the binder to create the presenter; without the extra, for example
     * when the activity is not started through createIntent, the id is -1.
     */
    @ProvidePresenter
    fun providePresenter() = ConfirmOrderDonePresenter(
        intent.getIntExtra(ORDER_ID, -1)
    )

    private fun calculateButtonSpaceHeight(){
        binding.contentLayout.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->

        }
    }

    private fun setupComment(comment: String?) {
    }

    companion object {
        private const val ORDER_ID = "order_id"

        /**
         * This is the only place that puts ORDER_ID into an Intent, so launch the screen through
         * it.
         */
        fun createIntent(context: Context, orderId: Int) = Intent(
            context,
            ConfirmOrderDoneActivity::class.java
        )
            .putExtra(ORDER_ID, orderId)
    }
}
