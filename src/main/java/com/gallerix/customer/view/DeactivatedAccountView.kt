/*
 * Declares two deactivated-account actions beyond those inherited through BaseView, each run once
 * through Moxy's one-execution strategy.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.enums.ComplaintType
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DeactivatedAccountView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupport(complaint: ComplaintType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChat(chatId: String)
}
