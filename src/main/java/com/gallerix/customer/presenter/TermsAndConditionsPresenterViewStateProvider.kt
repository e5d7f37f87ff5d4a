/*
 * Gives Moxy a fresh view-state object for the terms presenter, which buffers view commands and
 * replays them when a view attaches.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`TermsAndConditionsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TermsAndConditionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `TermsAndConditionsView$$State`()
    }
}
