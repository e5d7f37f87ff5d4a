/*
 * Registers the terms screen's presenter with Moxy. The presenter takes no arguments, so
 * providePresenter builds it directly instead of calling into the activity, and bind stores it in
 * the activity's property.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.TermsAndConditionsNewPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Tells Moxy to build a TermsAndConditionsNewPresenter and inject it into the activity's
 * "presenter" field.
 */
class `TermsAndConditionsNewActivity$$PresentersBinder` : PresenterBinder<TermsAndConditionsNewActivity>() {

    /**
     * Inside this class, the name PresenterBinder refers to this inner class, not to the imported
     * moxy class.
     */
    inner class PresenterBinder : PresenterField<TermsAndConditionsNewActivity>(
        "presenter",
        null,
        TermsAndConditionsNewPresenter::class.java
    ) {
        override fun bind(target: TermsAndConditionsNewActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only returns
            // TermsAndConditionsNewPresenter instances.
            target.presenter = presenter as TermsAndConditionsNewPresenter
        }

        override fun providePresenter(delegated: TermsAndConditionsNewActivity): MvpPresenter<*> =
            TermsAndConditionsNewPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in TermsAndConditionsNewActivity>> {
        // This list holds one field, the inner PresenterBinder.
        return mutableListOf(PresenterBinder())
    }
}
