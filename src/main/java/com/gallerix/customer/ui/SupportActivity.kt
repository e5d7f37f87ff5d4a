/*
 * Shows a support screen listing complaints of one ComplaintType, optionally tied to an order.
 * SupportPresenter does all loading and data decisions and calls back through the SupportView
 * methods here. Callers start it with the Intent from createInstance, and providePresenter reads
 * those same extras. Picking a complaint opens ComplaintDetailsActivity for a result.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.ComplaintsAdapter
import com.gallerix.customer.databinding.ActivitySupportBinding
import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.utils.gone
import com.gallerix.customer.utils.visible
import com.gallerix.customer.utils.visibleIf
import com.gallerix.tasker.presenter.SupportPresenter
import com.gallerix.tasker.view.SupportView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SupportActivity : BaseActivityView<ActivitySupportBinding>(), SupportView {

    @InjectPresenter
    override lateinit var presenter: SupportPresenter

    /**
     * Builds the presenter from the launch extras; the cast throws if the complaint type extra is
     * absent, and a missing order id arrives as -1.
     */
    @ProvidePresenter
    fun providePresenter(): SupportPresenter =
        SupportPresenter(
            intent.getSerializableExtra(TAG_KEY_COMPLAINT_TYPE) as ComplaintType,
            intent.getIntExtra(TAG_KEY_ORDER_ID, -1)
        )

    override fun viewBinding(inflater: LayoutInflater) = ActivitySupportBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        title = getString(R.string.title_support)
        showBackButton(true)
        binding.error.tvRepeatLoad.setOnClickListener { presenter.onTryAgainClick() }
        binding.swipeToRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun setupAdapter(adapter: ComplaintsAdapter) = with(binding) {
        rvComplaints.layoutManager = LinearLayoutManager(this@SupportActivity)
        rvComplaints.adapter = adapter
    }

    override fun showErrorLoadView() = with(binding) {
        error.errorLoadView.visible()
    }

    /**
     * Hiding the error also shows the progress bar, so a retry looks like loading until
     * hideProgress runs.
     */
    override fun hideErrorLoadView() = with(binding) {
        error.errorLoadView.gone()
        progressBar.visible()
    }

    /**
     * Stops both the progress bar and the pull-to-refresh spinner, so whichever one started the
     * load is cleared.
     */
    override fun hideProgress() {
        super.hideProgress()
        binding.progressBar.gone()
        binding.swipeToRefreshLayout.isRefreshing = false
    }

    override fun changeVisibilityEmptyView(visible: Boolean) = with(binding) {
        tvEmptyView.visibleIf(visible)
    }

    override fun openComplaintDetails(
        orderId: Int?,
        complaintType: ComplaintType,
        complaint: Complaint
    ) {
        startActivityForResult(
            ComplaintDetailsActivity.createIntent(this, orderId, complaintType, complaint),
            RC_COMPLAINT_DETAILS
        )
    }

    /**
     * A RESULT_OK from the details screen closes this list too, so the user goes back past it; any
     * other result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_COMPLAINT_DETAILS && resultCode == RESULT_OK) {
            finish()
        }
    }

    companion object {
        private const val TAG_KEY_COMPLAINT_TYPE = "type_complaint"
        private const val TAG_KEY_ORDER_ID = "order_id"
        private const val RC_COMPLAINT_DETAILS = 5432

        /**
         * Uses the same keys providePresenter reads; orderId stays null when the complaint is not
         * about an order.
         */
        fun createInstance(
            context: Context,
            complaint: ComplaintType,
            orderId: Int? = null
        ) = Intent(context, SupportActivity::class.java)
            .putExtra(TAG_KEY_COMPLAINT_TYPE, complaint)
            .putExtra(TAG_KEY_ORDER_ID, orderId)
    }
}
