/*
 * Lets Moxy create and inject the orders presenter. providePresenter builds a MyOrdersPresenter
 * with no arguments, ignoring the fragment, and bind casts the presenter Moxy passes back and
 * stores it in the fragment's field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.orders.MyOrdersPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrdersFragment$$PresentersBinder` : moxy.PresenterBinder<OrdersFragment>() {

	override fun getPresenterFields(): List<PresenterField<in OrdersFragment>> =
		mutableListOf( PresenterBinder() )

	inner class PresenterBinder : PresenterField<OrdersFragment>(
		"presenter",
		null,
		MyOrdersPresenter::class.java
	) {

		override fun bind(target: OrdersFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as MyOrdersPresenter
		}

		override fun providePresenter(delegated: OrdersFragment): MvpPresenter<*> =
			MyOrdersPresenter()
	}
}
