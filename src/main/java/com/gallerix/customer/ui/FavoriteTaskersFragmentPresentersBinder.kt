/*
 * Links FavoriteTaskersFragment to Moxy through one PresenterField for its "presenter" property.
 * providePresenter builds a new FavoriteTaskersPresenter with no arguments. bind casts the
 * presenter Moxy supplies and assigns it to the fragment's lateinit field, so the field is only
 * usable after binding.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.FavoriteTaskersPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FavoriteTaskersFragment$$PresentersBinder` : moxy.PresenterBinder<FavoriteTaskersFragment>() {
	override fun getPresenterFields(): List<PresenterField<in FavoriteTaskersFragment>> {
		// The capacity of 1 matches the single field added below.
		val presenters = ArrayList<PresenterField<in FavoriteTaskersFragment>>(1)
		presenters.add(PresenterBinder())
		return presenters
	}

	inner class PresenterBinder : PresenterField<FavoriteTaskersFragment>(
		"presenter", null,
		FavoriteTaskersPresenter::class.java
	) {
		override fun bind(target: FavoriteTaskersFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as FavoriteTaskersPresenter
		}

		override fun providePresenter(delegated: FavoriteTaskersFragment): MvpPresenter<*> {
			return FavoriteTaskersPresenter()
		}
	}
}
