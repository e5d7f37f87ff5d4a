/*
 * Connects the fragment's presenter property to Moxy. It declares one presenter field named
 * "presenter" with no tag. The presenter is created through the fragment's providePresenter, and
 * the instance Moxy supplies is written back into that property.
 */
package com.gallerix.customer.ui.portfolio_view

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Generated code
class `ViewPortfolioFragment$$PresentersBinder` : moxy.PresenterBinder<ViewPortfolioFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ViewPortfolioFragment>> {
        val presenterFields = ArrayList<PresenterField<in ViewPortfolioFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<ViewPortfolioFragment>(
        "presenter", null, ViewPortfolioPresenter::class.java
    ) {
        override fun bind(target: ViewPortfolioFragment, presenter: MvpPresenter<*>?) {
            // A null presenter fails the non-null assertion here instead of leaving the lateinit
            // property unset.
            target.presenter = (presenter as ViewPortfolioPresenter?)!!
        }

        override fun providePresenter(delegated: ViewPortfolioFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
