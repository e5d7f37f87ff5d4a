/*
 * Supplies Moxy with a new AddressesView$$State, the view state that AddressesPresenter's
 * viewState commands go through.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`AddressesView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddressesView$$State`()
}
