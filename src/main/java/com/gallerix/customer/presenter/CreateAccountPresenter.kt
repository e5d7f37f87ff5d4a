/*
 * Drives the sign-up form: each field handler writes the input into one shared TempProfile and
 * clears that field's error on the view. On the registration tap, five fields (first name, last
 * name, phone, email, password) are checked. If they all pass, a sign-up request goes to the auth
 * service, and on success the view opens the verification screen. If any fail, every one of those
 * fields shows its error and focus moves to the first failing one. Validity always means the
 * matching util returned an empty error string, so an empty message also serves to clear an error.
 */
package com.gallerix.customer.presenter

import android.content.Intent

import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.model.dto.auth.SignUpRequest
import com.gallerix.customer.model.dto.auth.SignUpResponse
import com.gallerix.customer.utils.parseInversedDate
import com.gallerix.customer.utils.logoutWithoutServer
import com.gallerix.customer.utils.getGenderError
import com.gallerix.customer.utils.getFirstNameError
import com.gallerix.customer.utils.getLastNameError
import com.gallerix.customer.utils.getBirthDateError
import com.gallerix.customer.utils.getPhoneNumberError
import com.gallerix.customer.utils.getEmailError
import com.gallerix.customer.utils.getPasswordError
import com.gallerix.customer.view.CreateAccountView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class CreateAccountPresenter(
    initialProfile: TempProfile?,
    private var returnIntent: Intent?,
) : BasePresenter<CreateAccountView>() {

    // region Properties
    private val profile: TempProfile = initialProfile ?: TempProfile()
    /**
     * Keeps the date exactly as typed, while the profile receives the form produced by
     * parseInversedDate.
     */
    private var birthDate: String = String()
    // endregion

    // region Constructor
    init {
        // Runs once, when the presenter is built, so the profile's current values are pushed to
        // the view before the user edits anything.
        analyticsHelper.logOnboardingStartedEvent(javaClass.simpleName)
        setupProfileInfo()
    }
    // endregion

    // region Public Methods
    fun onGenderSelected(gender: String) {
        profile.setGender(gender)
        // Calling with an empty message and no focus removes any error shown for this field.
        viewState.setupGenderError("", false)
    }

    fun onFirstNameChanged(name: String) {
        // Trimming means "  Ann " is stored and later validated as "Ann".
        profile.setFirstName(name.trim())
        viewState.setupFirstNameError("", false)
    }

    fun onLastNameChanged(name: String) {
        profile.setLastName(name.trim())
        viewState.setupLastNameError("", false)
    }

    fun onBirthDateChanged(birthDate: String) {
        this.birthDate = birthDate
        profile.setBirthDate(parseInversedDate(birthDate))
        viewState.setupBirthDateError("", false)
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        // The bare "995" country prefix on an empty number does not clear the error
        if (profile.getPhoneNumber().isNotEmpty() || !phoneNumber.contentEquals("995")) {
            viewState.setupPhoneNumberError("", false)
        }
        // The check above reads the previous number, so it must run before this line stores the
        // new one.
        profile.setPhoneNumber(phoneNumber)
    }

    fun onEmailChanged(email: String) {
        profile.setEmail(email)
        viewState.setupEmailError("", false)
    }

    fun onPasswordChanged(password: String) {
        profile.setPassword(password)
        viewState.setupPasswordError("", false)
    }

    fun onRegistrationClick() {
        // All five checks must pass; otherwise nothing is sent and only the error messages are
        // refreshed.
        if (isAllValid()) {
            tryRegister()
        } else {
            checkAll()
        }
    }

    fun onBackPressed() {
        // Clears the session locally only; failures go to handleError, and success needs no view
        // update.
        logoutWithoutServer(preferences(), applicationContext()).subscribeBy(
            onError = { this.handleError(it) })
    }
    // endregion

    // region Private Methods
    private fun setupProfileInfo() {
        viewState.setupProfileInfo(profile)
    }

    private fun tryRegister() {
        // Only the phone number and sign-up mode go into the request; the other profile fields
        // stay in the presenter.
        val request = SignUpRequest()
        request.setPhone(profile.getPhoneNumber())
        request.setSignUpMode(profile.getSignUpMode())

        // The network call runs on the io scheduler and results come back on the main thread;
        // progress is shown on subscribe and hidden after either success or error.
        val singleSignUp = restApi()
            .authService
            .signUpCustomer(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showRegisteringProgress() }
            .doAfterTerminate { viewState.hideProgress() }

        // Stored in the shared subscription container together with the presenter's other
        // requests.
        subscription.add(
            singleSignUp.subscribeBy(
                onSuccess = { successSignUp(it) },
                onError = { handleError(it) }
            )
        )
    }

    private fun successSignUp(response: SignUpResponse) {
        // The phone passed on comes from the profile, not the response, and returnIntent is
        // forwarded unchanged.
        viewState.openVerificationScreen(response, profile.getPhoneNumber(), returnIntent)
    }

    private fun checkAll() {
        // These calls run without focus, so each field's shown error is set or cleared to match
        // its current value.
        checkPassword()
        checkEmail()
        checkPhoneNumber()
        checkLastName()
        checkFirstName()
        // Only the first invalid field in this order gets focus. Example: with last name and email
        // both invalid, the error on last name is set again with focus and email keeps its message
        // unfocused.
        when {
            !isFirstNameValid() -> checkFirstName(true)
            !isLastNameValid() -> checkLastName(true)
            !isPhoneNumberValid() -> checkPhoneNumber(true)
            !isEmailValid() -> checkEmail(true)
            !isPasswordValid() -> checkPassword(true)
        }
    }

    private fun checkGender(withFocus: Boolean = false) {
        val error = getGenderError(applicationContext(), profile.getGender())
        viewState.setupGenderError(error, withFocus)
    }

    private fun checkFirstName(withFocus: Boolean = false) {
        val error = getFirstNameError(applicationContext(), profile.getFirstName())
        viewState.setupFirstNameError(error, withFocus)
    }

    private fun checkLastName(withFocus: Boolean = false) {
        val error = getLastNameError(applicationContext(), profile.getLastName())
        viewState.setupLastNameError(error, withFocus)
    }

    private fun checkBirthDate(withFocus: Boolean = false) {
        val error = getBirthDateError(applicationContext(), birthDate)
        viewState.setupBirthDateError(error, withFocus)
    }

    private fun checkPhoneNumber(withFocus: Boolean = false) {
        val error = getPhoneNumberError(applicationContext(), profile.getPhoneNumber())
        viewState.setupPhoneNumberError(error, withFocus)

    }

    private fun checkEmail(withFocus: Boolean = false) {
        val error = getEmailError(applicationContext(), profile.getEmail())
        viewState.setupEmailError(error, withFocus)
    }

    private fun checkPassword(withFocus: Boolean = false) {
        val error = getPasswordError(applicationContext(), profile.getPassword())
        viewState.setupPasswordError(error, withFocus)
    }

    private fun isAllValid(): Boolean {
        // Stops at the first invalid field, so later validators are not called.
        return isFirstNameValid() && isLastNameValid() && isPhoneNumberValid()
                && isEmailValid() && isPasswordValid()
    }

    private fun isGenderValid(): Boolean {
        return getGenderError(applicationContext(), profile.getGender()).isEmpty()
    }

    private fun isFirstNameValid(): Boolean {
        return getFirstNameError(applicationContext(), profile.getFirstName()).isEmpty()
    }

    private fun isLastNameValid(): Boolean {
        return getLastNameError(applicationContext(), profile.getLastName()).isEmpty()
    }

    private fun isBirthDateValid(): Boolean {
        return getBirthDateError(applicationContext(), birthDate).isEmpty()
    }

    private fun isPhoneNumberValid(): Boolean {
        return getPhoneNumberError(applicationContext(), profile.getPhoneNumber()).isEmpty()
    }

    private fun isEmailValid(): Boolean {
        return getEmailError(applicationContext(), profile.getEmail()).isEmpty()
    }

    private fun isPasswordValid(): Boolean {
        return getPasswordError(applicationContext(), profile.getPassword()).isEmpty()
    }
    // endregion
}
