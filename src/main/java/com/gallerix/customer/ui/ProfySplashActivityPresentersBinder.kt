/*
 * Moxy binder for ProfySplashActivity, reporting one presenter field tagged presenter and no
 * presenter id.
 */
package com.gallerix.customer.ui

import com.gallerix.customer.presenter.SplashPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfySplashActivity$$PresentersBinder` : moxy.PresenterBinder<ProfySplashActivity>() {
    override fun getPresenterFields(): List<PresenterField<in ProfySplashActivity>> =
            mutableListOf<PresenterField<in ProfySplashActivity>>().also {
                it += PresenterBinder()
            }

    inner class PresenterBinder : PresenterField<ProfySplashActivity>("presenter",
            null,
            SplashPresenter::class.java) {
        override fun bind(target: ProfySplashActivity, presenter: MvpPresenter<*>) {
            // Stores Moxy's instance in the activity's lateinit field; the cast expects a
            // SplashPresenter.
            target.presenter = presenter as SplashPresenter
        }

        /**
         * Creates a new SplashPresenter each time Moxy asks for one.
         */
        override fun providePresenter(delegated: ProfySplashActivity): MvpPresenter<*> =
                SplashPresenter()
    }
}
