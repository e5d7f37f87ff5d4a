/*
 * Drives the profile screen by fetching the profile, saved addresses and payment cards from the
 * REST API when the presenter is created and again on every resume. Each request runs on the IO
 * scheduler, delivers on the main thread and is added to the base presenter's shared subscription.
 * Each result is reduced to one display value. The profile is saved to Realm and then shown, one
 * address line is picked, and the first card is shown masked. Logout clears the OneSignal identity
 * before running the shared logout routine.
 */
package com.gallerix.customer.presenter

import com.onesignal.OneSignal
import com.gallerix.customer.R
import com.gallerix.customer.model.db.CardRealm
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.dto.address.AddressesResponse
import com.gallerix.customer.model.dto.profile.ProfileResponse
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.realm_repos.saveProfile
import com.gallerix.customer.utils.logout
import com.gallerix.customer.view.MainProfileView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class MainProfilePresenter : BasePresenter<MainProfileView>() {

    private val profile: ProfileRealm by lazy {
        realm.getProfile()
    }

    private var favoriteAddress: String? = ""

    init {
        tryLoadProfile()
        tryLoadAddresses()
        getLoadCardsSingle()
    }

    /**
     * Reloads all three sources so changes made on other screens show when the user returns.
     */
    override fun onResume() {
        super.onResume()
        tryLoadProfile()
        tryLoadAddresses()
        getLoadCardsSingle()
    }

    /**
     * Errors reach handleError through doOnError. The empty onError stops RxKotlin from rethrowing
     * them, and the progress indicator is hidden only on success.
     */
    fun tryLoadProfile() {
        subscription.add(
            restApi().profileService.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnError(this::handleError)
                .doOnSuccess { viewState.hideProgress() }
                .subscribeBy(
                    onSuccess = this::onSuccessLoadProfile,
                    onError = { }
                )
        )
    }

    fun tryLoadAddresses() {
        subscription.add(
            restApi().addressService.getAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { viewState.hideProgress() }
                .subscribeBy(
                    onSuccess = this::onSuccessLoadAddress,
                    onError = { }
                )
        )
    }

    /**
     * Progress is shown on subscribe and hidden after success or failure. A null card collection
     * becomes an empty list, which shows the add-card prompt.
     */
    fun getLoadCardsSingle() {
        subscription.add(
            restApi().billingService.getCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .doOnError(::handleError)
                .subscribeBy(
                    onSuccess = { this.onSuccessLoadCards(it.collection?.map { CardRealm.fromDto(it) }.orEmpty()) },
                    onError = { }
                )
        )
    }

    private fun onSuccessLoadAddress(address: AddressesResponse) {
        // Each load starts over, so a favorite deleted since the last one is not shown.
        favoriteAddress = ""
        // Every entry and its favorite flag must be non-null, or the double-bang throws. If
        // several entries are favorites, the last one wins: with favorite flags [false, true,
        // true], the third address is shown.
        address.collection?.forEach {
            if (it!!.favorite!!) {
                favoriteAddress = it.address!!
            }
        }
        // A favorite whose address is an empty string also lands here and is treated as no
        // favorite.
        if (favoriteAddress!!.isEmpty()) {
            // No favorite: show the first address, or the "add address" prompt
            viewState.setupAddress(address.collection?.firstOrNull()?.address ?: applicationContext().getString(R.string.add_address))
        } else {
            viewState.setupAddress(favoriteAddress ?: applicationContext().getString(R.string.add_address))
        }
    }

    private fun onSuccessLoadProfile(response: ProfileResponse) {
        // A response with no profile object saves nothing and leaves the view unchanged.
        response.profile?.let {
            realm.saveProfile(ProfileRealm.fromDto(it))
            viewState.setupMainProfile(response)
        }
    }

    private fun onSuccessLoadCards(it: List<CardRealm>) {
        // Only the first card is shown, with the first two and last four characters kept. For
        // example, "4111111111111111" becomes "41** **** **** 1111". take and takeLast do not
        // throw on shorter numbers.
        if (it.isNotEmpty()) {
            it.first().number.let { number ->
                viewState.setupCard(number.take(2) + "** **** **** " + number.takeLast(4))
            }
        } else {
            viewState.setupCard(applicationContext().getString(R.string.add_new_payment_card))
        }
    }

    /**
     * The returned stream is subscribed directly, not added to the shared subscription. Only its
     * errors are acted on.
     */
    fun logoutConfirm() {
        OneSignal.logout()
        logout(preferences(), restApi(), applicationContext(), chatManager, this)
            .subscribeBy(
                onError = { handleError(it) }
            )
    }
}
