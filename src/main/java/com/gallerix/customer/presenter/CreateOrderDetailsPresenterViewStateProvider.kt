/*
 * Hands Moxy a new CreateOrderDetailsView$$State as this presenter's view state, which keeps
 * commands sent to the view.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`CreateOrderDetailsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateOrderDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateOrderDetailsView$$State`()
    }
}
