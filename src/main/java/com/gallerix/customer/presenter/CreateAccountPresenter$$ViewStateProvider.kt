/*
 * Returns a new CreateAccountView$$State each time Moxy asks for the view state of
 * CreateAccountPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`CreateAccountView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CreateAccountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateAccountView$$State`()
    }
}
