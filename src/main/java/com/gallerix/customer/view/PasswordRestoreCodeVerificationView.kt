/*
 * Declares the verification screen's two own calls, both one-shot under Moxy, on top of what
 * BaseView provides.
 */
package com.gallerix.customer.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PasswordRestoreCodeVerificationView: BaseView {
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goToNextStage(session: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setupPhone(phone: String)
}
