/*
 * Supplies Moxy with a new SelectRenovationView state object each time a view state for this
 * presenter is requested.
 */
package com.gallerix.customer.presenter.renovation

import com.gallerix.customer.view.`SelectRenovationView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectRenovationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectRenovationView$$State`()
}
