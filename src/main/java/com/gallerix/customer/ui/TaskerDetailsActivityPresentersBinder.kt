/*
 * Connects TaskerDetailsActivity to Moxy. It declares one presenter field, "presenter", of type
 * TaskerDetailsPresenter and hands its creation to the activity's providePresenter. bind then
 * writes the instance into the activity's lateinit field, so the presenter is usable there only
 * once bind has run.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.TaskerDetailsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `TaskerDetailsActivity$$PresentersBinder` : moxy.PresenterBinder<TaskerDetailsActivity>() {
  override fun getPresenterFields(): MutableList<PresenterField<in TaskerDetailsActivity>> {
    val presenters = ArrayList<PresenterField<in TaskerDetailsActivity>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  inner class PresenterBinder : PresenterField<TaskerDetailsActivity>("presenter", null,
      TaskerDetailsPresenter::class.java) {
    override fun bind(target: TaskerDetailsActivity, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter only ever builds a TaskerDetailsPresenter.
      target.presenter = presenter as TaskerDetailsPresenter
    }

    /**
     * Delegates creation to the activity, which passes empty text when FROM_REORDER is missing.
     */
    override fun providePresenter(delegated: TaskerDetailsActivity): MvpPresenter<*>? =
        delegated.providePresenter()
  }
}
