/*
 * Drives a terms-and-conditions screen: it loads the terms text from the REST service and hands it
 * to the view, and when a session is given, lets the user accept them. The constructor picks
 * read-only or agree mode and starts the first load, and refresh repeats that load. Accepting
 * stores the returned token and an ACTIVE login status, then sends the view to the return intent.
 * Both requests are added to the inherited subscription container.
 */
package com.gallerix.customer.presenter

import android.content.Intent

import com.gallerix.customer.analytics.AnalyticsHelper
import com.gallerix.customer.model.dto.auth.SignUpFinishResponse
import com.gallerix.customer.view.TermsAndConditionsView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class TermsAndConditionsPresenter(
    private val session: String = "",
    private val returnIntent: Intent? = null // интент куда вернуться после регистрации
) : BasePresenter<TermsAndConditionsView>() {

    /**
     * Kept apart from the load request so that repeated accept taps can be ignored while one is in
     * flight.
     */
    private var acceptDisposable: Disposable? = null

    init {
        // An empty session means the terms are only being read; a non-empty one means the user is
        // mid sign-up and must agree.
        if (session.isEmpty()) viewState.setupViewForSee()
        else viewState.setupViewForAgree()

        tryLoadTermsAndConditions()
    }

    fun onRefresh() {
        tryLoadTermsAndConditions()
    }

    fun onMarkdownLoad() {
        // Progress is hidden only once the view reports the markdown rendered, not when the
        // network call succeeds.
        viewState.hideProgress()
    }

    fun onScrollBottomClick() {
        viewState.scrollBottom()
    }

    fun onCheckedAgreeChange(isChecked: Boolean) {
        viewState.setButtonEnable(isChecked)
    }

    fun onAcceptClick() {
        tryAccept()
    }

    private fun tryLoadTermsAndConditions() {
        val disposable = restApi()
            .miscService
            .getTermsAndConditions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
            }
            .doOnError {
                handleError(it)
                viewState.hideProgress()
                viewState.setErrorVisibility(true)
            }.subscribeBy(
                onSuccess = ::onSuccessLoadFileUrl,
                onError = {}
            )

        subscription.add(disposable)
    }

    private fun onSuccessLoadFileUrl(response: String) {
        viewState.showTermsAndConditions(response)
    }

    private fun tryAccept() {
        // A null or finished request lets a new one start, so a retry after a failure still works.
        if (acceptDisposable?.isDisposed == false) return

        acceptDisposable = restApi().authService.agreeTermsAndConditions(session)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .doOnError { handleError(it) }
            .subscribeBy(
                onSuccess = ::onSuccessAccept, // здесь происходит первый вход в приложение
                onError = {}
            ).also { subscription.add(it) }
    }

    private fun onSuccessAccept(response: SignUpFinishResponse) {
        analyticsHelper.logOnboardingCompletedEvent(javaClass.simpleName)
        analyticsHelper.logSignUp(javaClass.simpleName)
        // Token and status are saved before navigating, so the next screen opens already logged
        // in; with no return intent nothing navigates.
        preferences().token = response.token
        preferences().loginStatus = "ACTIVE"
        returnIntent?.let { viewState.returnToScreen(it) }
    }
}
