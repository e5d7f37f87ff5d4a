/*
 * Moxy binder for MainHomeFragment that declares one presenter field named "presenter", builds a
 * new MainHomePresenter for it and assigns it through a cast. getPresenterFields hands that single
 * field to Moxy, which runs the injection.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.MainHomePresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainHomeFragment$$PresentersBinder` : moxy.PresenterBinder<MainHomeFragment>() {

inner class PresenterBinder : PresenterField<MainHomeFragment>(
		"presenter", null, MainHomePresenter::class.java
) {
    override fun bind(view: MainHomeFragment, presenter: MvpPresenter<*>) {
        // The cast throws if Moxy supplies any other presenter type.
        view.presenter = presenter as MainHomePresenter
    }

    override fun providePresenter(delegated: MainHomeFragment): MvpPresenter<*> {
        return MainHomePresenter()
    }
}

override fun getPresenterFields(): MutableList<PresenterField<in MainHomeFragment>> {
    val presenters = ArrayList<PresenterField<in MainHomeFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
}

}
