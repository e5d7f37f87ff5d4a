/*
 * Declares the phone-entry screen contract: two calls that open the verification screen, each
 * delivered once by Moxy's one-execution strategy, on top of BaseView's shared calls.
 */
package com.gallerix.customer.view

import android.content.Intent
import com.gallerix.customer.model.dto.auth.SignUpResponse
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface EnterPhoneNumberView : BaseView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openVerificationScreen(signUpResponse: SignUpResponse, phoneNumber: String, returnIntent: Intent?, exists: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openVerificationScreenNew()

}
