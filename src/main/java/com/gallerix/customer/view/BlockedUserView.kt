/*
 * Adds two navigation calls on top of BaseView, each marked with OneExecutionStateStrategy so it
 * reaches a view once and is not replayed after recreation.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.enums.ComplaintType
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BlockedUserView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChat(chatId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupport(complaint: ComplaintType)
}
