/*
 * Drives the blocked-user screen: it clears the blocked-customer notification when created,
 * reloads the login status and support chat on resume and on refresh, routes the support button,
 * and logs the user out.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.chat.repos.getSupportChat
import com.gallerix.customer.cloud_messages.NotificationDisplayHelper
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.utils.logout
import com.gallerix.customer.view.BlockedUserView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

@InjectViewState
class BlockedUserPresenter : BasePresenter<BlockedUserView>() {

    init {
        NotificationDisplayHelper.hideCustomerBlockedNotification(applicationContext())
    }

    override fun onResume() {
        super.onResume()
        loadCurrentStatus()
        loadSupportChat()
    }

    fun onRefresh() {
        loadCurrentStatus()
        loadSupportChat()
    }

    fun onSupportClick() {
        // Reads the support chat from the local realm; a null chat or one that support has not
        // answered opens the support form with the BLOCKED complaint type instead of the chat.
        val supportChat = realm.getSupportChat()
        if(supportChat?.isSupportAnswered == true) {
            viewState.openChat(supportChat.id)
        } else {
            viewState.openSupport(ComplaintType.BLOCKED)
        }
    }

    fun onLogoutClicked() {
        // Passes this presenter along to logout; progress wraps the call and errors go to
        // handleError.
        logout(preferences(), restApi(), applicationContext(), chatManager, this)
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(
                        onSuccess = {},
                        onError = { handleError(it) }
                )
    }

    private fun loadCurrentStatus() {
        // Stores the returned status in preferences; nothing on screen changes here.
        restApi().profileService.getStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = { preferences().loginStatus = it.status },
                        onError = { handleError(it) }
                )
    }
}
