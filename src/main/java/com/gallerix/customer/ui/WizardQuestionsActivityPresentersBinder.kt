/*
 * Connects the activity's presenter field to the presenter library. It lists one field named
 * presenter and creates the presenter through the activity's providePresenter, so the launch
 * extras reach its constructor. It then assigns the instance back into the activity.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.WizardQuestionsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WizardQuestionsActivity$$PresentersBinder` :
    moxy.PresenterBinder<WizardQuestionsActivity>() {

    override fun getPresenterFields(): List<PresenterField<in WizardQuestionsActivity>> {
        return arrayListOf<PresenterField<in WizardQuestionsActivity>>().apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<WizardQuestionsActivity>(
        "presenter",
        null,
        WizardQuestionsPresenter::class.java
    ) {
        override fun bind(target: WizardQuestionsActivity, presenter: MvpPresenter<*>) {
            // The cast relies on the library handing back the WizardQuestionsPresenter type
            // declared for this field.
            target.presenter = presenter as WizardQuestionsPresenter
        }

        override fun providePresenter(delegated: WizardQuestionsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
