/*
 * Gives Moxy the TaskDetailsView$$State that records view commands for TaskDetailsPresenter and
 * replays them to its view.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`TaskDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TaskDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state rather than reusing one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `TaskDetailsView$$State`()
}
