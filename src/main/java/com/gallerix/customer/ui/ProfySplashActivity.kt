/*
 * Splash entry point: it applies the splash theme, lets SplashPresenter decide where the user
 * goes, and then replaces itself with that screen. Every open method ends in openScreen, which
 * starts the target and finishes the splash so it is not left in the back stack. The intro, login
 * and new-user cases all go to RegisterNewAccountActivity, handing it an intent that relaunches
 * this splash in a cleared task.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivitySplashBinding
import com.gallerix.customer.presenter.SplashPresenter
import com.gallerix.customer.view.SplashView
import moxy.presenter.InjectPresenter

class ProfySplashActivity : BaseActivityView<ActivitySplashBinding>(), SplashView {

    @InjectPresenter
    override lateinit var presenter: SplashPresenter

    override fun viewBinding(i: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the splash theme is in place before the base class builds
        // the window and its content.
        setTheme(R.style.SplashTheme)
        super.onCreate(savedInstanceState)
    }

    override fun setupView(savedInstanceState: Bundle?) {
    }

    override fun openIntroScreen() {
        openScreen(RegisterNewAccountActivity.createIntent(this,createIntent(this)))
    }

    override fun openMainScreen() {
        openScreen(Intent(this, MainActivity::class.java))
    }

    override fun openLoginScreen() {
        openScreen(RegisterNewAccountActivity.createIntent(this,createIntent(this)))
    }

    override fun openBlockedScreen() {
        openScreen(Intent(this, BlockedUserActivity::class.java))
    }

    override fun openDeactivatedScreen() {
        openScreen(Intent(this, DeactivatedAccountActivity::class.java))
    }

    override fun openNewScreen() {
        openScreen(RegisterNewAccountActivity.createIntent(this,createIntent(this)))
    }

    private fun openScreen(intent: Intent) {
        startActivity(intent)
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            // NEW_TASK with CLEAR_TASK drops every activity already in the task, so starting this
            // intent restarts the app flow from the splash.
            return Intent(context, ProfySplashActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
