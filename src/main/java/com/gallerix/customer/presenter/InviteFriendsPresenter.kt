/*
 * Shows the stored profile's referral code when the presenter is created. On share, it passes the
 * user's full name and referral link to the view. A missing profile or missing field becomes an
 * empty string.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.view.InviteFriendsView

import moxy.InjectViewState

@InjectViewState
class InviteFriendsPresenter : BasePresenter<InviteFriendsView>() {

    private val profile = realm.getProfile()
    private val referralCode = profile?.referralCode.orEmpty()
    private val referralCodeUrl = profile?.referralCodeUrl.orEmpty()

    /**
     * This block is declared after the fields, so referralCode is already set when it runs.
     */
    init {
        viewState.setupReferralCode(referralCode)
    }

    fun onShareClick(){
        // The name is read from the realm again on each click, while the link is the value
        // captured at construction.
        viewState.showSharingDialog(realm.getProfile()?.fullName().orEmpty(), referralCodeUrl)
    }
}
