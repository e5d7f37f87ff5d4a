/*
 * An activity shows a leaderboard list and can swap it for a terms and conditions panel. The
 * presenter drives the screen through setAdapter, setTermsAndConditions,
 * isTermsAndConditionsVisible and onShowTermsAndConditions. The views share their visibility state
 * as the screen state. With the terms content and the agree and reject buttons all visible, the
 * screen is an agreement prompt. With the content visible and the buttons hidden, it is read-only
 * viewing. onBackPressed reads this state to decide whether back returns to the list or leaves the
 * screen.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.gallerix.customer.adapter.LeaderboardAdapter
import com.gallerix.customer.databinding.ActivityLeaderboardBinding
import com.gallerix.customer.presenter.LeaderboardPresenter
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.LeaderboardView
import moxy.presenter.InjectPresenter

class LeaderboardActivity : BaseActivityView<ActivityLeaderboardBinding>(), LeaderboardView {
    @InjectPresenter
    override lateinit var presenter: LeaderboardPresenter

    override fun viewBinding(inflater: LayoutInflater): ActivityLeaderboardBinding = ActivityLeaderboardBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the bar settings are in place before the base class
        // does its own creation work.
        transparentStatusAndNavigation()
        super.onCreate(savedInstanceState)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener {close()}
        // This button goes through onBackPressed, so it follows the same panel or exit rule as the
        // system back key.
        binding.btnBackTermsAndConditions.setOnClickListener {
            this.onBackPressed()
        }
        binding.btnTermsAndConditions.setOnClickListener {
            presenter.onShowTermsAndConditions()
        }
        binding.btnAgree.setOnClickListener {
            presenter.agreeTermsAndConditions()
        }
        binding.btnReject.setOnClickListener {
            presenter.rejectTermsAndConditions()
        }
    }

    override fun close() {
        finish()
    }

    override fun isTermsAndConditionsVisible(visible: Boolean) {
        // The terms content and its buttons are shown or hidden together, and the leaderboard
        // always takes the opposite state.
        binding.TermsAndConditionsButtons.visibility = if(visible) View.VISIBLE else View.GONE
        binding.TermsAndConditionsContent.visibility = if(visible) View.VISIBLE else View.GONE
        binding.LeaderboardContent.visibility = if(visible) View.GONE else View.VISIBLE
    }

    override fun setTermsAndConditions(data: String) {
        binding.tvTermsAndConditions.text = data
    }
    override fun setAdapter(adapter: LeaderboardAdapter) {
        binding.rvLeaderboard.adapter = adapter
    }

    override fun onShowTermsAndConditions() {
        isTermsAndConditionsVisible(true)
        // Hiding the buttons after showing the panel marks read-only viewing, which onBackPressed
        // checks for.
        binding.TermsAndConditionsButtons.visibility = View.GONE
    }

    override fun onBackPressed() {
        // For example, after onShowTermsAndConditions the content is VISIBLE and the buttons are
        // GONE, so back returns to the list. During the agreement prompt the buttons are VISIBLE,
        // so back falls through and leaves the activity.
        if(binding.TermsAndConditionsContent.visibility == View.VISIBLE && binding.TermsAndConditionsButtons.visibility != View.VISIBLE){
            binding.TermsAndConditionsContent.visibility = View.GONE
            binding.LeaderboardContent.visibility = View.VISIBLE
        }else{
            super.onBackPressed()
        }
    }
}
