/*
 * Runs card binding through the billing service. On construction or refresh it requests binding
 * data, hands the URL to the view and keeps the returned attempt id. When the app receives its URL
 * back, it asks for that attempt's status and closes the view with OK or failure. Any error from
 * either request also closes the view with failure.
 */
package com.gallerix.customer.presenter

import android.net.Uri

import com.gallerix.customer.view.CreateCardView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class CreateCardPresenter : BasePresenter<CreateCardView>() {

    // region Private Const Fields
    companion object {
        /**
         * Status strings compared against the check-attempt response.
         */
        private const val ATTEMPT_STATUS_OK = "OK"
        private const val ATTEMPT_STATUS_FAILED = "FAILED"
        private const val ATTEMPT_STATUS_CREATED = "CREATED"
        private const val ATTEMPT_STATUS_PENDING = "PENDING"
    }
    // endregion

    // region Private Fields
    private var attemptId: Int? = null
    // endregion

    // region Constructor
    init {
        loadCardBindingData()
    }
    // endregion

    override fun handleError(t: Throwable?) {
        // The base handling runs first, then the screen is closed, so a failed load or status
        // check always ends the flow.
        super.handleError(t)
        viewState.closeWithFailure()
    }

    // region Public Methods
    fun onRefresh() {
        loadCardBindingData()
    }

    fun onAppUrlReceived(url: Uri?) {
        // The URL itself is not read; any received app URL triggers the status check.
        checkAttempt()

    }
    // endregion

    // region Private Methods
    private fun loadCardBindingData() {
        // Hides the error view and shows progress on subscribe. On error the error view appears
        // before handleError closes the screen, and progress is hidden in either case.
        val subscribe = restApi().billingService.createCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(false)
                viewState.setProgressVisibility(true)
            }
            .doOnError {
                viewState.setErrorVisibility(true)
            }
            .doAfterTerminate {
                viewState.setProgressVisibility(false)
            }
            .subscribeBy(
                onSuccess = {
                    viewState.setBindingUrl(it.getUrl() ?: "")
                    attemptId = it.getId() ?: 0
                },
                onError = {
                    this.handleError(it)
                }
            )

        subscription.add(subscribe)
    }

    private fun checkAttempt() {
        // Uses -1 as the id when no attempt has been loaded yet.
        val singleCheck =
            restApi().billingService
                .checkAttempt(attemptId ?: -1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.showProgress()
                }
                .doAfterTerminate {
                    viewState.hideProgress()
                }.subscribeBy(
                    onSuccess = {
                        handleCheckAttemptStatus(it.getStatus())
                    },
                    onError = {
                        this.handleError(it)
                    }
                )
        subscription.add(singleCheck)
    }

    private fun handleCheckAttemptStatus(status: String?) {
        // Example: "OK" closes with success and "PENDING" closes with failure. Null or any other
        // status does nothing and leaves the screen open.
        when (status) {
            ATTEMPT_STATUS_OK -> viewState.closeWithOk()
            ATTEMPT_STATUS_CREATED,
            ATTEMPT_STATUS_FAILED,
            ATTEMPT_STATUS_PENDING -> viewState.closeWithFailure()
        }
    }
    // endregion
}
