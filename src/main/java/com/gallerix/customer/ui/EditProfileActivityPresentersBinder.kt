/*
 * Lets Moxy create and attach EditProfileActivity's presenter. getPresenterFields returns one
 * field descriptor: its providePresenter builds a fresh EditProfilePresenter with no arguments,
 * and its bind stores it in the activity's lateinit field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.EditProfilePresenter
import moxy.MvpPresenter

class `EditProfileActivity$$PresentersBinder` : moxy.PresenterBinder<EditProfileActivity>() {

    inner class PresenterBinder : moxy.presenter.PresenterField<com.gallerix.customer.ui.EditProfileActivity>(
        "presenter",
        null,
        EditProfilePresenter::class.java
    ) {
        override fun bind(target: com.gallerix.customer.ui.EditProfileActivity, presenter: MvpPresenter<*>) {
            // The cast matches the declared field type, so any other presenter type would fail
            // here.
            target.presenter =  presenter as EditProfilePresenter
        }

        override fun providePresenter(delegated: com.gallerix.customer.ui.EditProfileActivity): MvpPresenter<*> {
            return EditProfilePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in com.gallerix.customer.ui.EditProfileActivity>> {
        return mutableListOf(PresenterBinder())
    }
}
