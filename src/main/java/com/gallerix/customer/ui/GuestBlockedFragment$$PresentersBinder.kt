/*
 * Tells the Moxy library how to create and attach the presenter for GuestBlockedFragment. The
 * single field descriptor returned by getPresenterFields lets Moxy build a fresh
 * GuestBlockedPresenter through providePresenter and then assign it to the fragment's presenter
 * property through bind.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.GuestBlockedPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `GuestBlockedFragment$$PresentersBinder` : moxy.PresenterBinder<GuestBlockedFragment>() {

    public inner class PresenterBinder : PresenterField<GuestBlockedFragment>
            ("presenter", null, GuestBlockedPresenter::class.java) {
        override fun bind(presentationObject: GuestBlockedFragment, presenter: MvpPresenter<*>) {
            presentationObject.presenter = presenter as GuestBlockedPresenter
        }

        override fun providePresenter(delegated: GuestBlockedFragment): MvpPresenter<*> =
                GuestBlockedPresenter()

    }

    override fun getPresenterFields(): MutableList<PresenterField<in GuestBlockedFragment>> {
        val presenters = ArrayList<PresenterField<in GuestBlockedFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
