package com.gallerix.customer.presenter

import com.gallerix.customer.view.`TaskerDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new view state for each TaskerDetailsPresenter.
 */
class `TaskerDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TaskerDetailsView$$State`()
}
