/*
 * Tells the Moxy library how to create and attach IntroActivity's presenter. getPresenterFields
 * returns one descriptor. Moxy calls its providePresenter to build a new IntroPresenter and its
 * bind to put that presenter into the activity's presenter property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.IntroPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `IntroActivity$$PresentersBinder` : moxy.PresenterBinder<IntroActivity>() {

    public inner class PresenterBinder : PresenterField<IntroActivity>
            ("presenter", null, IntroPresenter::class.java) {
        override fun bind(presentationObject: IntroActivity, presenter: MvpPresenter<*>) {
            presentationObject.presenter = presenter as IntroPresenter
        }

        override fun providePresenter(delegated: IntroActivity): MvpPresenter<*> =
                IntroPresenter()

    }

    override fun getPresenterFields(): MutableList<PresenterField<in IntroActivity>> {
        val presenters = ArrayList<PresenterField<in IntroActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
