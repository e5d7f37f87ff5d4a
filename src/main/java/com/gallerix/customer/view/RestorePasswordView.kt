/*
 * Declares two restore-password view commands, each delivered once via Moxy's one-execution
 * strategy, plus everything inherited from BaseView.
 */
package com.gallerix.customer.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestorePasswordView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startFromCodeVerification(phoneNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPhoneFragment()
}
