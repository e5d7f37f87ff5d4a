/*
 * Moxy's binder for the dialog's single injected presenter field. getPresenterFields returns a
 * list with one PresenterField, tagged "presenter" with no presenter id. Moxy calls
 * providePresenter to build a new InviteFriendsPresenter and then bind to write it into the
 * fragment's lateinit field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.InviteFriendsPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InviteFriendDialogFragment$$PresentersBinder` : moxy.PresenterBinder<InviteFriendDialogFragment>() {
  public override fun getPresenterFields(): List<PresenterField<in InviteFriendDialogFragment>> {
    val presenterFields = ArrayList<PresenterField<in InviteFriendDialogFragment>>(1)
    presenterFields.add(PresenterBinder())
    return presenterFields
  }

  inner class PresenterBinder :
      PresenterField<InviteFriendDialogFragment>(
      "presenter", null,
      InviteFriendsPresenter::class.java)
  {
    public override fun bind(target: InviteFriendDialogFragment, presenter: MvpPresenter<*>?) {
      // The cast only holds because providePresenter below creates this exact type.
      target.presenter = presenter as InviteFriendsPresenter
    }

    public override fun providePresenter(delegated: InviteFriendDialogFragment):
        MvpPresenter<*> = InviteFriendsPresenter()
  }
}
