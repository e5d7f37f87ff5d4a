package com.gallerix.customer.ui

import com.gallerix.customer.presenter.review.BaseReviewPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Gives Moxy the activity's presenter field. providePresenter picks the create or see presenter
 * from the intent, so the field is typed by their common base.
 */
class `ReviewActivity$$PresentersBinder` : moxy.PresenterBinder<ReviewActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ReviewActivity>> {
        val presenterFieldBinding: PresenterField<in ReviewActivity> =
            PresenterBinder()
        return listOf(presenterFieldBinding)
    }

    inner class PresenterBinder :
        PresenterField<ReviewActivity>("presenter", null, BaseReviewPresenter::class.java) {
        public override fun bind(target: ReviewActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as BaseReviewPresenter
        }

        public override fun providePresenter(delegated: ReviewActivity): MvpPresenter<*> =
                delegated.providePresenter()

    }
}
