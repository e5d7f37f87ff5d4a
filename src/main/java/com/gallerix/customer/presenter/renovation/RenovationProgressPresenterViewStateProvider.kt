/*
 * Gives Moxy a new RenovationProgressView$$State, which records the view commands that
 * RenovationProgressPresenter issues.
 */
package com.gallerix.customer.presenter.renovation

import com.gallerix.customer.view.renovation.`RenovationProgressView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RenovationProgressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RenovationProgressView$$State`()
    }
}
