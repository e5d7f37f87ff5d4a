/*
 * Takes a typed phone number, strips its spaces, prefixes "+995", and asks the server whether the
 * number exists. Known numbers go to sign-in and unknown ones to sign-up. Both paths store the
 * returned session as the guest session token, then open the verification screen with the full
 * number, the optional return intent and a flag: true for sign-in, false for sign-up. Each request
 * runs on the io scheduler, delivers on the main thread and is added to the presenter's
 * subscription.
 */
package com.gallerix.customer.presenter

import android.content.Intent
import android.util.Log
import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.model.dto.auth.SignUpRequest
import com.gallerix.customer.model.dto.auth.SignUpResponse
import com.gallerix.customer.model.dto.auth.signInRequest
import com.gallerix.customer.view.EnterPhoneNumberView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class EnterPhoneNumberPresenter(profile: TempProfile?,private var returnIntent: Intent?=null) : BasePresenter<EnterPhoneNumberView>() {

    /**
     * A null profile becomes a default TempProfile, so profile.signUpMode can always be read when
     * registering.
     */
    private val profile: TempProfile = profile ?: TempProfile()

    fun onEnterVerificationClicked(phoneNumber: String) {
            // Spaces are removed once here, so "555 12 34 56" travels on as "555123456".
            checkPhoneExists(phoneNumber.replace(" ",""))
    }

    fun onEnterNew() {
        viewState.openVerificationScreenNew()
    }

    private fun tryRegister(phoneNumber: String) {
        viewState.showProgress()

        val request = SignUpRequest()
        // For example, "555123456" becomes "+995555123456", and the closure below passes that full
        // number on to successSignUp.
        request.phone = "+995" + phoneNumber.replace(" ","")
        request.signUpMode = profile.signUpMode

        subscription += restApi().authService.signUpCustomer(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    preferences().guestSessionToken = response.session
                    successSignUp(response, request.phone)
                },
                onError = ::handleError
            )

    }

    private fun checkPhoneExists(phoneNumbers:String) {

        viewState.showProgress()

        val request = signInRequest()
        // Gets the already stripped number, so only the prefix is added here.
        request.phone = "+995" + phoneNumbers

        subscription += restApi().authService.phoneExists(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { it ->
                    if (it.phoneExists) {
                        // When phoneExists is true the sign-in request runs, otherwise the sign-up
                        // request; each of them shows progress again itself.
                        successSignIn(phoneNumbers)
                    } else {
                        tryRegister(phoneNumbers)
                    }

                    viewState.hideProgress()
                },
                onError = { it ->
                    Log.d("EnterPhoneNumber","ERROR! THATS WHERE YOU SEE THE DAMN MESSAGE!")
                    handleError(it)
                    viewState.hideProgress()

                }
            )

    }

    /**
     * Passes the number the code was sent to; false marks the sign-up path.
     */
    private fun successSignUp(response: SignUpResponse, phoneNumber: String){
        viewState.openVerificationScreen(response, phoneNumber,returnIntent,false)
    }
    private fun successSignIn(phoneNumbers: String){
        viewState.showProgress()

        val request = signInRequest()
        request.phone = "+995" + phoneNumbers

        // The prefixed string is sent directly; the request object only supplies request.phone for
        // the verification screen.
        subscription += restApi().authService.signInCustomer("+995" + phoneNumbers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    preferences().guestSessionToken = response.session
                    viewState.openVerificationScreen(response, request.phone, returnIntent,true)
                },
                onError = ::handleError
            )

    }
}
