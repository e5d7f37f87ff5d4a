/*
 * Connects FinishRegistrationActivity to Moxy's presenter handling. Moxy reads the single
 * presenter field listed by getPresenterFields, gets a new instance from the activity's
 * providePresenter, and stores it in the activity's presenter property through bind.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.FinishRegistrationPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FinishRegistrationActivity$$PresentersBinder` :
    moxy.PresenterBinder<com.gallerix.customer.ui.FinishRegistrationActivity>() {
    class PresenterBinder :
        PresenterField<com.gallerix.customer.ui.FinishRegistrationActivity>(
            "presenter",
            null,
            FinishRegistrationPresenter::class.java
        ) {
        override
        fun bind(
            target: com.gallerix.customer.ui.FinishRegistrationActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast expects a FinishRegistrationPresenter, the class given to the
            // PresenterField constructor above.
            target.presenter = presenter as FinishRegistrationPresenter
        }

        override
        fun providePresenter(delegated: com.gallerix.customer.ui.FinishRegistrationActivity): MvpPresenter<*>?{
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in com.gallerix.customer.ui.FinishRegistrationActivity>> {
        // Each call builds a new list with capacity one.
        val presenters = java.util.ArrayList<PresenterField<in com.gallerix.customer.ui.FinishRegistrationActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
