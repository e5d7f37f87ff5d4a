/*
 * Supplies the presenter's view state as a new DonationView$$State instance each time it is
 * requested.
 */
package com.gallerix.customer.ui.donation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DonationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DonationView$$State`()
    }
}
