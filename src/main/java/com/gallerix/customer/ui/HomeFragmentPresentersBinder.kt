/*
 * Gives Moxy the two presenter fields of HomeFragment, the home presenter first and then the
 * category presenter. Each inner PresenterField names its field and builds a fresh presenter
 * through a no-argument constructor when providePresenter is asked for one. Through bind, it
 * writes the instance Moxy supplies back into the fragment, cast to that field's type.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.HomePresenter
import com.gallerix.customer.presenter.SelectServiceCategoryPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `HomeFragment$$PresentersBinder` : moxy.PresenterBinder<HomeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in HomeFragment>> {
        // Sized for exactly the two @InjectPresenter fields that HomeFragment declares.
        val presenterFields: MutableList<PresenterField<in HomeFragment>> = java.util.ArrayList(2)
        presenterFields.add(PresenterBinder())
        presenterFields.add(SelectServiceCategoryPresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<HomeFragment>(
        "presenter", null,
        HomePresenter::class.java
    ) {
        override fun bind(target: HomeFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands this field a presenter of another type.
            target.presenter = presenter as HomePresenter
        }

        override fun providePresenter(delegated: HomeFragment): MvpPresenter<*> = HomePresenter()
    }

    inner class SelectServiceCategoryPresenterBinder : PresenterField<HomeFragment>(
        "selectServiceCategoryPresenter", null,
        SelectServiceCategoryPresenter::class.java
    ) {
        override fun bind(target: HomeFragment, presenter: MvpPresenter<*>) {
            target.selectServiceCategoryPresenter = presenter as SelectServiceCategoryPresenter
        }

        override fun providePresenter(delegated: HomeFragment): MvpPresenter<*> =
            SelectServiceCategoryPresenter()
    }

}
