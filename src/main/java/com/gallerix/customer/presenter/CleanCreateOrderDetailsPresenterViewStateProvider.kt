/*
 * Gives Moxy the view state object for CleanCreateOrderDetailsPresenter, returning a new
 * CleanCreateOrderDetailsView$$State on each call.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`CleanCreateOrderDetailsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CleanCreateOrderDetailsPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState() : MvpViewState<out MvpView> {
        return `CleanCreateOrderDetailsView$$State`()
    }
}
