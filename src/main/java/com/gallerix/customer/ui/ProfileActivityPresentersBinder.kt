/*
 * Gives Moxy the one presenter field of ProfileActivity. When Moxy needs an instance,
 * providePresenter builds a new MainProfilePresenter, and bind stores it in the activity's
 * lateinit presenter property. The class name ties this binder to ProfileActivity.
 */
package com.gallerix.customer.ui

class `ProfileActivity$$PresentersBinder` : moxy.PresenterBinder<ProfileActivity>() {
  override fun getPresenterFields(): kotlin.collections.List<moxy.presenter.PresenterField<in ProfileActivity>> {
    val presenters = kotlin.collections.ArrayList<moxy.presenter.PresenterField<in ProfileActivity>>(1)

    val p0 = PresenterBinder()
    
    presenters.add(p0)
    return presenters
  }

  inner class PresenterBinder : moxy.presenter.PresenterField<ProfileActivity>("presenter", null, com.gallerix.customer.presenter.MainProfilePresenter::class.java) {
    override fun bind(target: ProfileActivity, presenter: moxy.MvpPresenter<*>) {
      // The cast throws ClassCastException if a presenter of another type is passed.
      target.presenter = presenter as com.gallerix.customer.presenter.MainProfilePresenter
    }

    override fun providePresenter(delegated: ProfileActivity): moxy.MvpPresenter<*> {
      return com.gallerix.customer.presenter.MainProfilePresenter()
    }
  }
}
