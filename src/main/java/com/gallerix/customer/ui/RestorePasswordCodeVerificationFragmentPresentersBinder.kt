/*
 * Links the code-verification fragment to Moxy through one field named "presenter". Its
 * providePresenter delegates to the fragment's own providePresenter, so the arguments shape the
 * new instance. bind casts the presenter Moxy returns and assigns it to the fragment's lateinit
 * property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.RestorePasswordCodeVerificationPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RestorePasswordCodeVerificationFragment$$PresentersBinder`
    : moxy.PresenterBinder<RestorePasswordCodeVerificationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RestorePasswordCodeVerificationFragment>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<RestorePasswordCodeVerificationFragment>("presenter", null, RestorePasswordCodeVerificationPresenter::class.java) {
        override fun bind(target: RestorePasswordCodeVerificationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RestorePasswordCodeVerificationPresenter
        }

        override fun providePresenter(delegated: RestorePasswordCodeVerificationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
