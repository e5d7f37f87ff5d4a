/*
 * Supplies Moxy with the state that records and replays AddNewTaskView commands.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`AddNewTaskView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives each AddNewTaskPresenter its own AddNewTaskView$$State.
 */
class `AddNewTaskPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Built fresh on each call, so presenters share no recorded commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AddNewTaskView$$State`()
}
