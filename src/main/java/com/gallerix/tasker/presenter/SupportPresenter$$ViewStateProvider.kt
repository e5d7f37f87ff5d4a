/*
 * Gives Moxy a new SupportView$$State object each time this provider is asked for a view state.
 */
package com.gallerix.tasker.presenter

import com.gallerix.tasker.view.`SupportView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SupportPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SupportView$$State`()
    }
}
