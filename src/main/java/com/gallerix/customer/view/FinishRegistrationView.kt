/*
 * Declares the screen contract for finishing registration on top of BaseView, and the
 * @StateStrategyType on each method picks how its command is queued in
 * FinishRegistrationView$$State. Navigation, login and list-error calls use
 * OneExecutionStateStrategy and are delivered once. setupProfileInfo and the three field-error
 * setters use AddToEndSingleStrategy, so the latest call for each is applied again when a view
 * attaches.
 */
package com.gallerix.customer.view

import android.content.Intent
import com.gallerix.customer.model.data.Profile
import com.gallerix.customer.model.data.TempProfile
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface FinishRegistrationView: BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun authWithFacebook()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun authWithGoogle()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openHomeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTermsAndConditionScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAccountCreationScreen(profile: TempProfile, returnIntent: Intent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFinishRegistrationScreen(session: String, returnIntent: Intent, profile: TempProfile)

    /**
     * If an annotation here changes, update the matching command in FinishRegistrationView$$State
     * as well, because that command names its strategy class explicitly.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupProfileInfo(profile: TempProfile)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupMailError(error: String, withFocus: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupNameError(error: String, withFocus: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginErrors(errors: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupSurnameError(error: String, withFocus: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToLoginViaGoogle()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToScreen(returnIntent: Intent)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToMain()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSegmentUserInfo(profile: Profile)
}
