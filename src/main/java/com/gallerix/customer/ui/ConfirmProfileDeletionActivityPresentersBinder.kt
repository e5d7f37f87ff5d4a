/*
 * Binds ConfirmProfileDeletionActivity to Moxy the same way, with one untagged field named
 * "presenter". The instance comes from the activity's providePresenter and is written back through
 * bind after a cast.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.ConfirmProfileDeletionPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ConfirmProfileDeletionActivity$$PresentersBinder` : moxy.PresenterBinder<ConfirmProfileDeletionActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ConfirmProfileDeletionActivity>> = mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ConfirmProfileDeletionActivity>("presenter", null, ConfirmProfileDeletionPresenter::class.java) {

        override fun bind(target: ConfirmProfileDeletionActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ConfirmProfileDeletionPresenter
        }

        // providePresenter takes no arguments, so this presenter is built without any data from
        // the Intent.
        override fun providePresenter(delegated: ConfirmProfileDeletionActivity) = delegated.providePresenter() as MvpPresenter<*>
    }
}
