/*
 * Supplies the view state for ConfirmProfileDeletionPresenter as a new
 * ConfirmProfileDeletionView$$State instance, which the presenter then sends its view commands
 * through.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`ConfirmProfileDeletionView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConfirmProfileDeletionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ConfirmProfileDeletionView$$State`()
}
