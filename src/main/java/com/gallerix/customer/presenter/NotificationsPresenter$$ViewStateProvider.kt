/*
 * Supplies a new `NotificationsView$$State` on each call, which Moxy uses as the view state for
 * `NotificationsPresenter`.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`NotificationsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationsView$$State`()
    }
}
