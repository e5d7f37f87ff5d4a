/*
 * Links CleanTaskDetailsActivity to its presenter. It declares a single presenter field, builds
 * the presenter through the activity's providePresenter and writes the result into the activity's
 * presenter property.
 */
package com.gallerix.customer.ui

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import java.util.ArrayList

class `CleanTaskDetailsActivity$$PresentersBinder` : moxy.PresenterBinder<CleanTaskDetailsActivity>() {

    override fun getPresenterFields(): List<PresenterField<in CleanTaskDetailsActivity>> {
        val fields = ArrayList<PresenterField<in CleanTaskDetailsActivity>>(1)
        fields.add(PresenterBinder())
        return fields
    }

    inner class PresenterBinder : PresenterField<CleanTaskDetailsActivity>("presenter", null, com.gallerix.customer.presenter.CleanTaskDetailsPresenter::class.java) {

        override fun bind(target: CleanTaskDetailsActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns a CleanTaskDetailsPresenter.
            target.presenter = presenter as com.gallerix.customer.presenter.CleanTaskDetailsPresenter
        }

        override fun providePresenter(delegated: CleanTaskDetailsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
