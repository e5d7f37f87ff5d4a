/*
 * Keeps process-wide session state and runs sign-out. logout calls the server with the push token.
 * On success it marks the session logged out, runs the local teardown in appLogout, disconnects
 * chat, then completes on the main thread. logoutWithoutServer runs only that teardown, on the io
 * scheduler. The teardown clears preferences and Realm, signs out of Facebook and Google, deletes
 * the Firebase token, hides notifications and logs out of SyneVik.
 */
package com.gallerix.customer.utils

import android.content.Context
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.synevik.library.core.SyneVik
import com.gallerix.customer.Preferences
import com.gallerix.customer.R
import com.gallerix.customer.chat.ChatManager
import com.gallerix.customer.cloud_messages.NotificationDisplayHelper
import com.gallerix.customer.network.RestApi
import com.gallerix.customer.network.error_handling.ApiErrorListener
import com.gallerix.customer.network.error_handling.handleNetworkError
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

var isAddresFor: String = "ADD"

var isForSave: Boolean = true

/**
 * Set when a logout finishes; process-wide only, so a fresh start counts as not logged out again.
 */
private var loggedOut = false

fun isLoggedOut(): Boolean = loggedOut

fun setLoggedOut(value: Boolean) {
    loggedOut = value
}

/**
 * A guest holds a token from the guest login; once a real login replaces the token, the session is
 * no longer a guest one.
 */
fun isGuest(prefs: Preferences): Boolean = prefs.isGuest

/**
 * A signed-in user with a real account: a token that is not the guest one.
 */
fun isAuthorized(prefs: Preferences): Boolean = prefs.token.isNotEmpty() && !prefs.isGuest

/**
 * Stores the guest login token both as the request token and as the guest marker.
 */
fun setGuestSession(prefs: Preferences, token: String) {
    prefs.token = token
    prefs.guestToken = token
}

/**
 * True for any stored token, so a guest session counts as logged in here, unlike isAuthorized.
 */
fun isUserLoggedIn(
    prefs: Preferences
): Boolean {
    return prefs.token.isNotEmpty()
}

fun logout(
    prefs: Preferences,
    restApi: RestApi,
    context: Context,
    chatManager: ChatManager,
    apiErrorListener: ApiErrorListener
): Single<Any> {
    // The inner subscription is not returned, and a failed server call goes only to
    // handleNetworkError, so in that case the returned Single emits nothing.
    return Single.create { emitter ->
        restApi.profileService
            .logout(
                pushToken = prefs.pushToken
            )
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Set before the local teardown runs, so it stays true even if that teardown then
                // fails.
                setLoggedOut(true)
                // This chain has no subscribeOn of its own, so it runs on the io thread that
                // delivered the server success.
                appLogout(prefs, context)
                    .subscribeBy(
                            onSuccess = {
                                chatManager.disconnect {
                                    // Success is posted to the main looper only after chat reports
                                    // that it has disconnected.
                                    context.runOnUiThread {
                                        emitter.onSuccess("")
                                    }
                                }
                            },
                            onError = {
                                emitter.onError(it)
                            }
                    )
            }
            .subscribeBy(
                    onError = {
                        handleNetworkError(
                                context,
                                it,
                                apiErrorListener
                        )
                    }
            )
    }
}

fun logoutWithoutServer(
    prefs: Preferences,
    context: Context
): Single<Any>{
    return appLogout(prefs, context)
            .subscribeOn(Schedulers.io())
}


internal fun appLogout(
        prefs: Preferences,
        context: Context
): Single<Any> {
    // Steps run in this order on subscription, and an exception in any step skips the rest and
    // fails the Single.
    return Single.just("")
        .map {
            prefs.clearUserPreferences()
        }
        .map {
            // use closes the Realm instance after the transaction deletes every stored object.
            Realm.getDefaultInstance().use {
                it.executeTransaction {
                    it.deleteAll()
                }
            }
        }
        .map {
            LoginManager.getInstance().logOut()
        }
        .map {
            googleLogout(context)
        }
        .map {
            FirebaseMessaging.getInstance().deleteToken()
        }
        .map {
            NotificationDisplayHelper.hideAllNotifications(
                    context
            )
        }
        .map {
            SyneVik.logout()
        }
}

private fun googleLogout(
        context: Context
) {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.server_client_id))
            .requestEmail()
            .build()

    val googleSignInClient = GoogleSignIn.getClient(context, gso)
    // The Task that signOut returns is not awaited, so the chain moves on before Google sign-out
    // completes.
    googleSignInClient.signOut()
}
