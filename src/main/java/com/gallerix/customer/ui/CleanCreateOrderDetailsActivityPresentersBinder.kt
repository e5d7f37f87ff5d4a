/*
 * Connects the activity's single presenter field to Moxy. Moxy obtains a presenter through
 * Binder.providePresenter, which defers to the activity's own factory, and bind then writes it
 * into the activity's presenter property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.CleanCreateOrderDetailsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CleanCreateOrderDetailsActivity$$PresentersBinder` :
    PresenterBinder<CleanCreateOrderDetailsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CleanCreateOrderDetailsActivity>> {
        return mutableListOf(Binder())
    }

    internal class Binder :
        PresenterField<CleanCreateOrderDetailsActivity>(
            "presenter",
            null,
            CleanCreateOrderDetailsPresenter::class.java
        ) {
        override fun bind(
            target: CleanCreateOrderDetailsActivity,
            presenter: MvpPresenter<*>?
        ) {
            target.presenter = presenter as CleanCreateOrderDetailsPresenter
        }

        override fun providePresenter(delegated: CleanCreateOrderDetailsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
