package com.gallerix.customer.presenter

import com.gallerix.customer.view.`OrderTotalCleanView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new view state for each OrderTotalCleanPresenter.
 */
class `OrderTotalCleanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderTotalCleanView$$State`()
}
