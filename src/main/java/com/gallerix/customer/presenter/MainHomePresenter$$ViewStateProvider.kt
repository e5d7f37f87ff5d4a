/*
 * Gives Moxy a new MainHomeView$$State on each getViewState call, to queue and replay this
 * presenter's view commands.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`MainHomeView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainHomePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `MainHomeView$$State`()
}
