/*
 * Lets Moxy find and fill the presenter field of SupportActivity: getPresenterFields returns a
 * single PresenterField named "presenter", whose providePresenter asks the activity to build it
 * and whose bind assigns the result back.
 */
package com.gallerix.customer.ui

import com.gallerix.tasker.presenter.SupportPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SupportActivity$$PresentersBinder` : moxy.PresenterBinder<SupportActivity>() {
	override fun getPresenterFields(): List<PresenterField<in SupportActivity>> {
		val presenterBinder = mutableListOf<PresenterField<in SupportActivity>>()

		presenterBinder += PresenterBinder()

		return presenterBinder
	}

	inner class PresenterBinder : PresenterField<SupportActivity>(
		"presenter", null, SupportPresenter::class.java
	) {
		override fun bind(target: SupportActivity, presenter: MvpPresenter<*>)
		{
			// The cast assumes the supplied presenter is the SupportPresenter type this field
			// declared.
			target.presenter = presenter  as SupportPresenter
		}

		override fun providePresenter(delegated: SupportActivity): MvpPresenter<*>
				= delegated.providePresenter()
	}
}
