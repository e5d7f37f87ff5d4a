/*
 * Returns a new CreateCardView$$State each time Moxy asks for the view state of
 * CreateCardPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`CreateCardView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateCardView$$State`()
    }
}
