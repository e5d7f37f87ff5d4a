/*
 * Gives Moxy a new GuestBlockedView$$State to record view commands for GuestBlockedPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`GuestBlockedView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GuestBlockedPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `GuestBlockedView$$State`()
    }
}
