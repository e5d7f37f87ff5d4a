/*
 * Gives Moxy a new ProfileView$$State whenever it needs the view state for ProfilePresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`ProfileView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileView$$State`()
    }
}
