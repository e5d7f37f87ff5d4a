/*
 * Gives Moxy the CleanTaskDetailsView$$State that records view commands for
 * CleanTaskDetailsPresenter and replays them to its view.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`CleanTaskDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CleanTaskDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state rather than reusing one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CleanTaskDetailsView$$State`()
}
