/*
 * Supplies the Moxy view state that buffers OrderTotalPresenter's commands for its view.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`OrderTotalView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderTotalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderTotalView$$State`()
}
