/*
 * Links the activity's presenter field to Moxy. The one field listed, named "presenter", is
 * created through the activity's own providePresenter, so it is built from the Intent extras. bind
 * then writes that instance into the activity's lateinit field.
 */
package com.gallerix.customer.ui.renovation.free_num

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RenovationsFreeNumActivity$$PresentersBinder` : moxy.PresenterBinder<RenovationsFreeNumActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RenovationsFreeNumActivity>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<RenovationsFreeNumActivity>(
        "presenter",
        null,
        RenovationsFreeNumPresenter::class.java
    ) {
        override fun bind(
            target: RenovationsFreeNumActivity,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as RenovationsFreeNumPresenter
        }

        override fun providePresenter(delegated: RenovationsFreeNumActivity): MvpPresenter<*> {

            return delegated.providePresenter()
        }
    }
}
