/*
 * Connects the reviews screen to its presenter through Moxy with one untagged field named
 * "presenter". providePresenter builds the presenter from the activity's tasker id, and bind casts
 * it and stores it in the activity's lateinit field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.TaskerReviewsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TaskerReviewsActivity$$PresentersBinder` : moxy.PresenterBinder<TaskerReviewsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in TaskerReviewsActivity>> {
        val list = ArrayList<PresenterField<in TaskerReviewsActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<TaskerReviewsActivity>(
        "presenter",
        null,
        TaskerReviewsPresenter::class.java) {
        override fun bind(target: TaskerReviewsActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TaskerReviewsPresenter
        }

        override fun providePresenter(delegated: TaskerReviewsActivity): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
