/*
 * Tells Moxy how to fill AddressesActivity's presenter field. getPresenterFields returns a single
 * binder whose providePresenter creates the presenter and whose bind casts it and assigns it to
 * the activity.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.AddressesPresenter
import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AddressesActivity$$PresentersBinder` : moxy.PresenterBinder<AddressesActivity>() {

    override fun getPresenterFields(): List<PresenterField<in AddressesActivity>> {
        return ArrayList<PresenterField<in AddressesActivity>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<AddressesActivity>(
        "presenter", null, AddressesPresenter::class.java) {

        override fun bind(target: AddressesActivity, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as AddressesPresenter)
        }

        /**
         * A fresh AddressesPresenter with no arguments is created for each request.
         */
        override fun providePresenter(delegated: AddressesActivity): MvpPresenter<*> {
            return AddressesPresenter()
        }

    }

}
