/*
 * Drives the verification-code screen: once a full code is typed, it either checks a new sign-up
 * or, for an existing account, logs in with the session and that code. The `exists` flag picks the
 * path, and `returnIntent` is only passed on to the terms screen. Each network call runs on the IO
 * scheduler, reports back on the main thread and is added to `subscription`, so results reach the
 * view only through `viewState`. A successful login stores the profile, token and status,
 * registers the user with the push and analytics libraries, then restarts the app.
 */
package com.gallerix.customer.presenter

import android.content.Intent

import com.gallerix.customer.custom_view.PinEntryEditText
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.dto.auth.LoginRequest
import com.gallerix.customer.model.dto.auth.LoginResponse
import com.gallerix.customer.model.dto.auth.ResendCodeRequest
import com.gallerix.customer.model.dto.auth.ResendCodeResponse
import com.gallerix.customer.model.dto.auth.SignUpVerificationRequest
import com.gallerix.customer.realm_repos.saveProfile
import com.gallerix.customer.view.VerificationCodeView
import com.visilabs.Visilabs

import euromsg.com.euromobileandroid.EuroMobileManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class VerificationCodePresenter(private val session:String,
                                code: String,
                                phoneNumber: String,
                                private val returnIntent: Intent?,
                                private var exists: Boolean = false) : BasePresenter<VerificationCodeView>() {

    init {
        viewState.setupPhoneNumber(phoneNumber)
        // Only test servers send the code back; with no SMS it is the one way to learn it.
        if (code.isNotEmpty()) viewState.showTestCode(code)
    }

    /**
     * The stored disposable lets verifyCode drop a second call while its request still reports not
     * disposed; null means no request has started yet.
     */
    private var verifyCodeDisposable: Disposable? = null
    /**
     * Guards resendCode the same way, so repeated taps during a running resend start nothing new.
     */
    private var resendCodeDisposable: Disposable? = null

    fun onCodeChanged(code: String) {
        // Nothing happens until the code is exactly CODE_LENGTH characters long, so each edit that
        // completes the code makes one attempt; an existing account skips the sign-up check and
        // goes straight to login.
        if (code.length == PinEntryEditText.CODE_LENGTH) {
            if(exists){
                successVerification(session,code)
            }else{
                verifyCode(code)
            }
        }
    }

    fun onResendCodeClick() {
        resendCode()
    }

    private fun verifyCode(code: String) {
        if (verifyCodeDisposable?.isDisposed == false) return
        verifyCodeDisposable = restApi().authService.verifySignUp(SignUpVerificationRequest(session, code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showVerificationProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(onError = { handleError(it) },
                        onComplete = { successVerification(session, code) })
        // Adding it to subscription lets the base presenter dispose it with the others; the !!
        // holds because the line above has just assigned it.
        subscription.add(verifyCodeDisposable!!)
    }

    /**
     * A sign-up (exists false) hands the verified session to the terms screen; an existing account
     * logs in with the same session and code.
     */
    private fun successVerification(session: String, code: String) {
        if (!exists) {
            viewState.openTermsAndConditionsScreen(session, returnIntent)
        }else {
            val request = LoginRequest()
            request.code = code
            request.session = session
            subscription.add(
                restApi()
                    .authService
                    .loginViaPassword(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showProgress() }
                    .doAfterTerminate { viewState.hideProgress() }
                    .subscribeBy(
                        onError = { handleError(it) },
                        onSuccess = { successLoginViaPassword(it) }
                    )
            )
        }
    }

    private fun resendCode() {
        if (resendCodeDisposable?.isDisposed == false) return
        resendCodeDisposable = restApi().authService.resendCode(ResendCodeRequest(session))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { successCodeResend(it) },
                        onError = { handleError(it) })
        // Only a ResendCodeResponse reaches successCodeResend; errors go to the shared handleError
        // like every other call here.
        subscription.add(resendCodeDisposable!!)
    }

    private fun successCodeResend(response: ResendCodeResponse) {
        viewState.showCodeResent()
        // An empty smsCode means there is no code to display, so only the resent notice appears.
        if (response.smsCode.isNotEmpty()) viewState.showTestCode(response.smsCode)
    }

    /**
     * The profile, token and status are stored before the push token update and the analytics
     * calls, and restartApp comes last, once everything is saved.
     */
    private fun successLoginViaPassword(response: LoginResponse) {
        val userDto = response.user
        if (userDto != null) {
            realm.saveProfile(ProfileRealm.fromDto(userDto))
        }
        preferences().token = response.token
        preferences().loginStatus = response.status
        pushHelper.tryToUpdatePushToken(applicationContext())
        analyticsHelper.logLogin(this::class.java.simpleName)

        // These params carry the stored FCM token and an app id into the Visilabs login below.
        val params = HashMap<String?, String?>()
        params["OM.sys.TokenID"] = preferences().fcmToken
        params["OM.sys.AppID"] = "your-app-id"

        val euroMobileManager = EuroMobileManager.getInstance()
        // setEmail is called even when the response has no user, in which case it gets a null
        // email.
        euroMobileManager.setEmail(userDto?.email, applicationContext())
        // With no user, or a user without an id, no user id is sent
        // here or to login below.
        userDto?.id?.let { euroMobileManager.setEuroUserId(it.toString(), applicationContext()) }
        euroMobileManager.sync(applicationContext())

        // Visilabs Start
        val visilabs = Visilabs.CallAPI()
        userDto?.id?.let { visilabs.login(it.toString(), params) }

        viewState.restartApp()
    }
}
