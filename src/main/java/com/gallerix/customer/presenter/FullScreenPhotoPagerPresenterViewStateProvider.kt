/*
 * Gives Moxy a new FullScreenPhotoPagerView$$State to record view commands for
 * FullScreenPhotoPagerPresenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`FullScreenPhotoPagerView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FullScreenPhotoPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FullScreenPhotoPagerView$$State`()
    }
}
