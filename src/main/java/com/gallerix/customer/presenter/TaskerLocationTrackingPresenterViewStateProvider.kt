/*
 * Supplies the view state for TaskerLocationTrackingPresenter, returning a new
 * TaskerLocationTrackingView$$State on each getViewState call.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`TaskerLocationTrackingView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TaskerLocationTrackingPresenter$$ViewStateProvider` : ViewStateProvider()  {
    override fun getViewState(): MvpViewState<out MvpView> = `TaskerLocationTrackingView$$State`()
}
