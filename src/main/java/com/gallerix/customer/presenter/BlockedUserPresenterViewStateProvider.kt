/*
 * Supplies Moxy with a new BlockedUserView$$State, the view state that BlockedUserPresenter's
 * viewState commands go through.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`BlockedUserView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BlockedUserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BlockedUserView$$State`()
}
