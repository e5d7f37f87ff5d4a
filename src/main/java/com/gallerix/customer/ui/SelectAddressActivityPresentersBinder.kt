/*
 * Hands Moxy one PresenterField for SelectAddressActivity. Its providePresenter calls back into
 * the activity, so the presenter is built from the intent's order id. Its bind assigns the
 * instance to the activity's lateinit property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.SelectAddressPresenter
import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder for SelectAddressActivity: declares one presenter field, "presenter", with no explicit
 * tag.
 */
class `SelectAddressActivity$$PresentersBinder` : moxy.PresenterBinder<SelectAddressActivity>() {

    override fun getPresenterFields(): List<PresenterField<in SelectAddressActivity>> {
        // The list is sized for the single field it holds.
        return ArrayList<PresenterField<in SelectAddressActivity>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<SelectAddressActivity>(
        "presenter", null, SelectAddressPresenter::class.java) {

        override fun bind(target: SelectAddressActivity, presenter: MvpPresenter<*>) {
            // The cast matches the SelectAddressPresenter that the activity's providePresenter
            // returns.
            target.presenter = (presenter as SelectAddressPresenter)
        }

        /**
         * Builds the presenter from the activity's order id.
         */
        override fun providePresenter(delegated: SelectAddressActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
