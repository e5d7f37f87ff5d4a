/*
 * Gives the presenter library the single presenter field of LoginActivity. When asked for a new
 * instance, it obtains it from the activity's own providePresenter, so the presenter is built with
 * the launch extras. Once an instance exists, bind assigns it to the activity's presenter
 * property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.LoginPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginActivity$$PresentersBinder` : PresenterBinder<LoginActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LoginActivity>> {
        val result: MutableList<PresenterField<in LoginActivity>> = ArrayList(1)
        presentFld()?.let {
            result.add(it)
        }
        return result
    }

    private fun presentFld(): PresenterField<LoginActivity> {
        val field = object : PresenterField<LoginActivity>(
            "presenter",
            null,
            LoginPresenter::class.java
        ) {
            // The cast holds because this field is declared for LoginPresenter.
            override fun bind(target: LoginActivity, presenter: MvpPresenter<*>) {
                target.presenter = presenter as com.gallerix.customer.presenter.LoginPresenter
            }

            override fun providePresenter(delegated: LoginActivity): MvpPresenter<*> {
                // Delegates to the activity so skip and return-intent extras reach the presenter
                // constructor.
                return delegated.providePresenter()
            }
        }
        return field
    }


}
