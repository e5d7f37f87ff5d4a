/*
 * Gives Moxy a new EnterPhoneNumberView$$State to record view commands for
 * EnterPhoneNumberPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`EnterPhoneNumberView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EnterPhoneNumberPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EnterPhoneNumberView$$State`()
    }
}
