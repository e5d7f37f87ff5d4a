/*
 * Lets Moxy fill the activity's presenter property. getPresenterFields returns a one-item list
 * describing that field, and through it Moxy asks the activity for a new presenter and then
 * assigns the result back.
 */
package com.gallerix.customer.ui.renovation.single

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RenovationSingleActivity$$PresentersBinder` : moxy.PresenterBinder<RenovationSingleActivity>() {

    inner class PresenterBinder : PresenterField<RenovationSingleActivity>(
        "presenter",
        null,
        RenovationSinglePresenter::class.java
    ) {
        override fun bind(target: RenovationSingleActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RenovationSinglePresenter
        }

        /**
         * Delegates to the activity, so the presenter is built from its Intent extras.
         */
        override fun providePresenter(delegated: RenovationSingleActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in RenovationSingleActivity>> {
        val presenters = ArrayList<PresenterField<in RenovationSingleActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
