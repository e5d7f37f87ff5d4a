/*
 * Gives Moxy a new DeactivatedAccountView$$State, which records view commands for
 * DeactivatedAccountPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`DeactivatedAccountView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeactivatedAccountPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeactivatedAccountView$$State`()
    }
}
