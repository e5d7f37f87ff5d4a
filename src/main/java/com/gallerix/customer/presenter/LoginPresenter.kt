package com.gallerix.customer.presenter

import android.content.Intent
import android.os.Bundle
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.gallerix.customer.R
import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.view.LoginView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import moxy.InjectViewState

/**
 * Login from guest mode. The server has no social sign-in, so a Google or Facebook account only
 * fills the name and e-mail of a new account; the account itself is created by phone.
 */
@InjectViewState
class LoginPresenter(
    skipEnabled: Boolean,
    private val returnIntent: Intent?
) : BasePresenter<LoginView>() {

    private val profile = TempProfile()

    init {
        viewState.setupSkipVisibility(skipEnabled)
    }

    fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        viewState.showLoginProgress()
        try {
            val account = task.getResult(ApiException::class.java)
            onSocialProfile(account.givenName, account.familyName, account.email, "GOOGLE")
        } catch (e: ApiException) {
            viewState.showLoginErrors(listOf(CommonStatusCodes.getStatusCodeString(e.statusCode)))
        }
    }

    fun onFbLoginSuccess(loginResult: LoginResult) {
        viewState.showLoginProgress()
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { user, response ->
            val error = response?.error
            if (user == null || error != null) {
                viewState.showLoginErrors(listOf(error?.errorMessage ?: ""))
            } else {
                onSocialProfile(user.optString("first_name"), user.optString("last_name"), user.optString("email"), "FACEBOOK")
            }
        }
        request.parameters = Bundle().apply { putString("fields", "first_name,last_name,email") }
        request.executeAsync()
    }

    /**
     * Cancelling leaves the user on this screen to choose another way in.
     */
    fun onFbLoginCancel() {
    }

    /**
     * The callback carries no message for the presenter, so only the failure is told.
     */
    fun onFbLoginError() {
        viewState.toastShort(R.string.error)
    }

    /**
     * The progress shown for the social sign-in stays until its errors are read.
     */
    fun onAuthErrorsProcessed() {
        viewState.hideProgress()
    }

    private fun onSocialProfile(firstName: String?, lastName: String?, email: String?, signUpMode: String) {
        viewState.hideProgress()
        profile.firstName = firstName ?: ""
        profile.lastName = lastName ?: ""
        profile.email = email ?: ""
        profile.signUpMode = signUpMode
        // Both callers of this screen pass the screen to return to after sign-up.
        returnIntent?.let { viewState.openAccountCreationScreen(profile, it) }
    }
}
