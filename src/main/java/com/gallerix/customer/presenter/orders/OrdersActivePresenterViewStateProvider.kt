/*
 * Supplies a new OrdersView$$State as the Moxy view state for OrdersActivePresenter.
 */
package com.gallerix.customer.presenter.orders

import com.gallerix.customer.view.`OrdersView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrdersActivePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `OrdersView$$State`()
}
