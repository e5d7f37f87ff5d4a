/*
 * Screen for a blocked user, offering support, logout and pull-to-refresh, with each action passed
 * on to `BlockedUserPresenter`. The presenter replies through the `BlockedUserView` callbacks,
 * which open the support or chat activity, and through `hideProgress`, which also ends the swipe
 * refresh.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.databinding.ActivityBlockedUserInfoBinding
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.presenter.BlockedUserPresenter
import com.gallerix.customer.view.BlockedUserView
import moxy.presenter.InjectPresenter

class BlockedUserActivity : BaseActivityView<ActivityBlockedUserInfoBinding>(), BlockedUserView {

    @InjectPresenter override lateinit var presenter: BlockedUserPresenter

    override fun viewBinding(inflater: LayoutInflater): ActivityBlockedUserInfoBinding =
        ActivityBlockedUserInfoBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        // The refresh listener is set up before the buttons, and only asks the presenter to
        // reload.
        setupSwipeToRefresh()
        binding.btnSupport.setOnClickListener { presenter.onSupportClick() }
        binding.btnLogout.setOnClickListener { presenter.onLogoutClicked() }
    }

    private fun setupSwipeToRefresh() {
        binding.swipeToRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun hideProgress() {
        super.hideProgress()
        // Also stops the pull-to-refresh spinner, so a refresh started by a swipe ends whenever
        // the presenter hides progress.
        binding.swipeToRefreshLayout.isRefreshing = false
    }

    override fun openSupport(complaint: ComplaintType) {
        // The chosen complaint type is passed to `SupportActivity` through the intent that
        // `createInstance` builds.
        startActivity(SupportActivity.createInstance(this, complaint))
    }

    override fun openChat(chatId: String) {
        startActivity(ChatActivity.createIntent(this, chatId, "", null))
    }
}
