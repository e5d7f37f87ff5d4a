/*
 * Moxy's binder for the leaderboard activity's single presenter field. getPresenterFields returns
 * one PresenterField, tagged "presenter" with no presenter id. providePresenter builds a new
 * LeaderboardPresenter, and bind assigns it to the activity's lateinit presenter.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.LeaderboardPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LeaderboardActivity$$PresentersBinder` : moxy.PresenterBinder<LeaderboardActivity>() {
  public override fun getPresenterFields(): List<PresenterField<in LeaderboardActivity>> {
    val presenterFields = ArrayList<PresenterField<in LeaderboardActivity>>(1)
    presenterFields.add(PresenterBinder())
    return presenterFields
  }

  inner class PresenterBinder :
      PresenterField<LeaderboardActivity>(
      "presenter", null,
      LeaderboardPresenter::class.java)
  {
    public override fun bind(target: LeaderboardActivity, presenter: MvpPresenter<*>?) {
      // The cast matches the LeaderboardPresenter created by providePresenter below.
      target.presenter = presenter as LeaderboardPresenter
    }

    public override fun providePresenter(delegated: LeaderboardActivity): MvpPresenter<*> =
        LeaderboardPresenter()
  }
}
