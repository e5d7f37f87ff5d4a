/*
 * Supplies the text shown on the terms screen from one of four sources. Terms and cancellation
 * policy are fetched from the API, with progress shown while the request runs and the body passed
 * as a string to onContentReceived; the privacy policy is a fixed URL for the web view, and the
 * marketing text comes from a string resource.
 */
package com.gallerix.customer.presenter

import android.annotation.SuppressLint
import android.util.Log

import com.gallerix.customer.view.TermsAndConditionsNewView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
@Suppress("unused")
class TermsAndConditionsNewPresenter: BasePresenter<TermsAndConditionsNewView>()
{
	//region Web requests
	@SuppressLint("CheckResult")
    fun tryLoadTermsAndConditions()
	{
		subscription.add(restApi().miscService.getTermsAndConditionsNew()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { viewState.showProgress() }
			.doAfterTerminate { viewState.hideProgress() }
			.subscribeBy({ it.printStackTrace();
				// Failures are printed, logged with their message or with toString when there is
				// no message, then passed to handleError.
				Log.e("TermsAndConditionsNew",it.localizedMessage ?: it.toString())
				handleError(it) }) { viewState.onContentReceived(it.string()) })
	}
    @SuppressLint("CheckResult")
	fun tryLoadCancellationPolicy()
	{
		subscription.add(restApi().miscService.getCancellationPolicy()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { viewState.showProgress() }
			.doAfterTerminate { viewState.hideProgress() }
			.subscribeBy({
				it.printStackTrace();Log.e("TermsAndConditionsNew",it.localizedMessage ?: it.toString()) ; handleError(it) }) { viewState.onContentReceived(it.string()) })
	}
	//endregion

	fun tryLoadPrivacyPolicy()
	{
		viewState.displayUrlInWebView("https://about.example/privacy")
	}

	fun tryLoadMarketingPolicy()
	{
		viewState.loadFromStringResourceSpanned(com.gallerix.customer.R.string.marketing_notifications_conditions)
	}
}
