/*
 * Presenter for the profile details screen. It always draws the profile from the local Realm copy
 * and refreshes that copy from the server on every resume and pull-to-refresh. Network results are
 * saved to Realm first and the view is then redrawn from the database, so the screen reads from
 * only one source. It also routes the edit and password clicks, and after the user confirms it
 * sends one deactivation request whose success sets the stored login status to "DEACTIVATED".
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.dto.profile.ProfileResponse
import com.gallerix.customer.realm_repos.getProfile
import com.gallerix.customer.realm_repos.saveProfile
import com.gallerix.customer.view.ProfileDetailsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ProfileDetailsPresenter : BasePresenter<ProfileDetailsView>() {
    private var deactivatedAccountDisposable: Disposable? = null
    /**
     * Reads Realm on every access, so reads made after saveProfile see the new row; null means no
     * profile has been cached yet.
     */
    private val profile: ProfileRealm?
        get() = realm.getProfile()

    override fun onResume() {
        super.onResume()
        // The cached profile is drawn at once, before the network request, so the screen is not
        // empty while it loads.
        updateProfileView()
        tryLoadProfile()
    }

    fun onRefresh() {
        tryLoadProfile()
    }

    fun onChangePasswordClick() {
        viewState.openChangePasswordScreen()
    }

    fun onDeactivateAccountClick() {
        viewState.openDeactivateAccountConfirmationDialog()
    }

    fun onDeactivateAccountConfirmed() {
        tryDeactivateAccount()
    }

    private fun tryDeactivateAccount() {
        // A request still in flight blocks a second tap, while a finished or cancelled one lets a
        // new request start.
        if (deactivatedAccountDisposable != null && !deactivatedAccountDisposable!!.isDisposed) return
        deactivatedAccountDisposable = restApi()
                .profileService
                .deactivateAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onSuccess = {
                            preferences().loginStatus = "DEACTIVATED"
                        },
                        onError = { handleError(it) }
                )
        // The same disposable is also held by the shared subscription, so it is disposed along
        // with the other requests.
        subscription.add(deactivatedAccountDisposable!!)
    }

    fun onEditProfileClick() {
        viewState.openEditProfileScreen()
    }

    private fun updateProfileView() {
        profile?.let { viewState.setupProfileInfo(it) }
    }

    private fun tryLoadProfile() {
        // Errors are fully handled in doOnError, and the empty onError only keeps RxJava from
        // reporting them as unhandled.
        subscription.add(restApi()
                .profileService
                .getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.setErrorVisibility(false)
                    // The spinner appears only when nothing is cached; otherwise the old profile
                    // stays visible during the refresh.
                    if (profile == null) viewState.setProgressVisibility(true)
                }
                .doOnError {
                    viewState.setProgressVisibility(false)
                    handleError(it)
                    // The full error view replaces content only when there is no cached profile to
                    // fall back on.
                    if (profile == null) viewState.setErrorVisibility(true)
                }
                .doOnSuccess { viewState.hideProgress() }
                .subscribeBy(
                        onSuccess = { onSuccessLoadProfile(it) },
                        onError = {}
                ))
    }

    private fun onSuccessLoadProfile(response: ProfileResponse) {
        // A response without a profile leaves both the cache and the view unchanged.
        response.profile?.let {
            val profileRealm = ProfileRealm.fromDto(it)
            realm.saveProfile(profileRealm)

            updateProfileView()
        }
    }
}
