/*
 * Links the phone fragment to Moxy through one "presenter" field. Unlike the other two restore
 * steps, providePresenter ignores the fragment and builds RestorePasswordPhonePresenter with no
 * arguments. bind casts and assigns the result.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.RestorePasswordPhonePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RestorePasswordPhoneFragment$$PresentersBinder`
    : moxy.PresenterBinder<RestorePasswordPhoneFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RestorePasswordPhoneFragment>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<RestorePasswordPhoneFragment>("presenter", null, RestorePasswordPhonePresenter::class.java) {
        override fun bind(target: RestorePasswordPhoneFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RestorePasswordPhonePresenter
        }

        override fun providePresenter(delegated: RestorePasswordPhoneFragment): MvpPresenter<*> {
            return RestorePasswordPhonePresenter()
        }
    }
}
