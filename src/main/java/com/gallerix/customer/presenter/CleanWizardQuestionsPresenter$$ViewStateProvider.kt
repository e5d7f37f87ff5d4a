/*
 * Supplies Moxy with a new CleanWizardQuestionView$$State object on every call, as the view state
 * for the questions presenter.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.view.`CleanWizardQuestionView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CleanWizardQuestionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CleanWizardQuestionView$$State`()

    }

}
