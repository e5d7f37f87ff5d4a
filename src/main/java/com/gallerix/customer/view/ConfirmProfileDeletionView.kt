package com.gallerix.customer.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ConfirmProfileDeletionView : BaseView {

    /**
     * The phone number and the code entry stay on a recreated screen; the result dialog and the
     * return to the start screen run once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhoneNumber(number: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enterVerificationMode()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun exitVerificationMode()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun accountDeletionCompleted()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToLoginPage()
}
