/*
 * Tells Moxy how to create and attach the activity's single presenter. Creation goes through
 * DonationActivity.providePresenter, so the category id comes from the launch intent. bind then
 * casts the result and stores it in the activity's presenter field.
 */
package com.gallerix.customer.ui.donation

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DonationActivity$$PresentersBinder` : moxy.PresenterBinder<DonationActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DonationActivity>> {
        val presentersList = ArrayList<PresenterField<in DonationActivity>>(1)
        presentersList.add(PresenterBinder())
        return presentersList
    }

    inner class PresenterBinder :
        PresenterField<DonationActivity>("presenter", null, DonationPresenter::class.java) {
        public override fun bind(target: DonationActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as DonationPresenter
        }

        public override fun providePresenter(delegated: DonationActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
