package com.gallerix.customer.presenter

import com.gallerix.customer.view.`SelectTaskerView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new view state for each SelectTaskerPresenter.
 */
class `SelectTaskerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectTaskerView$$State`()
}
