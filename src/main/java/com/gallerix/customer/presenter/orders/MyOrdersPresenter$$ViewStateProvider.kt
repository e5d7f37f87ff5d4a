package com.gallerix.customer.presenter.orders

import com.gallerix.customer.view.`OrdersView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new state that records OrdersView commands for MyOrdersPresenter.
 */
class `MyOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrdersView$$State`()
}
