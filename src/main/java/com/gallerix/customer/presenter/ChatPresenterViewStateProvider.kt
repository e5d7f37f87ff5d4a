package com.gallerix.customer.presenter

import com.gallerix.customer.view.`ChatView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Returns a fresh ChatView$$State on each call for Moxy to hold view commands.
 */
open class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChatView$$State`()
}
