package com.gallerix.customer.ui

import com.gallerix.customer.presenter.AddressDetailsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Binds the presenter to AddressDetailsActivity. The presenter comes from providePresenter, which
 * reads the address id from the intent.
 */
class `AddressDetailsActivity$$PresentersBinder` : moxy.PresenterBinder<AddressDetailsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AddressDetailsActivity>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AddressDetailsActivity>("presenter", null, AddressDetailsPresenter::class.java) {

        override fun bind(target: AddressDetailsActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddressDetailsPresenter
        }

        override fun providePresenter(delegated: AddressDetailsActivity) = delegated.providePresenter() as MvpPresenter<*>
    }
}
