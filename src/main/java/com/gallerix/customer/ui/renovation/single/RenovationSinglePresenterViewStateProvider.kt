/*
 * Gives Moxy a new RenovationSingleView$$State as the presenter's view state each time it is
 * requested.
 */
package com.gallerix.customer.ui.renovation.single

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RenovationSinglePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RenovationSingleView$$State`()
    }
}
