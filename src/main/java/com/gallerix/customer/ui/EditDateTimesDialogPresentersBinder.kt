/*
 * Connects EditDateTimesDialog to its presenter: getPresenterFields returns one field entry named
 * "presenter", whose providePresenter builds a TaskerDetailsPresenter through the dialog's own
 * factory and whose bind stores that instance in the dialog's lateinit presenter property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.TaskerDetailsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EditDateTimesDialog$$PresentersBinder`: moxy.PresenterBinder<EditDateTimesDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EditDateTimesDialog>> {
        val presenterBinders: MutableList<PresenterField<in EditDateTimesDialog>> = mutableListOf()

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }

    inner class PresenterBinder(

        ) : PresenterField<EditDateTimesDialog>(
        "presenter",
        null, TaskerDetailsPresenter::class.java) {
        override fun bind(target: EditDateTimesDialog, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares TaskerDetailsPresenter as its presenter
            // class.
            target.presenter = presenter as TaskerDetailsPresenter
        }

        override fun providePresenter(delegated: EditDateTimesDialog): MvpPresenter<*> {
            // Delegates so the dialog's arguments are read by the dialog's own factory.
            return delegated.providePresenter()
        }
    }


}
