/*
 * Gives Moxy the view state for WizardQuestionsPresenter by returning a new
 * `WizardQuestionsView$$State` on each call.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`WizardQuestionsView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `WizardQuestionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WizardQuestionsView$$State`()
    }
}
