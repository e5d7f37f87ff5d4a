package com.gallerix.customer.presenter

import android.content.ComponentName
import android.os.Build
import com.gallerix.customer.utils.isGuest
import com.gallerix.customer.view.MainView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The main screen's shell: sends guests to sign up, keeps the favorites badge current, and brings
 * up the prompts that belong to the whole screen rather than to one tab.
 */
@InjectViewState
class MainPresenter : BasePresenter<MainView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Huawei's power manager stops apps that are not marked protected, and their pushes with
        // them; the view offers the setting only where the component exists.
        if (Build.MANUFACTURER.equals("huawei", ignoreCase = true)) {
            viewState.showDeviceProtectedAlert(
                ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
            )
        }
        if (!isGuest(preferences())) {
            // The orders, order details and tracking screens open a tasker's chat only over a
            // connected socket, so the signed-in session connects it (logout disconnects it).
            if (!chatManager.isConnected) chatManager.connect()
            checkLeaderboard()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isGuest(preferences())) {
            loadFavoritesUnreadCount()
        }
    }

    /**
     * A guest has no account to show on these tabs, so they are sent to sign up.
     */
    fun checkGuest() {
        if (isGuest(preferences())) {
            viewState.openRegistrationScreen()
        }
    }

    /**
     * Stored as well as shown, because the More tab counts the same messages from the preference.
     */
    private fun loadFavoritesUnreadCount() {
        subscription += restApi().favoritesService.getFavoriteTaskers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { response ->
                val count = response.collection.sumOf { it.unreadMessagesCount }
                preferences().unreadFavoritesCount = count
                viewState.setFavoritesUnreadMessageCount(count)
            }, onError = { handleError(it) })
    }

    /**
     * The contest screen opens by itself only while a contest runs and the user has not yet
     * answered its terms.
     */
    private fun checkLeaderboard() {
        subscription += restApi().leaderboardService.getLeaderboard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { response ->
                if (response.active && response.termsAgreed == null) {
                    viewState.openLeaderboard()
                }
            }, onError = { handleError(it) })
    }
}
