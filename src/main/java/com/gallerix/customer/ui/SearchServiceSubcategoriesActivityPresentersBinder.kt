/*
 * Wires the activity's presenter property into Moxy. getPresenterFields offers a single field
 * named "presenter". Its providePresenter creates a new SearchServiceSubcategoriesPresenter, and
 * bind stores the instance on the activity.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.SearchServiceSubcategoriesPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchServiceSubcategoriesActivity$$PresentersBinder` : moxy.PresenterBinder<SearchServiceSubcategoriesActivity>() {
    // Nested class for PresenterField
    inner class PresenterBinder : PresenterField<SearchServiceSubcategoriesActivity>(
    "presenter", null,
    SearchServiceSubcategoriesPresenter::class.java
    ) {

    override fun bind(target: SearchServiceSubcategoriesActivity, presenter: MvpPresenter<*>) {
    // The cast throws ClassCastException if a presenter of any other type is passed.
    target.presenter = presenter as SearchServiceSubcategoriesPresenter
    }

    override fun providePresenter(delegated: SearchServiceSubcategoriesActivity): MvpPresenter<*> {
    return SearchServiceSubcategoriesPresenter()
    }
}

    override fun getPresenterFields(): MutableList<PresenterField<in SearchServiceSubcategoriesActivity>> {
        return arrayListOf(
            PresenterBinder()
        )
    }
}
