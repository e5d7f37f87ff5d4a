/*
 * Declares the profile-details view contract on top of BaseView. Each annotation picks the Moxy
 * strategy that ProfileDetailsView$$State uses for that call. The three visibility and profile
 * calls are replayed as their latest value, while the three navigation calls run only once.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.db.ProfileRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProfileDetailsView: BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupProfileInfo(profile: ProfileRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEditProfileScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeactivateAccountConfirmationDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChangePasswordScreen()

}
