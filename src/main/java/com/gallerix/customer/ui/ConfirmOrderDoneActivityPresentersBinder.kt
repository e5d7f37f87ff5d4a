/*
 * Connects ConfirmOrderDoneActivity to Moxy by declaring one presenter field, named "presenter"
 * with no tag. It tells Moxy how to create that presenter and how to write the instance back into
 * the activity's lateinit property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.ConfirmOrderDonePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ConfirmOrderDoneActivity$$PresentersBinder`: moxy.PresenterBinder<ConfirmOrderDoneActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ConfirmOrderDoneActivity>> =
            mutableListOf<PresenterField<in ConfirmOrderDoneActivity>>(PresenterBinder()
            )

    inner class PresenterBinder: PresenterField<ConfirmOrderDoneActivity>("presenter",
            null, ConfirmOrderDonePresenter::class.java) {

        override fun bind(target: ConfirmOrderDoneActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is registered with
            // ConfirmOrderDonePresenter::class.java.
            target.presenter = presenter as ConfirmOrderDonePresenter
        }

        // Creation goes through the activity's own providePresenter, so the order id from its
        // Intent reaches the presenter.
        override fun providePresenter(delegated: ConfirmOrderDoneActivity)
                = delegated.providePresenter() as MvpPresenter<*>
    }
}
