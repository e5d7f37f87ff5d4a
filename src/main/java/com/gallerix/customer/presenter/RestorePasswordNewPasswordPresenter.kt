/*
 * Final step of password restore. It keeps the latest password typed, and on the change action
 * sends it with the restore session to the auth service's changePassword call. A blank password is
 * rejected locally with an error on the view, and success shows a confirmation message.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.model.dto.auth.RestorePasswordFinishRequest
import com.gallerix.customer.model.dto.auth.SessionResponse
import com.gallerix.customer.view.RestorePasswordNewPasswordView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class RestorePasswordNewPasswordPresenter(val session: String) :
    BasePresenter<RestorePasswordNewPasswordView>() {

    /**
     * Starts empty, so pressing change before any typing fails validation.
     */
    var password: String = ""

    fun onPasswordChanged(password: String) {
        this.password = password
    }

    fun onChangeClick() {
        if (validData()) changePassword()
    }

    private fun changePassword() {
        restApi().authService
            .changePassword(RestorePasswordFinishRequest(session, password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = ::successPasswordChanged,
                onError = ::handleError
            )
    }

    /**
     * The returned SessionResponse is ignored; only the message is shown.
     */
    private fun successPasswordChanged(response: SessionResponse) {
        viewState.showSuccessPasswordChangedMsg()
    }

    /**
     * Only blankness is checked. For example, "" and "   " fail, while any non-blank text, however
     * short, is sent.
     */
    private fun validData(): Boolean {
        return when {
            password.isBlank() -> {
                viewState.showEmptyPasswordError()
                false
            }
            else -> true
        }
    }
}
