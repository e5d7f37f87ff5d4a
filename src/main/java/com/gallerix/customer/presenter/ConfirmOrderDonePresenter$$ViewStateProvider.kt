/*
 * Supplies the view state for ConfirmOrderDonePresenter as a new ConfirmOrderDoneView$$State
 * instance, which the presenter then sends its view commands through.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`ConfirmOrderDoneView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmOrderDonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConfirmOrderDoneView$$State`()
}
