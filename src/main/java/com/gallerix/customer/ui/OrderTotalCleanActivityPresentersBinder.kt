/*
 * Connects OrderTotalCleanActivity's presenter to Moxy through a single field entry named
 * "presenter" of type OrderTotalCleanPresenter. Its providePresenter hands creation to the
 * activity's own factory, and bind writes the instance back into the activity's field. The cast in
 * bind relies on the presenter being that type.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.OrderTotalCleanPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

@Suppress("UNCHECKED_CAST")
class `OrderTotalCleanActivity$$PresentersBinder` : moxy.PresenterBinder<OrderTotalCleanActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<OrderTotalCleanActivity>> {
        val presenters = ArrayList<PresenterField<OrderTotalCleanActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<OrderTotalCleanActivity>(
        "presenter",
        null,
        OrderTotalCleanPresenter::class.java) {

        override fun bind(
            activity: OrderTotalCleanActivity,
            presenter: MvpPresenter<*>) {
            activity.presenter = presenter as OrderTotalCleanPresenter
        }

        override fun providePresenter(activity: OrderTotalCleanActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }
}
