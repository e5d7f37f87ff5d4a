/*
 * Adds three password-reset view calls to those inherited from BaseView; each is one-shot,
 * delivered to a view once.
 */
package com.gallerix.customer.view

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RestorePasswordNewPasswordView : BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyPasswordError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPasswordsDontMatchError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessPasswordChangedMsg()
}
