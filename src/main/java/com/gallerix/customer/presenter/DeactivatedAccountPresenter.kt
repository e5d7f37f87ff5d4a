/*
 * Presenter for the deactivated-account screen. On resume and on refresh it fetches the account
 * status into preferences and loads the support chat. The support button opens an existing chat
 * once support has answered, and otherwise starts a new complaint. Activation and logout run as
 * background requests with progress shown on the view. The status and activation requests run on
 * the io scheduler, deliver on the main thread, are added to the presenter's subscription, and
 * send errors to handleError.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.chat.repos.getSupportChat
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.utils.logout
import com.gallerix.customer.view.DeactivatedAccountView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class DeactivatedAccountPresenter : BasePresenter<DeactivatedAccountView>() {

    override fun onResume() {
        super.onResume()
        loadCurrentStatus()
        loadSupportChat()
    }

    fun onRefresh() {
        loadCurrentStatus()
        loadSupportChat()
    }

    private fun loadCurrentStatus() {
        // Stores the returned status in preferences().loginStatus, and hides progress whether the
        // call succeeds or fails.
        subscription += restApi().profileService.getStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onSuccess = { response ->
                            preferences().loginStatus = response.status
                        },
                        onError = ::handleError
                )
    }
    fun onSupportClick(){
        val supportChat = realm.getSupportChat()
        // An existing chat is reused only when it is present and support has answered it;
        // otherwise a new support request tagged DEACTIVATED is opened.
        if(supportChat!=null&&supportChat.isSupportAnswered)
            viewState.openChat(supportChat.id)
        else {
            viewState.openSupport(ComplaintType.DEACTIVATED)
        }
    }
    fun onActivateClicked() {
        // Progress is hidden here only on error, because on success the status reload hides it
        // through its own doAfterTerminate.
        subscription += restApi().profileService.activateAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doOnError { viewState.hideProgress() }
                .subscribeBy(
                        onSuccess = { onSuccessActivateAccount() },
                        onError = ::handleError
                )
    }

    private fun onSuccessActivateAccount() {
        // Reloading the status writes the post-activation loginStatus and ends the progress
        // started by activation.
        loadCurrentStatus()
    }

    fun onLogoutClicked() {
        // Shows progress for the whole logout call; the success handler is empty.
        logout(preferences(), restApi(), applicationContext(),chatManager,this)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(onSuccess = {}, onError = ::handleError)
    }
}
