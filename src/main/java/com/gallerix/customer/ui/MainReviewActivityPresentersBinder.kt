/*
 * Registers the activity's one presenter field with Moxy. Creation is delegated to the activity's
 * own providePresenter, so MainReviewPresenter gets the order id taken from the intent, and bind
 * stores the result in the lateinit property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.MainReviewPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Gives Moxy the activity's presenter field, so Moxy can create the presenter through
 * providePresenter and assign it.
 */
class `MainReviewActivity$$PresentersBinder` : moxy.PresenterBinder<MainReviewActivity>() {

    override fun getPresenterFields(): List<PresenterField<in MainReviewActivity>> {
        val presenterFieldBinding: PresenterField<in MainReviewActivity> =
            PresenterBinder()
        return listOf(presenterFieldBinding)
    }

    inner class PresenterBinder :
        PresenterField<MainReviewActivity>("presenter", null, MainReviewPresenter::class.java) {
        public override fun bind(target: MainReviewActivity, presenter: MvpPresenter<*>?) {
            // The cast holds because the activity's providePresenter returns a
            // MainReviewPresenter.
            target.presenter = presenter as MainReviewPresenter
        }

        public override fun providePresenter(delegated: MainReviewActivity): MvpPresenter<*> =
                delegated.providePresenter()

    }
}
