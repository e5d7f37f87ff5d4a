/*
 * Guides profile deletion through SMS confirmation. sendConfirmationCode requests a code for the
 * stored phone number and keeps the returned session. Once a full-length code is typed,
 * onCodeChanged verifies it with that session, and only a successful verification sends the delete
 * request. When deletion succeeds the view is told. finishDeletion then clears the local session
 * and returns to the login page. The session must be obtained before verifying or resending, or an
 * empty session string is sent instead.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.custom_view.PinEntryEditText
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.dto.auth.ResendCodeRequest
import com.gallerix.customer.model.dto.auth.SignUpVerificationRequest
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.utils.logoutWithoutServer
import com.gallerix.customer.view.ConfirmProfileDeletionView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class ConfirmProfileDeletionPresenter : BasePresenter<ConfirmProfileDeletionView>() {

    /**
     * Read once at construction. It is null if no profile is stored, and then no phone number is
     * shown.
     */
    private val profile: ProfileRealm? = realm.getProfile()
    /**
     * Set by sendConfirmationCode and reused by both verification and resend.
     */
    private var session: String? = null

    init {
        profile?.let {
            viewState.setPhoneNumber(it.phone)
        }
    }

    fun sendConfirmationCode() {
        // Covers both a missing profile and an empty phone number. In either case nothing is sent.
        if (profile?.phone.isNullOrEmpty()) {
            viewState.toastLong("Phone number not available")
            return
        }
        subscription.add(
            restApi().authService.signInCustomer(customerPhone = profile!!.phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onSuccess = {
                        if (it.smsCode.isNotEmpty()) viewState.toastLong(it.smsCode)
                        session = it.session
                        viewState.enterVerificationMode()
                    },
                    onError = ::handleError
                )
        )
    }

    /**
     * Runs only after the code has been verified. On completion it only notifies the view, and
     * local cleanup waits for finishDeletion.
     */
    private fun confirmDelete() {
        subscription.add(
            restApi().profileService.deleteProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onError = ::handleError,
                    onComplete = ::logout

                )
        )
    }

    fun onCodeChanged(code: String) {
        // Shorter input sends nothing. Every change that brings the length to CODE_LENGTH sends a
        // verification request.
        if (code.length == PinEntryEditText.CODE_LENGTH) {
            subscription.add(
                restApi().authService.verifySignUp(
                    SignUpVerificationRequest(
                        session = session ?: "",
                        code = code
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showProgress() }
                    .doAfterTerminate { viewState.hideProgress() }
                    .subscribeBy(
                        onError = ::handleError,
                        onComplete = {
                            confirmDelete()
                        }
                    )
            )
        }
    }

    /**
     * Uses the session from the last sendConfirmationCode. Unlike the first send, the returned
     * code is toasted even when it is empty.
     */
    fun resendCode() {
        subscription.add(
            restApi().authService.resendCode(
                ResendCodeRequest(
                    session = session ?: ""
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                    onSuccess = {
                        viewState.toastLong(it.smsCode)
                    },
                    onError = ::handleError
                )
        )
    }

    /**
     * Only notifies the view. No stored data is cleared here.
     */
    private fun logout() {
        viewState.accountDeletionCompleted()
    }

    fun finishDeletion() {
        // The account is gone on the server, so the device's session ends as log-out ends it:
        // the stored profile goes too and the next account does not show it, and the chat socket
        // closes so that the next session connects with its own token.
        chatManager.disconnect {}
        // The log-out result is moved to the main thread before the view is sent back to the login
        // page. Errors go to handleError instead.
        logoutWithoutServer(preferences(), applicationContext())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { viewState.returnToLoginPage() }, onError = ::handleError)
    }

}
