/*
 * Lets Moxy find DeactivatedAccountActivity's single presenter field, named "presenter". It
 * creates a new DeactivatedAccountPresenter when one is needed and writes that presenter into the
 * activity.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.DeactivatedAccountPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DeactivatedAccountActivity$$PresentersBinder` :
    moxy.PresenterBinder<DeactivatedAccountActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DeactivatedAccountActivity>> {
        // The list has room for one entry, matching the one field.
        val presenters = ArrayList<PresenterField<in DeactivatedAccountActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<DeactivatedAccountActivity>("presenter", null, DeactivatedAccountPresenter::class.java) {
        override fun bind(target: DeactivatedAccountActivity, presenter: MvpPresenter<*>) {
            // The cast succeeds only because the field declares DeactivatedAccountPresenter as its
            // type.
            target.presenter = presenter as DeactivatedAccountPresenter
        }

        override fun providePresenter(delegated: DeactivatedAccountActivity): MvpPresenter<*> =
            DeactivatedAccountPresenter()
    }
}
