/*
 * Links EditPaymentDialog to a PaymentsPresenter: its single field entry, named "presenter", gets
 * its instance from the dialog's providePresenter, which reads the optional "order_id" argument,
 * and bind writes that instance into the dialog's lateinit presenter property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.PaymentsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `EditPaymentDialog$$PresentersBinder`: moxy.PresenterBinder<EditPaymentDialog>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EditPaymentDialog>> {
        val presenterBinders: MutableList<PresenterField<in EditPaymentDialog>> = mutableListOf()

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }

    inner class PresenterBinder(

        ) : PresenterField<EditPaymentDialog>(
        "presenter",
        null, PaymentsPresenter::class.java) {
        override fun bind(target: EditPaymentDialog, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares PaymentsPresenter as its presenter class.
            target.presenter = presenter as PaymentsPresenter
        }

        override fun providePresenter(delegated: EditPaymentDialog): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }


}
