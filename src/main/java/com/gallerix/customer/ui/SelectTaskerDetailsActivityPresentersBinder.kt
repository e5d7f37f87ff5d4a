/*
 * Lets Moxy attach SelectTaskerDetailsPresenter to the activity. A single field entry named
 * "presenter" creates the presenter through the activity's providePresenter and then assigns it to
 * the activity's lateinit field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.SelectTaskerDetailsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SelectTaskerDetailsActivity$$PresentersBinder` :
    moxy.PresenterBinder<SelectTaskerDetailsActivity>() {

    inner class PresenterBinder :
        PresenterField<SelectTaskerDetailsActivity>(
            "presenter",
            null,
            SelectTaskerDetailsPresenter::class.java
        ) {

        override fun bind(
            target: SelectTaskerDetailsActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy supplies a presenter of another type.
            target.presenter = presenter as SelectTaskerDetailsPresenter
        }

        override fun providePresenter(delegated: SelectTaskerDetailsActivity) =
            delegated.providePresenter()
    }

    override fun getPresenterFields() = listOf<PresenterField<in SelectTaskerDetailsActivity>>(
        PresenterBinder()
    )
}
