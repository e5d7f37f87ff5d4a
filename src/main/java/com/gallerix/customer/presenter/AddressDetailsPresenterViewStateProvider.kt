/*
 * Supplies Moxy with a fresh AddressDetailsView$$State whenever AddressDetailsPresenter needs a
 * view state.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`AddressDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressDetailsPresenter$$ViewStateProvider`: ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `AddressDetailsView$$State`()
}
