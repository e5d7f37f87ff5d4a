/*
 * Connects the presenter to CreateCardActivity for Moxy. It declares one presenter field named
 * "presenter", creates a new CreateCardPresenter when one is needed, and bind stores it in the
 * activity's field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.CreateCardPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateCardActivity$$PresentersBinder` : moxy.PresenterBinder<CreateCardActivity>() {

    override fun getPresenterFields() =
        ArrayList<PresenterField<in CreateCardActivity>>(1).apply { add(PresenterBinder()) }

    inner class PresenterBinder : PresenterField<CreateCardActivity>("presenter", null, CreateCardPresenter::class.java) {

        override fun bind(target: CreateCardActivity, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class given to the PresenterField constructor.
            target.presenter = presenter as CreateCardPresenter
        }

        override fun providePresenter(delegated: CreateCardActivity) =
            CreateCardPresenter()

    }

}
