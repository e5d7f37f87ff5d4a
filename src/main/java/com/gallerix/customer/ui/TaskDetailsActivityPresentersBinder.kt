/*
 * Tells Moxy how to fill TaskDetailsActivity's presenter field: one field named "presenter", with
 * a null tag, of type TaskDetailsPresenter. Moxy creates the presenter from the activity and then
 * casts it and assigns it to that field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.TaskDetailsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TaskDetailsActivity$$PresentersBinder` : PresenterBinder<TaskDetailsActivity>() {

    @ExperimentalStdlibApi
    override fun getPresenterFields() = buildList<PresenterField<in TaskDetailsActivity>> {
        add(
            object : PresenterField<TaskDetailsActivity>(
                "presenter",
                null,
                TaskDetailsPresenter::class.java,
            ) {

                override fun bind(target: TaskDetailsActivity, presenter: MvpPresenter<*>) {
                    target.presenter = presenter as TaskDetailsPresenter
                }

                // Creation goes back to the activity, which builds the presenter from its intent
                // extras.
                override fun providePresenter(delegated: TaskDetailsActivity): MvpPresenter<*> {
                    return delegated.providePresenter()
                }
            }
        )
    }
}
