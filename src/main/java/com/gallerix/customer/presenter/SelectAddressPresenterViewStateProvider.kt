/*
 * Supplies the Moxy view state object used with SelectAddressPresenter's view.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`SelectAddressView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new state object on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SelectAddressView$$State`()
}
