/*
 * Connects SelectRenovationActivity's presenter property to Moxy. The single listed field creates
 * its presenter through the activity's providePresenter, so category and order extras reach it.
 * Its bind method then assigns the instance back to the activity.
 */
package com.gallerix.customer.ui.renovation.multiple

import com.gallerix.customer.presenter.renovation.SelectRenovationPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * The presenters binder.
 */
class `SelectRenovationActivity$$PresentersBinder` : moxy.PresenterBinder<SelectRenovationActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SelectRenovationActivity>> =
        mutableListOf<PresenterField<in SelectRenovationActivity>>(PresenterBinder())

    /**
     * The binder for `presenter` field.
     */
    inner class PresenterBinder : PresenterField<SelectRenovationActivity>(
        "presenter",
        null,
        SelectRenovationPresenter::class.java
    ) {
        override fun bind(target: SelectRenovationActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with SelectRenovationPresenter as its
            // presenter class.
            target.presenter = presenter as SelectRenovationPresenter
        }

        override fun providePresenter(delegated: SelectRenovationActivity): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
