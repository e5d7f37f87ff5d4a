/*
 * Gives Moxy a new ComplaintDetailsView$$State object each time this provider is asked for a view
 * state.
 */
package com.gallerix.tasker.presenter

import com.gallerix.tasker.view.`ComplaintDetailsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ComplaintDetailsPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ComplaintDetailsView$$State`()
    }
}
