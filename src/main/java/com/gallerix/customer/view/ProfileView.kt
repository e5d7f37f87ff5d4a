/*
 * Declares what the profile presenter can ask of the More tab, with each method tagged with the
 * Moxy strategy its view state applies when it replays calls.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.enums.ComplaintType

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The More tab. The user's summary and the counters keep their latest value; screens and dialogs
 * open once.
 */
interface ProfileView : BaseMainNavigationView {

    /**
     * Keep-latest: a recreated view receives the most recent profile summary again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupUserInfo(profile: ProfileRealm)

    /**
     * Separate from the favorite-messages counter below, so each keeps its own latest value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupUnreadSupportMsgCounter(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUnreadFavoriteMessagesCount(count: Int)

    /**
     * Every method from here down is one-shot, run once on the current or next attached view and
     * never replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLogoutConfirmationAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChangeLanguageDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openProfileDetailsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAddressesScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNotificationsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTermsAndConditions()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openInviteFriendsScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPaymentScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupportScreen(complaintType: ComplaintType)

    /**
     * Takes the whole profile record rather than an id.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChat(profile: ProfileRealm)
}
