/*
 * Presenter for the promo codes list. It owns the adapter, hands it to the view at construction
 * and fills it from the profile's promocodes field. The field is fetched once at start and again
 * after each code the user adds. Both requests show progress while running and pass errors to
 * handleError.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.adapter.SimplePromoAdapter
import com.gallerix.customer.model.data.PromoCode
import com.gallerix.customer.view.PromoCodesView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class PromoCodesPresenter :
        BasePresenter<PromoCodesView>(), SimplePromoAdapter.OnPromoCodeSelectedListener {
    private val adapter = SimplePromoAdapter()

    fun getPromoCodes() {
        // Errors hide progress and are passed to handleError.
        subscription.add(restApi()
                .profileService
                .getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onSuccess = { profile ->
                            val promoCodes = profile.profile?.promocodes
                            if (!promoCodes.isNullOrEmpty()) {
                                // The adapter is rewritten only when codes arrive. A null or empty
                                // list keeps any earlier rows and only switches on the empty view.
                                adapter.clear()
                                adapter.addAll(promoCodes)
                            }
                            viewState.emptyView(promoCodes.isNullOrEmpty())
                        },
                        onError = { handleError(it) }
                ))
    }

    /**
     * Selection takes no action here.
     */
    override fun onPromoCodeSelected(promoCode: PromoCode, position: Int) {
    }

    /**
     * Adds the typed code to the profile. The server answers with the profile, whose codes then
     * replace the list; a code it refuses comes back as an error message.
     */
    fun savePromoCode(promoCode: String?) {
        // Null, empty or whitespace-only input sends no request, and other input is trimmed first,
        // so "  AB1 " is sent as "AB1".
        if (promoCode.isNullOrBlank()) return
        subscription.add(restApi()
                .profileService
                .addPromoCode(promoCode.trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onSuccess = { profile ->
                            val promoCodes = profile.profile?.promocodes.orEmpty()
                            adapter.clear()
                            adapter.addAll(promoCodes)
                            viewState.emptyView(promoCodes.isEmpty())
                        },
                        onError = { handleError(it) }
                ))
    }

    init {
        // The adapter is attached before the first load, so rows added by getPromoCodes appear in
        // the view.
        viewState.setAdapter(adapter)
        getPromoCodes()
    }
}
