/*
 * Lets Moxy attach the activity's presenter. It reports a single presenter field named "presenter"
 * of type CleanWizardQuestionsPresenter, creates the instance through the activity's
 * providePresenter, and stores it back into the lateinit field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.CleanWizardQuestionsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CleanWizardQuestionsActivity$$PresentersBinder` :
	moxy.PresenterBinder<CleanWizardQuestionsActivity>() {
	override fun getPresenterFields(): MutableList<PresenterField<in CleanWizardQuestionsActivity>> {
		// The capacity of 1 matches the one field registered.
		val presenters = ArrayList<PresenterField<in CleanWizardQuestionsActivity>>(1)
		presenters.add(PresenterBinder())
		return presenters
	}



	inner class PresenterBinder :
		PresenterField<CleanWizardQuestionsActivity>("presenter", null, CleanWizardQuestionsPresenter::class.java)
	{

		override fun bind(target: CleanWizardQuestionsActivity, presenter: MvpPresenter<*>) {
			// The cast relies on Moxy passing an instance of the class declared for this field.
			target.presenter = presenter as CleanWizardQuestionsPresenter
		}

		override fun providePresenter(delegated: CleanWizardQuestionsActivity): MvpPresenter<*> {
			return delegated.providePresenter()
		}

	}
}
