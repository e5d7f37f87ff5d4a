/*
 * Connects OrderDetailsActivity's single presenter field to Moxy. The binder lists one field named
 * "presenter", asks the activity's providePresenter to create the instance, and assigns that
 * instance back to the activity in bind.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.OrderDetailsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrderDetailsActivity$$PresentersBinder` : moxy.PresenterBinder<OrderDetailsActivity>() {

    override fun getPresenterFields(): List<PresenterField<in OrderDetailsActivity>> {
        val presenterFieldBinding: PresenterField<in OrderDetailsActivity> =
            PresenterBinder()
        return listOf(presenterFieldBinding)
    }

    inner class PresenterBinder :
        PresenterField<OrderDetailsActivity>("presenter", null, OrderDetailsPresenter::class.java) {
        public override fun bind(target: OrderDetailsActivity, presenter: MvpPresenter<*>?) {
            // The cast expects the instance built by providePresenter; a null or any other type
            // throws here.
            target.presenter = presenter as OrderDetailsPresenter
        }

        public override fun providePresenter(delegated: OrderDetailsActivity): MvpPresenter<*> =
                delegated.providePresenter()

    }
}
