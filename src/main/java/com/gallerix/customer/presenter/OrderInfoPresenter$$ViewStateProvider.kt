/*
 * Each call builds a new state, so no two OrderInfoPresenter instances share the view commands
 * Moxy records and replays.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`OrderInfoView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives each OrderInfoPresenter its own OrderInfoView$$State.
 */
class `OrderInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderInfoView$$State`()
}
