package com.gallerix.customer.presenter

import com.gallerix.customer.view.`LeaderboardView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new state that records LeaderboardView commands for LeaderboardPresenter.
 */
class `LeaderboardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LeaderboardView$$State`()
}
