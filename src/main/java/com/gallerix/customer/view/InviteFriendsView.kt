/*
 * Declares the invite-friends screen contract: the referral code is kept as replayable state,
 * while the sharing dialog is delivered once only.
 */
package com.gallerix.customer.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface InviteFriendsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReferralCode(referralCode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSharingDialog(fullname: String, referralCode: String)
}
