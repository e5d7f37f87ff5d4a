/*
 * Gives Moxy a new `PaymentsView$$State` as the view state that records and replays PaymentsView
 * commands.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`PaymentsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PaymentsView$$State`()
}
