/*
 * Gives Moxy a new CleanAdditionalServiceView$$State each time a view state is requested for
 * CleanAdditionalServicePresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`CleanAdditionalServiceView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CleanAdditionalServicePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CleanAdditionalServiceView$$State`()
}
