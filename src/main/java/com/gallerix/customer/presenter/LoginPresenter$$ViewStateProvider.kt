package com.gallerix.customer.presenter

import com.gallerix.customer.view.`LoginView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new LoginView$$State to record and replay view commands.
 */
class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `LoginView$$State`()
}
