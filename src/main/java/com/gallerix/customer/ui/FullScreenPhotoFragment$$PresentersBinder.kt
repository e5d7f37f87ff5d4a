/*
 * Tells the Moxy library how to create the presenter for FullScreenPhotoFragment and how to attach
 * it. getPresenterFields hands Moxy one field descriptor. Through that descriptor Moxy calls
 * providePresenter to build a new FullScreenPhotoPresenter, then calls bind to store it in the
 * fragment's presenter property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.FullScreenPhotoPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `FullScreenPhotoFragment$$PresentersBinder` : moxy.PresenterBinder<FullScreenPhotoFragment>() {

    public inner class PresenterBinder : PresenterField<FullScreenPhotoFragment>
            ("presenter", null, FullScreenPhotoPresenter::class.java) {
        override fun bind(presentationObject: FullScreenPhotoFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes in any presenter type other than
            // FullScreenPhotoPresenter.
            presentationObject.presenter = presenter as FullScreenPhotoPresenter
        }

        override fun providePresenter(delegated: FullScreenPhotoFragment): MvpPresenter<*> =
                FullScreenPhotoPresenter()

    }

    override fun getPresenterFields(): MutableList<PresenterField<in FullScreenPhotoFragment>> {
        // The capacity is 1 because exactly one presenter field is registered.
        val presenters = ArrayList<PresenterField<in FullScreenPhotoFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
