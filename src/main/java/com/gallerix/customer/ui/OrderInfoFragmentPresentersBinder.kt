/*
 * Binds the presenter field of OrderInfoFragment for Moxy. It declares a single field named
 * "presenter" with no tag, creates the presenter through the fragment's providePresenter, and
 * assigns it back to the fragment.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.OrderInfoPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrderInfoFragment$$PresentersBinder` : moxy.PresenterBinder<OrderInfoFragment>() {
    inner class PresenterBinder : PresenterField<OrderInfoFragment>("presenter", null, OrderInfoPresenter::class.java) {
        override fun bind(target: OrderInfoFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy hands over a presenter of another type.
            target.presenter = presenter as OrderInfoPresenter
        }

        override fun providePresenter(delegated: OrderInfoFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in OrderInfoFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
