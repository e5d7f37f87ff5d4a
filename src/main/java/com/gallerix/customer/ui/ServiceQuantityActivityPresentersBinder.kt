/*
 * Lets Moxy create ServiceQuantityPresenter by calling the activity's providePresenter, then
 * assigns the result to the activity's "presenter" field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.ServiceQuantityPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ServiceQuantityActivity$$PresentersBinder` : moxy.PresenterBinder<ServiceQuantityActivity>() {

    inner class PresenterBinder :
        PresenterField<ServiceQuantityActivity>("presenter", null, ServiceQuantityPresenter::class.java) {

        override fun bind(target: ServiceQuantityActivity, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as ServiceQuantityPresenter
        }

        override fun providePresenter(delegated: ServiceQuantityActivity) =
            delegated.providePresenter()
    }

    override fun getPresenterFields() = listOf<PresenterField<in ServiceQuantityActivity>>(
        PresenterBinder()
    )
}
