package com.gallerix.customer.ui

import com.gallerix.customer.presenter.AddNewTaskPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Gives Moxy the activity's presenter field, so Moxy can create the presenter through
 * providePresenter and assign it.
 */
class `AddNewTaskActivity$$PresentersBinder` : moxy.PresenterBinder<AddNewTaskActivity>() {

    override fun getPresenterFields(): List<PresenterField<in AddNewTaskActivity>> {
        val presenterFieldBinding: PresenterField<in AddNewTaskActivity> =
            PresenterBinder()
        return listOf(presenterFieldBinding)
    }

    inner class PresenterBinder :
        PresenterField<AddNewTaskActivity>("presenter", null, AddNewTaskPresenter::class.java) {
        public override fun bind(target: AddNewTaskActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as AddNewTaskPresenter
        }

        public override fun providePresenter(delegated: AddNewTaskActivity): MvpPresenter<*> =
                delegated.providePresenter()

    }
}
