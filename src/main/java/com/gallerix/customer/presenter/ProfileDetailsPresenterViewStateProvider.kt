/*
 * Gives Moxy a new ProfileDetailsView$$State whenever it needs the view state for
 * ProfileDetailsPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`ProfileDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ProfileDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileDetailsView$$State`()
    }
}
