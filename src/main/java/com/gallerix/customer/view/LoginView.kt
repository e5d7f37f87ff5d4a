/*
 * Declares the commands a presenter can send to the login screen, on top of BaseView. Each
 * method's annotation sets how LoginView$$State stores the call. AddToEndSingleStrategy keeps the
 * latest call for views that attach later, and OneExecutionStateStrategy keeps a call only until
 * it has run once.
 */
package com.gallerix.customer.view

import android.content.Intent
import com.gallerix.customer.model.data.TempProfile
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface LoginView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupSkipVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBackButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPhoneNumberError(error: String, withFocus: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPasswordError(error: String, withFocus: Boolean)

    /**
     * Progress, errors, sign-in and navigation are one-shot, so recreating the screen does not
     * repeat them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginErrors(errors: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToLoginViaGoogle()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAccountCreationScreen(profile: TempProfile, returnIntent: Intent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRestorePasswordScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToScreen(intent: Intent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPhoneInfoDialog()
}
