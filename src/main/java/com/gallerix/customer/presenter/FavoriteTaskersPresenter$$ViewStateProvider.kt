package com.gallerix.customer.presenter

import com.gallerix.customer.view.`FavoriteTaskersView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new state that records FavoriteTaskersView commands for FavoriteTaskersPresenter.
 */
class `FavoriteTaskersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FavoriteTaskersView$$State`()
}
