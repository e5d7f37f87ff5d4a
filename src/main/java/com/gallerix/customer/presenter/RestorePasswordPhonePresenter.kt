/*
 * First step of password restore. It tracks the typed phone and validates it with
 * getPhoneNumberError. A valid number starts the restore on the auth service, then the phone and
 * the returned session go to the next stage. An invalid number gets its error text shown instead.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.model.dto.auth.RestorePasswordStartRequest
import com.gallerix.customer.model.dto.auth.RestorePasswordStartResponse
import com.gallerix.customer.utils.getPhoneNumberError
import com.gallerix.customer.view.RestorePasswordPhoneView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class RestorePasswordPhonePresenter : BasePresenter<RestorePasswordPhoneView>() {

    private var phone: String = ""

    fun onPhoneChanged(phone: String) {
        // The error is cleared on every edit except when nothing was stored yet and the new value
        // is exactly "995". For example, "" then "995" keeps the error, while "995" then "9955"
        // clears it.
        if (this.phone.isNotEmpty() || phone != "995") {
            viewState.setPhoneNumberError("")
        }
        this.phone = phone
    }

    fun onContinueClick() {
        if (isPhoneNumberValid()) startRestorePassword()
        else checkPhoneNumber()
    }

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
        viewState.openNextStage(phone, response.session)
    }

    private fun checkPhoneNumber() {
        viewState.setPhoneNumberError(getPhoneNumberError(applicationContext(), phone))
    }

    private fun isPhoneNumberValid(): Boolean {
        return getPhoneNumberError(applicationContext(), phone).isEmpty()
    }

}
