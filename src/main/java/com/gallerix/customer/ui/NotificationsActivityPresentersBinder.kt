/*
 * Tells Moxy how to fill NotificationsActivity's presenter property: the single PresenterField
 * names that property, bind stores the presenter Moxy hands over on the activity, and
 * providePresenter builds a new NotificationsPresenter when Moxy needs one.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.NotificationsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NotificationsActivity$$PresentersBinder` : moxy.PresenterBinder<NotificationsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in NotificationsActivity>> {
        val presenterFields = ArrayList<PresenterField<in NotificationsActivity>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder :
        PresenterField<NotificationsActivity>("presenter", null, NotificationsPresenter::class.java) {
        override fun bind(
            target: NotificationsActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as NotificationsPresenter
        }

        override fun providePresenter(delegated: NotificationsActivity): MvpPresenter<*> {
            return NotificationsPresenter()
        }
    }
}
