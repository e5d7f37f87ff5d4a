/*
 * Supplies Moxy with a new SelectTaskerDetailsView$$State each time the presenter's view state is
 * requested.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`SelectTaskerDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SelectTaskerDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SelectTaskerDetailsView$$State`()
}
