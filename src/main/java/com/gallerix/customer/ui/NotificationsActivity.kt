/*
 * Shows the notification settings screen: a list whose adapter the presenter supplies, a progress
 * view, an error view with a retry action and a save button that slides out of view. Taps and list
 * scrolling become presenter calls, and the presenter drives what is visible back through the view
 * methods. The save button's shown or hidden state is tracked here, so repeated show or hide calls
 * don't restart its animation.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.R
import com.gallerix.customer.adapter.NotificationsSettingsAdapter
import com.gallerix.customer.databinding.ActivityNotificationsBinding
import com.gallerix.customer.presenter.NotificationsPresenter
import com.gallerix.customer.utils.transparentStatusAndNavigation
import com.gallerix.customer.view.NotificationsView
import moxy.presenter.InjectPresenter

class NotificationsActivity : BaseActivityView<ActivityNotificationsBinding>(), NotificationsView {
    companion object {
        /**
         * Downward offset, in pixels, that pushes the save button out of view while it is hidden.
         */
        private const val BUTTON_SAVE_TRANSLATION_Y = 500F
    }

    @InjectPresenter
    override lateinit var presenter: NotificationsPresenter

    /**
     * Starts true because the button begins in its laid-out position with no offset;
     * showSaveButton and hideSaveButton return early when this already matches the request.
     */
    private var saveButtonShowing = true

    override fun viewBinding(inflater: LayoutInflater): ActivityNotificationsBinding = ActivityNotificationsBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.screen_title_notifications))
        showBackButton(true)

        transparentStatusAndNavigation(this)

        setupNotificationsRecyclerView()

        binding.rvNotifications.layoutManager = LinearLayoutManager(this)

        binding.error.tvRepeatLoad.setOnClickListener {
            presenter.onRefresh()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnSave.setOnClickListener {
            presenter.onSaveClick()
        }
    }

    private fun setupNotificationsRecyclerView(){
        binding.rvNotifications.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the user is scrolling down the list; a dy of zero also falls
                // into the scroll-up branch.
                if (dy > 0) {
                    presenter.onNotificationsListScrollDown()
                } else {
                    presenter.onNotificationsListScrollUp()
                }
            }
        })
    }

    override fun hideProgress() {
        super.hideProgress()
        // Besides the base class handling, this also hides the screen's own progress view.
        setProgressVisibility(false)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        binding.progress.progressView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        binding.error.errorLoadView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setAdapter(adapter: NotificationsSettingsAdapter) {
        binding.rvNotifications.adapter = adapter
    }

    override fun showSaveButton() {
        // This guard stops the animation from restarting on every scroll event while the button is
        // already shown.
        if(saveButtonShowing) return

        binding.btnSave
            .animate()
            .translationY(0f)
            .start()

        saveButtonShowing = true
    }

    override fun hideSaveButton() {
        if(!saveButtonShowing) return

        binding.btnSave
            .animate()
            .translationY(BUTTON_SAVE_TRANSLATION_Y)
            .start()

        saveButtonShowing = false
    }

    override fun close() {
        finish()
    }
}
