/*
 * Gives Moxy a fresh RenovationsFreeNumView$$State to use as the presenter's viewState.
 */
package com.gallerix.customer.ui.renovation.free_num

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RenovationsFreeNumPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RenovationsFreeNumView$$State`()
    }
}
