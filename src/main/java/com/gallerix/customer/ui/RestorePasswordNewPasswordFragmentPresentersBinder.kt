/*
 * Links the new-password fragment to Moxy through a single "presenter" field. Creation is
 * delegated to the fragment's providePresenter, which reads the session argument. bind casts the
 * resulting presenter to RestorePasswordNewPasswordPresenter and stores it in the fragment.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.RestorePasswordNewPasswordPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RestorePasswordNewPasswordFragment$$PresentersBinder`
    : moxy.PresenterBinder<RestorePasswordNewPasswordFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RestorePasswordNewPasswordFragment>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<RestorePasswordNewPasswordFragment>("presenter", null, RestorePasswordNewPasswordPresenter::class.java) {
        override fun bind(target: RestorePasswordNewPasswordFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RestorePasswordNewPasswordPresenter
        }

        override fun providePresenter(delegated: RestorePasswordNewPasswordFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
