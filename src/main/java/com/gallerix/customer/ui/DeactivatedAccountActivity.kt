/*
 * Screen for a deactivated account that passes pull-to-refresh and the activate, support and
 * logout buttons to DeactivatedAccountPresenter. It opens the support or chat screens when the
 * presenter calls back through DeactivatedAccountView.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.databinding.ActivityDeactivatedAccountBinding
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.presenter.DeactivatedAccountPresenter
import com.gallerix.customer.view.DeactivatedAccountView
import moxy.presenter.InjectPresenter

class DeactivatedAccountActivity : BaseActivityView<ActivityDeactivatedAccountBinding>(),
    DeactivatedAccountView {

    @InjectPresenter
    override lateinit var presenter: DeactivatedAccountPresenter

    override fun viewBinding(inflater: LayoutInflater): ActivityDeactivatedAccountBinding {
        return ActivityDeactivatedAccountBinding.inflate(inflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // A swipe asks the presenter to reload, and the spinner stops in hideProgress.
        binding.swipeToRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
        setOnClickListener()
    }

    private fun setOnClickListener() {
        binding.btnActivate.setOnClickListener { presenter.onActivateClicked() }
        binding.btnSupport.setOnClickListener { presenter.onSupportClick() }
        binding.btnLogout.setOnClickListener { presenter.onLogoutClicked() }
    }

    override fun hideProgress() {
        super.hideProgress()
        // This also ends the swipe spinner, so it does not keep running after a refresh the
        // presenter has finished.
        binding.swipeToRefreshLayout.isRefreshing = false
    }

    override fun openSupport(complaint: ComplaintType) {
        startActivity(SupportActivity.createInstance(this, complaint))
    }

    override fun openChat(chatId: String) {
        // The empty string and the null are passed through to ChatActivity.createIntent unchanged.
        startActivity(ChatActivity.createIntent(this, chatId, "", null))
    }


}
