/*
 * Declares the main screen's view contract; Moxy's generated view state reads each annotation to
 * decide whether a call is queued, replaced or run once.
 */
package com.gallerix.customer.view

import android.content.ComponentName

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The main screen's shell. Badges keep their latest value for a recreated view; screens and
 * prompts open once.
 */
interface MainView : BaseView {

    /**
     * If no view is attached, the call waits in the queue, runs on the next attach and is then
     * dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLeaderboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeviceProtectedAlert(component: ComponentName)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRegistrationScreen()

    /**
     * The queue keeps only the newest call with this method's tag.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupUnreadMessageBadgeFromSupport(allUnreadCount: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFavoritesUnreadMessageCount(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupOrdersBadgeVisibility(isVisible: Boolean)
}
