/*
 * Links FAQActivity to Moxy through a single PresenterField for its "presenter" property.
 * providePresenter creates a new FAQPresenter with no arguments. bind casts the presenter Moxy
 * supplies and stores it in the activity's lateinit field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.FAQPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FAQActivity$$PresentersBinder` : moxy.PresenterBinder<FAQActivity>() {
	override fun getPresenterFields(): List<PresenterField<in FAQActivity>> {
		val presenters = ArrayList<PresenterField<in FAQActivity>>(1)
		presenters.add(PresenterBinder())
		return presenters
	}

	inner class PresenterBinder : PresenterField<FAQActivity>(
		"presenter", null,
		FAQPresenter::class.java
	) {
		override fun bind(target: FAQActivity, presenter: MvpPresenter<*>) {
			target.presenter = presenter as FAQPresenter
		}

		override fun providePresenter(delegated: FAQActivity): MvpPresenter<*> {
			return FAQPresenter()
		}
	}
}
