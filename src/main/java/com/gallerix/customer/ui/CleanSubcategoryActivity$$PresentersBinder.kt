/*
 * Connects CleanSubcategoryActivity to Moxy by declaring its one presenter field. Moxy builds the
 * presenter through the activity's providePresenter and stores it in the activity's presenter
 * property through bind.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.CleanSubcategoryPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CleanSubcategoryActivity$$PresentersBinder` : moxy.PresenterBinder<CleanSubcategoryActivity>() {

    override fun getPresenterFields(): List<PresenterField<in CleanSubcategoryActivity>> {
        val result = ArrayList<PresenterField<in CleanSubcategoryActivity>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder : PresenterField<CleanSubcategoryActivity>(
            "presenter",
            null,
            CleanSubcategoryPresenter::class.java
    ) {

        override fun bind(target: CleanSubcategoryActivity, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class that this field declares.
            target.presenter = presenter as CleanSubcategoryPresenter
        }

        override fun providePresenter(delegated: CleanSubcategoryActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
