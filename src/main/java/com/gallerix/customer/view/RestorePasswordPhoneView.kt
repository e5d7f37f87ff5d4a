/*
 * Declares the restore-password phone screen's calls on top of BaseView: the phone error is kept
 * for replay, while next-stage navigation runs once.
 */
package com.gallerix.customer.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestorePasswordPhoneView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhoneNumberError(error: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNextStage(phone: String, session: String)
}
