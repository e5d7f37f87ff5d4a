/*
 * Tells the Moxy library how to create and attach the presenter for FullScreenPhotoPagerActivity.
 * getPresenterFields returns a single field descriptor. Moxy uses its providePresenter to make a
 * new FullScreenPhotoPagerPresenter and its bind to assign that presenter to the activity's
 * presenter property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.FullScreenPhotoPagerPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `FullScreenPhotoPagerActivity$$PresentersBinder` : moxy.PresenterBinder<FullScreenPhotoPagerActivity>() {

    public inner class PresenterBinder : PresenterField<FullScreenPhotoPagerActivity>
            ("presenter", null, FullScreenPhotoPagerPresenter::class.java) {
        override fun bind(presentationObject: FullScreenPhotoPagerActivity, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if the presenter Moxy supplies is not a
            // FullScreenPhotoPagerPresenter.
            presentationObject.presenter = presenter as FullScreenPhotoPagerPresenter
        }

        override fun providePresenter(delegated: FullScreenPhotoPagerActivity): MvpPresenter<*> =
                FullScreenPhotoPagerPresenter()

    }

    override fun getPresenterFields(): MutableList<PresenterField<in FullScreenPhotoPagerActivity>> {
        val presenters = ArrayList<PresenterField<in FullScreenPhotoPagerActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
