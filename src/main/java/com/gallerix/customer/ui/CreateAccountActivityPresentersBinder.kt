/*
 * Connects Moxy to CreateAccountActivity's single presenter field: bind stores the presenter in
 * the activity's presenter property, and providePresenter defers to the activity, so the presenter
 * is built from its intent extras.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.CreateAccountPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreateAccountActivity$$PresentersBinder` : moxy.PresenterBinder<CreateAccountActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CreateAccountActivity>> {
        // Sized for one entry because the activity declares one injected presenter.
        val list = ArrayList<PresenterField<in CreateAccountActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    /**
     * Declares the field named "presenter", typed as CreateAccountPresenter.
     */
    inner class PresenterBinder : PresenterField<CreateAccountActivity>("presenter", null,
        CreateAccountPresenter::class.java) {
        override fun bind(target: CreateAccountActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as CreateAccountPresenter
        }

        override fun providePresenter(delegated: CreateAccountActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
