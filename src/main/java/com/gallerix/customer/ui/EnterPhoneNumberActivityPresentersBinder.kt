/*
 * Lets Moxy create and attach EnterPhoneNumberActivity's presenter. The one field descriptor hands
 * creation to the activity's providePresenter, so the intent extras reach the presenter, and bind
 * stores the result in the activity's lateinit field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.EnterPhoneNumberPresenter
import moxy.MvpPresenter

class `EnterPhoneNumberActivity$$PresentersBinder` : moxy.PresenterBinder<com.gallerix.customer.ui.EnterPhoneNumberActivity>() {

    inner class PresenterBinder : moxy.presenter.PresenterField<com.gallerix.customer.ui.EnterPhoneNumberActivity>(
        "presenter",
        null,
        EnterPhoneNumberPresenter::class.java
    ) {
        override fun bind(target: com.gallerix.customer.ui.EnterPhoneNumberActivity, presenter: MvpPresenter<*>) {
            target.presenter =  presenter as EnterPhoneNumberPresenter
        }

        override fun providePresenter(delegated: com.gallerix.customer.ui.EnterPhoneNumberActivity): MvpPresenter<*> {
            // Creation goes through the activity instead of a constructor call here, because the
            // presenter needs the intent's profile and return intent.
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in com.gallerix.customer.ui.EnterPhoneNumberActivity>> {
        return mutableListOf(PresenterBinder())
    }
}
