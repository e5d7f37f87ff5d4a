/*
 * Connects the activity's presenter property to Moxy. getPresenterFields hands Moxy a single
 * Binder. When Moxy needs a new instance it calls providePresenter, and it passes the instance to
 * bind, which stores it in the activity.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.CreateOrderDetailsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Links the `presenter` property to Moxy. The presenter takes no arguments; the activity hands it
 * the order through onRecall.
 */
class `CreateOrderDetailsActivity$$PresentersBinder` :
    PresenterBinder<CreateOrderDetailsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CreateOrderDetailsActivity>> {
        return mutableListOf(Binder())
    }

    internal class Binder :
        PresenterField<CreateOrderDetailsActivity>(
            "presenter",
            null,
            CreateOrderDetailsPresenter::class.java
        ) {
        override fun bind(target: CreateOrderDetailsActivity, presenter: MvpPresenter<*>) {
            // The cast succeeds because providePresenter below, which is this field's source of
            // instances, returns a CreateOrderDetailsPresenter.
            target.presenter = presenter as CreateOrderDetailsPresenter
        }

        override fun providePresenter(delegated: CreateOrderDetailsActivity): MvpPresenter<*> {
            // No data is read from the activity here.
            return CreateOrderDetailsPresenter()
        }
    }
}
