/*
 * Opening the screen loads the leaderboard, and each response brings the terms text, whether the
 * user agreed to them, and the ranking rows. Agreeing sends the agreement and then loads the
 * leaderboard again; rejecting sends the rejection and closes the screen. Each request shows
 * progress while it runs and passes any failure to handleError.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.LeaderboardAdapter
import com.gallerix.customer.model.dto.leaderboard.LeaderboardResponse
import com.gallerix.customer.view.LeaderboardView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The contest screen: the terms come first while the user has not agreed to them, then the
 * ranking.
 */
@InjectViewState
class LeaderboardPresenter : BasePresenter<LeaderboardView>() {

    /**
     * Moxy calls this once per presenter, so a view that attaches again does not reload.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadLeaderboard()
    }

    /**
     * Only passes the request on; the view decides how the terms are shown.
     */
    fun onShowTermsAndConditions() {
        viewState.onShowTermsAndConditions()
    }

    fun agreeTermsAndConditions() {
        subscription += restApi().leaderboardService.agreeTermsAndConditions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            // The ranking now includes the user, so it is read again.
            .subscribeBy(onComplete = { loadLeaderboard() }, onError = { handleError(it) })
    }

    /**
     * The answer is stored too, so the screen does not open by itself again.
     */
    fun rejectTermsAndConditions() {
        subscription += restApi().leaderboardService.rejectTermsAndConditions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onComplete = { viewState.close() }, onError = { handleError(it) })
    }

    private fun loadLeaderboard() {
        subscription += restApi().leaderboardService.getLeaderboard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = ::onSuccessLoadLeaderboard, onError = { handleError(it) })
    }

    private fun onSuccessLoadLeaderboard(response: LeaderboardResponse) {
        // The text is set on every load, even when agreed, because the terms are hidden rather
        // than cleared.
        viewState.setTermsAndConditions(response.terms)
        // A null termsAgreed counts as not agreed, so the terms show in that case.
        viewState.isTermsAndConditionsVisible(response.termsAgreed != true)
        viewState.setAdapter(LeaderboardAdapter(response.collection))
    }
}
