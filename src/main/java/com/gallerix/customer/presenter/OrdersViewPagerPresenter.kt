/*
 * Moxy presenter for OrdersViewPagerView that adds no state or logic beyond BasePresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.OrdersViewPagerView

import moxy.InjectViewState

@InjectViewState
class OrdersViewPagerPresenter : BasePresenter<OrdersViewPagerView>() {
}
