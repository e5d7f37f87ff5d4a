/*
 * Lets Moxy fill PaymentsActivity's presenter field: one field entry is registered, its presenter
 * is created through the activity's providePresenter, and bind assigns it to the activity.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.PaymentsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentsActivity$$PresentersBinder` : PresenterBinder<PaymentsActivity>() {
    override fun getPresenterFields() = ArrayList<PresenterField<in PaymentsActivity>>(1).apply {
        add(
            object : PresenterField<PaymentsActivity>("presenter", null, PaymentsPresenter::class.java) {
                override fun bind(target: PaymentsActivity, presenter: MvpPresenter<*>) {
                    target.presenter = presenter as PaymentsPresenter
                }

                // Creation goes through the activity, so the presenter gets the intent's order id.
                override fun providePresenter(delegated: PaymentsActivity): MvpPresenter<*> = delegated.providePresenter()
            }
        )
    }
}
