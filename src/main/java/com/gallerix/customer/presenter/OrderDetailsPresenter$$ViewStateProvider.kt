/*
 * Supplies a new `OrderDetailsView$$State` on each call, which Moxy uses as the view state for
 * `OrderDetailsPresenter`.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`OrderDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderDetailsView$$State`()
    }
}
