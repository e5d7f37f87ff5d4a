/*
 * Moxy's binder for the activity's single presenter field. getPresenterFields lists one
 * PresenterField, tagged "presenter" with no presenter id. providePresenter creates a fresh
 * InviteFriendsPresenter, and bind stores it in the activity's lateinit field before the activity
 * uses it.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.InviteFriendsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InviteFriendsActivity$$PresentersBinder` : moxy.PresenterBinder<InviteFriendsActivity>() {
  public override fun getPresenterFields(): List<PresenterField<in InviteFriendsActivity>> {
    val presenterFields = ArrayList<PresenterField<in InviteFriendsActivity>>(1)
    presenterFields.add(PresenterBinder())
    return presenterFields
  }

  inner class PresenterBinder :
      PresenterField<InviteFriendsActivity>(
      "presenter", null,
      InviteFriendsPresenter::class.java)
  {
    public override fun bind(target: InviteFriendsActivity, presenter: MvpPresenter<*>?) {
      // The cast matches the type returned by providePresenter below.
      target.presenter = presenter as InviteFriendsPresenter
    }

    public override fun providePresenter(delegated: InviteFriendsActivity): MvpPresenter<*> =
        InviteFriendsPresenter()
  }
}
