/*
 * Lets Moxy create and inject the receipt presenter. providePresenter defers to the fragment's own
 * providePresenter so the order id argument reaches the presenter, and bind casts the result and
 * writes it into the fragment's presenter field.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.OrderReceiptPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrderReceiptFragment$$PresentersBinder` : moxy.PresenterBinder<OrderReceiptFragment>() {

	override fun getPresenterFields(): List<PresenterField<in OrderReceiptFragment>> =
		mutableListOf( PresenterBinder() )

	inner class PresenterBinder : PresenterField<OrderReceiptFragment>(
		"presenter",
		null,
		OrderReceiptPresenter::class.java
	) {

		override fun bind(target: OrderReceiptFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as OrderReceiptPresenter
		}

		override fun providePresenter(delegated: OrderReceiptFragment): MvpPresenter<*> =
			delegated.providePresenter()
	}
}
