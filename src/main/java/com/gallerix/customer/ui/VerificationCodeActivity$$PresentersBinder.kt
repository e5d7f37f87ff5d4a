/*
 * Wires the activity's presenter property into Moxy through one PresenterField. Moxy asks
 * providePresenter for a new instance, which the activity builds from its intent extras, and then
 * passes that instance to bind.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.VerificationCodePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for VerificationCodeActivity. Creation is left to the activity, so the presenter
 * receives the intent extras.
 */
class `VerificationCodeActivity$$PresentersBinder` : PresenterBinder<VerificationCodeActivity>() {

    inner class PresenterBinder : PresenterField<VerificationCodeActivity>(
        "presenter",
        null,
        VerificationCodePresenter::class.java
    ) {
        override fun bind(target: VerificationCodeActivity, presenter: MvpPresenter<*>) {
            // The cast matches the type that the activity's providePresenter returns.
            target.presenter = presenter as VerificationCodePresenter
        }

        override fun providePresenter(delegated: VerificationCodeActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in VerificationCodeActivity>> {
        // A single field is listed, the inner PresenterBinder declared above.
        return mutableListOf(PresenterBinder())
    }
}
