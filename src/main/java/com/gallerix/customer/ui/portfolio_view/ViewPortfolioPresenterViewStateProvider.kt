/*
 * Gives Moxy a new ViewPortfolioView$$State to use as this presenter's view state.
 */
package com.gallerix.customer.ui.portfolio_view

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Generated code
class `ViewPortfolioPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ViewPortfolioView$$State`()
    }
}
