/*
 * Returns a new OrdersViewPagerView$$State on every call, giving Moxy the view state used with
 * OrdersViewPagerPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`OrdersViewPagerView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrdersViewPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrdersViewPagerView$$State`()
    }

}
