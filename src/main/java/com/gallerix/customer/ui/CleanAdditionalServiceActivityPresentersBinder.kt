package com.gallerix.customer.ui

import com.gallerix.customer.presenter.CleanAdditionalServicePresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy locates this binder by the target class name followed by $$PresentersBinder, so the name
 * must match the activity exactly.
 */
class `CleanAdditionalServiceActivity$$PresentersBinder` :
    moxy.PresenterBinder<CleanAdditionalServiceActivity>() {
    /**
     * @return list of PresenterField objects, related to target class
     */
    override fun getPresenterFields(): List<PresenterField<in CleanAdditionalServiceActivity>> {
        // The activity has one presenter field, so the list holds exactly one entry.
        val list = ArrayList<PresenterField<in CleanAdditionalServiceActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    /**
     * Subclass of PresenterField specifies its target field (CleanAdditionalServicePresenter com.gallerix.customer.ui.CleanAdditionalServiceActivity.presenter)
     * and its provideMethodName  (providePresenter)
     */
    inner class PresenterBinder :
        PresenterField<CleanAdditionalServiceActivity>(
            "presenter", null,
            CleanAdditionalServicePresenter::class.java
        ) {
        /**
         * @param delegated - target object (Activity or Fragment)
         *
         * @return Presenter for this field, received from target inner method
         */
        override fun providePresenter(delegated: CleanAdditionalServiceActivity): MvpPresenter<*> {
            // The presenter comes from the activity's @ProvidePresenter method, so the launch
            // intent must already be set.
            return delegated.providePresenter()
        }

        /**
         * Injects provided presenter to target object field
         * @param target - target object (Activity or Fragment)
         * @param presenter - presenter, provided by providePresenter() method, marked with ProvidePresenter annotation
         */
        override fun bind(target: CleanAdditionalServiceActivity, presenter: MvpPresenter<*>?) {
            // The cast holds because this field is declared for CleanAdditionalServicePresenter,
            // and providePresenter returns that type.
            target.presenter = presenter as CleanAdditionalServicePresenter
        }
    }
}
