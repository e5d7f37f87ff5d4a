/*
 * Declares the screen contract a presenter drives during code verification. A Moxy state strategy
 * on each method decides whether a call is replayed to a view that attaches later.
 */
package com.gallerix.customer.view

import android.content.Intent
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

interface VerificationCodeView : BaseView {
    /**
     * Only the latest phone number is kept and re-applied when a view attaches. Every other method
     * here is delivered once.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPhoneNumber(phoneNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showVerificationProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTermsAndConditionsScreen(session: String, returnIntent: Intent?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToScreen(intent: Intent)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSMSCodeRetrieved(code:String)

    @OneExecution
    fun restartApp()

    @OneExecution
    fun showTestCode(code: String)

    @OneExecution
    fun showCodeResent()
}
