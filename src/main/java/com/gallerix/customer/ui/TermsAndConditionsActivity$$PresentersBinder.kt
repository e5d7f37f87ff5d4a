/*
 * Registers one Moxy presenter field for TermsAndConditionsActivity under the tag "presenter".
 * Moxy reads the list from getPresenterFields, gets an instance through providePresenter, which
 * defers to the activity, and then calls bind to store that instance in the activity's presenter
 * property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.TermsAndConditionsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TermsAndConditionsActivity$$PresentersBinder` : moxy.PresenterBinder<TermsAndConditionsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TermsAndConditionsActivity>> {
        val presenters = ArrayList<PresenterField<in TermsAndConditionsActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<TermsAndConditionsActivity>(
        "presenter", // Tag
        null,
        TermsAndConditionsPresenter::class.java // Presenter class
    ) {
        /**
         * Stores the presenter in the activity.
         */
        override fun bind(target: TermsAndConditionsActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TermsAndConditionsPresenter
        }

        /**
         * Asks the activity to provide a new presenter instance.
         */
        override fun providePresenter(delegated: TermsAndConditionsActivity): MvpPresenter<*>? {
            // This returns null when the launching intent has no "session" extra, because the
            // activity's providePresenter builds a presenter only when that extra is present.
            return delegated.providePresenter()
        }
    }
}
