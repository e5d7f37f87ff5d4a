/*
 * Gives Moxy the activity's single presenter field and fills it with a new
 * MySubscriptionsPresenter built without arguments, so no intent data reaches that presenter.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.MySubscriptionsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MySubscriptionsActivity$$PresentersBinder` : moxy.PresenterBinder<MySubscriptionsActivity>() {
	override fun getPresenterFields(): List<PresenterField<in MySubscriptionsActivity>> {
		// The capacity of 1 matches the single field added below.
		val presenters = ArrayList<PresenterField<in MySubscriptionsActivity>>(1)
		presenters.add(PresenterBinder())
		return presenters
	}

	inner class PresenterBinder : PresenterField<MySubscriptionsActivity>(
		"presenter", null,
		MySubscriptionsPresenter::class.java
	) {
		override fun bind(target: MySubscriptionsActivity, presenter: MvpPresenter<*>) {
			// This cast relies on providePresenter below supplying a MySubscriptionsPresenter.
			target.presenter = presenter as MySubscriptionsPresenter
		}

		override fun providePresenter(delegated: MySubscriptionsActivity): MvpPresenter<*> {
			return MySubscriptionsPresenter()
		}
	}
}
