/*
 * Gives Moxy a new BaseMainNavigationView$$State each time a view state is requested for
 * BaseMainNavigationPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`BaseMainNavigationView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BaseMainNavigationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseMainNavigationView$$State`()
}
