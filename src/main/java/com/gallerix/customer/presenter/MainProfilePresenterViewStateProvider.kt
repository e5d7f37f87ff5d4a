/*
 * Gives Moxy a fresh MainProfileView$$State, which records commands sent to the profile view and
 * replays them.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`MainProfileView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainProfilePresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainProfileView$$State`()
    }
}
