/*
 * Links Moxy to SelectTaskerActivity's presenter. Its single PresenterField names the "presenter"
 * field with a null tag and the SelectTaskerPresenter class. The instance is created through the
 * activity's providePresenter and written back into that field by bind.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.SelectTaskerPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy looks this binder up by its class name
class `SelectTaskerActivity$$PresentersBinder` : moxy.PresenterBinder<SelectTaskerActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectTaskerActivity>> =
        mutableListOf<PresenterField<in SelectTaskerActivity>>(
            PresenterBinder(),
        )

    inner class PresenterBinder : PresenterField<SelectTaskerActivity>(
            "presenter",
            null,
            SelectTaskerPresenter::class.java
    ) {

        override fun bind(target: SelectTaskerActivity, presenter: MvpPresenter<*>) {
            // The cast fails if Moxy passes any presenter other than SelectTaskerPresenter.
            target.presenter = presenter as SelectTaskerPresenter
        }

        override fun providePresenter(delegated: SelectTaskerActivity): MvpPresenter<*> =
                delegated.providePresenter()
    }
}
