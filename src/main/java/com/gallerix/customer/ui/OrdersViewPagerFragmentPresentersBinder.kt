/*
 * Lets Moxy create and inject the pager's presenter. providePresenter builds a fresh
 * OrdersViewPagerPresenter without consulting the fragment. bind casts what Moxy passes to that
 * type, throwing ClassCastException for any other, before storing it in the fragment.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.OrdersViewPagerPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrdersViewPagerFragment$$PresentersBinder` : moxy.PresenterBinder<OrdersViewPagerFragment>() {

	override fun getPresenterFields(): List<PresenterField<in OrdersViewPagerFragment>> =
		mutableListOf( PresenterBinder() )

	inner class PresenterBinder : PresenterField<OrdersViewPagerFragment>(
		"presenter",
		null,
		OrdersViewPagerPresenter::class.java
	) {

		override fun bind(target: OrdersViewPagerFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as OrdersViewPagerPresenter
		}

		override fun providePresenter(delegated: OrdersViewPagerFragment): MvpPresenter<*> =
			OrdersViewPagerPresenter()
	}
}
