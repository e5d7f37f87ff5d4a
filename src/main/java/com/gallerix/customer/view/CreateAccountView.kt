/*
 * Declares the contract a create-account screen implements on top of BaseView: filling the form
 * from a TempProfile, showing per-field errors, showing registering progress and opening
 * verification. Each method's Moxy strategy decides what a reattached view gets back.
 * AddToEndSingleStrategy keeps only the latest call of each method. OneExecutionStateStrategy
 * delivers a call once and then drops it.
 */
package com.gallerix.customer.view

import android.content.Intent
import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.model.dto.auth.SignUpResponse
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CreateAccountView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupProfileInfo(profile: TempProfile)

    /**
     * The error setters all take the same pair of arguments, so one field can be flagged without
     * touching the others.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupGenderError(error: String, withFocus: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupFirstNameError(error: String, withFocus: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupLastNameError(error: String, withFocus: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupBirthDateError(error: String, withFocus: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPhoneNumberError(error: String, withFocus: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupEmailError(error: String, withFocus: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPasswordError(error: String, withFocus: Boolean)

    /**
     * Progress and navigation are one-shot events, so a recreated view does not repeat them after
     * delivery.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRegisteringProgress()

    /**
     * returnIntent may be null and travels unchanged with the sign-up response and phone number.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openVerificationScreen(response: SignUpResponse, phoneNumber: String, returnIntent: Intent?)
}
