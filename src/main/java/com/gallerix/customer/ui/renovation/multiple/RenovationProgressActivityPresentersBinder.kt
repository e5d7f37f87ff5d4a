/*
 * Connects RenovationProgressActivity's presenter property to Moxy. getPresenterFields lists a
 * single field, whose providePresenter delegates to the activity's own factory so the intent
 * extras reach the presenter. Its bind method then stores the resulting instance in the activity.
 */
package com.gallerix.customer.ui.renovation.multiple

import com.gallerix.customer.presenter.renovation.RenovationProgressPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * The presenters binder.
 */
class `RenovationProgressActivity$$PresentersBinder` : moxy.PresenterBinder<RenovationProgressActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RenovationProgressActivity>> =
        mutableListOf<PresenterField<in RenovationProgressActivity>>(PresenterBinder())

    /**
     * The binder for `presenter` field.
     */
    inner class PresenterBinder : PresenterField<RenovationProgressActivity>(
        "presenter",
        null,
        RenovationProgressPresenter::class.java
    ) {
        override fun bind(target: RenovationProgressActivity, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with RenovationProgressPresenter as
            // its presenter class.
            target.presenter = presenter as RenovationProgressPresenter
        }

        override fun providePresenter(delegated: RenovationProgressActivity): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
