/*
 * Gives Moxy the view state for MySubscriptionsPresenter, returning a new
 * MySubscriptionsView$$State on each call.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`MySubscriptionsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MySubscriptionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MySubscriptionsView$$State`()
    }

}
