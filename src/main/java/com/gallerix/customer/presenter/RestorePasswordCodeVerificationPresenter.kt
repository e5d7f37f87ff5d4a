/*
 * Drives the code-check step of password restore for one phone number. It uses the session passed
 * in, or requests one from the auth service and stores it when the reply arrives. A full-length
 * code is checked by the phone verification service, and a successful check sends the view on with
 * the session. Calls run on the IO scheduler and report back on the main thread.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.custom_view.PinEntryEditText
import com.gallerix.customer.model.dto.auth.ResendCodeRequest
import com.gallerix.customer.model.dto.auth.ResendCodeResponse
import com.gallerix.customer.model.dto.auth.RestorePasswordStartRequest
import com.gallerix.customer.model.dto.auth.RestorePasswordStartResponse
import com.gallerix.customer.model.dto.phone_verification.CheckCodeRequest
import com.gallerix.customer.model.dto.phone_verification.CheckCodeResponse
import com.gallerix.customer.view.PasswordRestoreCodeVerificationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class RestorePasswordCodeVerificationPresenter(
    private val phone: String, session: String?
) : BasePresenter<PasswordRestoreCodeVerificationView>() {

    /**
     * Set by the constructor or by successStartRestore and uninitialized until then, so each
     * reader either checks isInitialized or is reached only after such a check.
     */
    lateinit var session: String

    init {
        if (session == null) startRestorePassword()
        else this.session = session
        viewState.setupPhone(phone)
    }

    fun onResendClick() {
        // No session means the start request is still pending or has failed, so resend repeats it
        // instead of asking for a new code.
        if (!this::session.isInitialized) {
            startRestorePassword()
            return
        }
        restApi().phoneVerificationService
            .resendCode(ResendCodeRequest(session))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = ::successResend,
                onError = ::handleError
            )
    }

    fun onCodeChanged(code: String) {
        // A code shorter than PinEntryEditText.CODE_LENGTH, or one entered before a session
        // exists, is ignored and is not checked again later.
        if (code.length == PinEntryEditText.CODE_LENGTH && this::session.isInitialized) verifyCode(code)
    }

    /**
     * Progress is shown while the request runs and hidden after either success or error.
     */
    private fun startRestorePassword() {
        restApi().authService
            .startRestorePassword(RestorePasswordStartRequest(phone))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = ::successStartRestore,
                onError = ::handleError
            )
    }

    private fun successStartRestore(response: RestorePasswordStartResponse) {
        this.session = response.session
    }

    private fun verifyCode(code: String) {
        restApi().phoneVerificationService
            .checkCode(CheckCodeRequest(session, code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = ::successVerification,
                onError = ::handleError
            )
    }

    private fun successVerification(response: CheckCodeResponse) {
        // The response body is unused, and only the session is passed to the next stage.
        viewState.goToNextStage(session)
    }

    /**
     * A successful resend changes no state and shows nothing, and it shows no progress while it
     * runs.
     */
    private fun successResend(response: ResendCodeResponse) {

    }

}
