/*
 * The text handlers trim their input into one shared TempProfile and clear that field's error, and
 * onFinishClicked checks all three fields before calling finishRegistration. The Google and
 * Facebook callbacks end in fillProfile, which overwrites the form and draws it again.
 * finishRegistration chains three requests in a fixed order: terms agreement, profile update, then
 * notification settings, because the last two need the token that the first one stores. On success
 * the returned profile is saved to Realm, the login status becomes ACTIVE, and the user goes to
 * returnIntent or else to the main screen.
 */
package com.gallerix.customer.presenter

import android.content.Intent
import android.os.Bundle
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.dto.profile.SetNotificationSettingsRequest
import com.gallerix.customer.model.dto.profile.UpdateProfileRequest
import com.gallerix.customer.model.enums.NotificationType
import com.gallerix.customer.realm_repos.saveProfile
import com.gallerix.customer.utils.getEmailError
import com.gallerix.customer.utils.getFirstNameError
import com.gallerix.customer.utils.getLastNameError
import com.gallerix.customer.view.FinishRegistrationView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * Finishes the sign-up of a verified session: the ticked consents accept the terms, which creates
 * the account, and the name and e-mail are then saved to it. A Google or Facebook account only
 * fills the form, since the server has no social sign-in.
 */
@InjectViewState
class FinishRegistrationPresenter(
    private val session: String,
    private val returnIntent: Intent?,
    initialProfile: TempProfile?
) : BasePresenter<FinishRegistrationView>() {

    /**
     * When a profile is passed in, this is the caller's object itself, so the edits below change
     * it in place.
     */
    private val profile: TempProfile = initialProfile ?: TempProfile()
    /**
     * Starts as declined; only the checkbox handler changes it, and finishRegistration reads it
     * once when it builds the request.
     */
    private var isMarketingAccepted = false

    init {
        // Prefills the form with the given profile, or with empty fields.
        viewState.setupProfileInfo(profile)
    }

    fun onNameChanged(name: String) {
        // Trimmed, so a name made only of spaces becomes empty.
        profile.firstName = name.trim()
        // An empty message with false hides the error and takes no focus, using the same flag that
        // onFinishClicked sets.
        viewState.setupNameError("", false)
    }

    fun onSurnameChanged(surname: String) {
        profile.lastName = surname.trim()
        viewState.setupSurnameError("", false)
    }

    fun onMailChanged(email: String) {
        profile.email = email.trim()
        viewState.setupMailError("", false)
    }

    fun setMarketingCommunicationAccepted(isAccepted: Boolean) {
        isMarketingAccepted = isAccepted
    }

    /**
     * Every invalid field shows its error; focus goes to the first of them.
     */
    fun onFinishClicked() {
        // Each check returns an empty string for a valid value and a message otherwise; all three
        // run, so every error shows at once.
        val nameError = getFirstNameError(applicationContext(), profile.firstName)
        val surnameError = getLastNameError(applicationContext(), profile.lastName)
        val mailError = getEmailError(applicationContext(), profile.email)
        viewState.setupNameError(nameError, nameError.isNotEmpty())
        // Takes focus only when the name is valid; for example, with name and mail both invalid,
        // only the name takes focus.
        viewState.setupSurnameError(surnameError, nameError.isEmpty() && surnameError.isNotEmpty())
        // Mail is the last field, so it takes focus whenever the two fields before it are valid.
        viewState.setupMailError(mailError, nameError.isEmpty() && surnameError.isEmpty())
        // Only a form with no errors is sent.
        if (nameError.isEmpty() && surnameError.isEmpty() && mailError.isEmpty()) {
            finishRegistration()
        }
    }

    fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult throws the ApiException when sign-in failed; the catch turns its status
            // code into a readable name.
            val account = task.getResult(ApiException::class.java)
            fillProfile(account.givenName, account.familyName, account.email, "GOOGLE")
        } catch (e: ApiException) {
            viewState.showLoginErrors(listOf(CommonStatusCodes.getStatusCodeString(e.statusCode)))
        }
    }

    fun loginViaFacebook(result: LoginResult) {
        // The callback runs once the Graph request completes.
        val request = GraphRequest.newMeRequest(result.accessToken) { user, response ->
            val error = response?.error
            // A missing user with no error still reports a failure, with an empty message.
            if (user == null || error != null) {
                viewState.showLoginErrors(listOf(error?.errorMessage ?: ""))
            } else {
                fillProfile(user.optString("first_name"), user.optString("last_name"), user.optString("email"), "FACEBOOK")
            }
        }
        // Only these three fields are requested; optString gives an empty string for any field
        // that is absent.
        request.parameters = Bundle().apply { putString("fields", "first_name,last_name,email") }
        request.executeAsync()
    }

    /**
     * The form stays as it is; the activity already tells the user about an error.
     */
    fun onFbLoginCancel() {
    }

    /**
     * Left empty for the same reason as onFbLoginCancel.
     */
    fun onFbLoginError() {
    }

    fun onAuthErrorsProcessed() {
        viewState.hideProgress()
    }

    /**
     * Nulls become empty strings, and the fields are overwritten even when the user has already
     * typed something.
     */
    private fun fillProfile(firstName: String?, lastName: String?, email: String?, signUpMode: String) {
        profile.firstName = firstName ?: ""
        profile.lastName = lastName ?: ""
        profile.email = email ?: ""
        profile.signUpMode = signUpMode
        viewState.setupProfileInfo(profile)
    }

    private fun finishRegistration() {
        // The values are read at click time, after validation has passed.
        val update = UpdateProfileRequest().apply {
            firstName = profile.firstName
            lastName = profile.lastName
            email = profile.email
        }
        // Marketing is one notification topic; declining it switches off all its channels.
        val marketing = SetNotificationSettingsRequest(listOf(SetNotificationSettingsRequest.Setting(
            "MARKETING", if (isMarketingAccepted) NotificationType.values().map { it.name } else emptyList()
        )))
        // The calls run one after another and stop at the first failure, which goes to handleError
        // with nothing saved locally.
        subscription += restApi().authService.agreeTermsAndConditions(session)
            .flatMap { response ->
                // The profile calls below are made with the new account's token.
                preferences().token = response.token
                // Its payload is carried through the settings call, and the settings call's own
                // result is dropped.
                restApi().profileService.updateProfile(update)
            }
            .flatMap { payload -> restApi().profileService.setNotificationSettings(marketing).map { payload } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { payload ->
                    payload.profile?.let { realm.saveProfile(ProfileRealm.fromDto(it)) }
                    analyticsHelper.logOnboardingCompletedEvent(javaClass.simpleName)
                    analyticsHelper.logSignUp(javaClass.simpleName)
                    preferences().loginStatus = "ACTIVE"
                    returnIntent?.let { viewState.returnToScreen(it) } ?: viewState.returnToMain()
                },
                onError = ::handleError
            )
    }
}
