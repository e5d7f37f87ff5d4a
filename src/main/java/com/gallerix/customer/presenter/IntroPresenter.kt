/*
 * Lets the user skip the intro by signing in as a guest. The request runs on the IO scheduler and
 * its result comes back on the main thread. Progress is shown for as long as the request lasts. A
 * returned token is saved as the guest session, and errors go to the shared handleError.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.utils.setGuestSession
import com.gallerix.customer.view.IntroView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class IntroPresenter : BasePresenter<IntroView>() {

    fun onSkipClick() {
        loginAsGuest()
    }

    private fun loginAsGuest() {
        restApi()
            .authService
            .loginAsGuest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // This runs on subscription, so the spinner appears before the request starts.
                viewState.showProgress()
            }
            .doAfterTerminate {
                // doAfterTerminate runs after either success or error, so the spinner is hidden in
                // both cases.
                viewState.hideProgress()
            }
            .subscribeBy(
                onSuccess = {
                    it.token?.let { loginToken ->
                        setGuestSession(preferences(), loginToken)
                        // This is reached only when the response has a token; a null token leaves
                        // the session and status unchanged.
                        preferences().loginStatus = "ACTIVE"
                    }
                },
                onError = {
                    handleError(it)
                }
            )
            .addTo(subscription)
    }
}
