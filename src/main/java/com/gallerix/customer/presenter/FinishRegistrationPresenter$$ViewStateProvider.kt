package com.gallerix.customer.presenter

import com.gallerix.customer.view.`FinishRegistrationView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new FinishRegistrationView$$State to record and replay view commands.
 */
class `FinishRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `FinishRegistrationView$$State`()
}
