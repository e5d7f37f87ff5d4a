/*
 * Picks the first restore screen once, at creation. With a phone in the stored profile, the view
 * starts at code verification for it; otherwise it starts at phone entry.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.view.RestorePasswordView
import moxy.InjectViewState

@InjectViewState
class RestorePasswordPresenter : BasePresenter<RestorePasswordView>() {

    init {
        val phone = realm.getProfile()?.phone
        if (phone != null) viewState.startFromCodeVerification(phone)
        else viewState.showPhoneFragment()
    }

}
