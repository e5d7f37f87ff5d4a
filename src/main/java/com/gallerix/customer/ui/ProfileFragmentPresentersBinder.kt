/*
 * Moxy binder for ProfileFragment: it reports one presenter field, and through it Moxy obtains a
 * ProfilePresenter and assigns it to the fragment's lateinit presenter property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.ProfilePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ProfileFragment>> =
            mutableListOf<PresenterField<in ProfileFragment>>().also {
                it += PresenterBinder()
            }

    inner class PresenterBinder : PresenterField<ProfileFragment>("presenter",
            null,
            ProfilePresenter::class.java) {
        override fun bind(target: ProfileFragment, presenter: MvpPresenter<*>) {
            // The cast expects the ProfilePresenter instance; any other type throws.
            target.presenter = presenter as ProfilePresenter
        }

        /**
         * Creates a new ProfilePresenter each time Moxy asks for one.
         */
        override fun providePresenter(delegated: ProfileFragment): MvpPresenter<*> =
                ProfilePresenter()
    }
}
