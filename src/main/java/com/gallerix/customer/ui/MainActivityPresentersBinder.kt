/*
 * Gives the presenter library the single presenter field of MainActivity. New instances are made
 * directly with MainPresenter's no-argument constructor, so no activity data reaches it. Once an
 * instance exists, bind assigns it to the activity's presenter property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.MainPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> {
        val result: MutableList<PresenterField<in MainActivity>> = ArrayList(1)
        presentFld()?.let {
            result.add(it)
        }
        return result
    }

    private fun presentFld(): PresenterField<MainActivity> {
        val field = object : PresenterField<MainActivity>(
            "presenter",
            null,
            MainPresenter::class.java
        ) {
            override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
                // The cast holds because this field is declared for MainPresenter.
                target.presenter = presenter as com.gallerix.customer.presenter.MainPresenter
            }

            override fun providePresenter(delegated: MainActivity): MvpPresenter<*> {
                // Unlike the login screen, the presenter is constructed here without asking the
                // activity.
                return com.gallerix.customer.presenter.MainPresenter()
            }
        }
        return field
    }


}
