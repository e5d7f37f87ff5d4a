/*
 * Decides the first screen at launch. It maps the stored login status to an AppScreenFlow, saves
 * that flow, and then routes on it. setupFlow must run before openStartScreen, because the routing
 * reads the value just saved.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.cloud_messages.NotificationDisplayHelper
import com.gallerix.customer.model.enums.AppScreenFlow
import com.gallerix.customer.utils.isLoggedOut
import com.gallerix.customer.view.SplashView
import moxy.InjectViewState

@InjectViewState
class SplashPresenter : BasePresenter<SplashView>() {

    init {
        setupFlow()
        openStartScreen()
    }

    /**
     * Left empty so the splash does not open any flow beyond the routing done in init.
     */
    override fun openNewScreenFlowIfNecessary() {
        // i don't want to launch other flows here
    }

    private fun setupFlow() {
        preferences().loginStatus.let {
            // An empty status means the login flow. Any unlisted status throws, so creating the
            // presenter fails.
            when (it) {
                "" -> AppScreenFlow.LOGIN
                "DEACTIVATED" -> AppScreenFlow.DEACTIVATE
                "BLOCKED" -> AppScreenFlow.BLOCK
                "ACTIVE" -> AppScreenFlow.ACTIVE
                else -> throw Exception("incorrect login status")
            }
        }.also {
            preferences().appScreenFlow = it
        }
    }

    private fun openStartScreen() {
        when (preferences().appScreenFlow) {
            AppScreenFlow.LOGIN -> {
                // If the intro is not yet watched, it opens the intro unless logged out, in which
                // case it opens openNewScreen. If the intro is watched, it opens the login screen.
                if (!preferences().isIntroWatched) {
                    if (!isLoggedOut()) {
                        viewState.openIntroScreen()
                    } else {
                        viewState.openNewScreen()
                    }
                } else {
                    viewState.openLoginScreen()
                }
            }
            AppScreenFlow.ACTIVE -> viewState.openMainScreen()
            AppScreenFlow.BLOCK -> {
                // The blocked and deactivated flows first clear the notifications already shown.
                NotificationDisplayHelper.hideAllNotifications(applicationContext())
                viewState.openBlockedScreen()
            }
            AppScreenFlow.DEACTIVATE -> {
                NotificationDisplayHelper.hideAllNotifications(applicationContext())
                viewState.openDeactivatedScreen()
            }
        }
    }

}
