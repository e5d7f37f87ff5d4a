/*
 * Gives Moxy the one presenter field of ProfileDetailsActivity. When Moxy needs an instance, it
 * calls providePresenter, which builds a new ProfileDetailsPresenter with no arguments. bind then
 * casts that instance and assigns it to the activity's lateinit presenter. The list holds a single
 * entry, so this binder injects no other presenters into the activity.
 */
package com.gallerix.customer.ui

class `ProfileDetailsActivity$$PresentersBinder` : moxy.PresenterBinder<ProfileDetailsActivity>() {
  override fun getPresenterFields(): kotlin.collections.List<moxy.presenter.PresenterField<in ProfileDetailsActivity>> {
    val presenters = kotlin.collections.ArrayList<moxy.presenter.PresenterField<in ProfileDetailsActivity>>(1)

    val p0 = PresenterBinder()
    
    presenters.add(p0)
    return presenters
  }

  inner class PresenterBinder : moxy.presenter.PresenterField<ProfileDetailsActivity>("presenter", null, com.gallerix.customer.presenter.ProfileDetailsPresenter::class.java) {
    override fun bind(target: ProfileDetailsActivity, presenter: moxy.MvpPresenter<*>) {
      // The cast throws ClassCastException if a presenter of any other type is passed.
      target.presenter = presenter as com.gallerix.customer.presenter.ProfileDetailsPresenter
    }

    override fun providePresenter(delegated: ProfileDetailsActivity): moxy.MvpPresenter<*> {
      return com.gallerix.customer.presenter.ProfileDetailsPresenter()
    }
  }
}
