/*
 * Connects CleanAdditionalServiceDialog to Moxy. It declares the dialog's single presenter field,
 * lets Moxy build the presenter through the dialog's own providePresenter, and writes the instance
 * back into the dialog's presenter property through bind.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.CleanAdditionalServicePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CleanAdditionalServiceDialog$$PresentersBinder` : moxy.PresenterBinder<CleanAdditionalServiceDialog>() {

    override fun getPresenterFields(): List<PresenterField<in CleanAdditionalServiceDialog>> {
        val result = ArrayList<PresenterField<in CleanAdditionalServiceDialog>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder : PresenterField<CleanAdditionalServiceDialog>(
            "presenter",
            null,
            CleanAdditionalServicePresenter::class.java
    ) {

        override fun bind(target: CleanAdditionalServiceDialog, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared for CleanAdditionalServicePresenter
            // only.
            target.presenter = presenter as CleanAdditionalServicePresenter
        }

        override fun providePresenter(delegated: CleanAdditionalServiceDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
