/*
 * Connects the tracking screen to its presenter through Moxy. It declares one field, "presenter",
 * with no tag. Moxy calls providePresenter to get a new presenter built from the activity's order
 * id, and bind writes that instance into the activity's lateinit field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.TaskerLocationTrackingPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TaskerLocationTrackingActivity$$PresentersBinder` : moxy.PresenterBinder<TaskerLocationTrackingActivity>() {
    override fun getPresenterFields(): List<PresenterField<in TaskerLocationTrackingActivity>> {
        val list = ArrayList<PresenterField<in TaskerLocationTrackingActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<TaskerLocationTrackingActivity>(
        "presenter",
        null,
        TaskerLocationTrackingPresenter::class.java) {
        override fun bind(target: TaskerLocationTrackingActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with
            // TaskerLocationTrackingPresenter::class.java.
            target.presenter = presenter as TaskerLocationTrackingPresenter
        }

        override fun providePresenter(delegated: TaskerLocationTrackingActivity): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
