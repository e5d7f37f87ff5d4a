/*
 * A read-only review screen. It sets the view up for viewing when built, then shows the customer's
 * feedback, if any, once the order loads.
 */
package com.gallerix.customer.presenter.review

import com.gallerix.customer.model.data.OrderFull

import moxy.InjectViewState

@InjectViewState
class SeeReviewPresenter(orderId: Int) : BaseReviewPresenter(orderId) {
    init {
        viewState.setupViewForSee()
    }

    override fun onLoadOrder(order: OrderFull) {
        order.customerFeedback?.let { viewState.setupReviewInfo(it) }
    }
}
