/*
 * Keeps the server's record of this device's OneSignal push token current for logged-in users who
 * are not guests. tryToUpdatePushToken compares the OneSignal token with the stored one and, when
 * it differs or the last send did not succeed, stores it, clears isPushTokenSent and posts a
 * device registration. Only a successful response sets the flag back to true, so after an error
 * the next call sends again.
 */
package com.gallerix.customer.cloud_messages

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.onesignal.OneSignal
import com.gallerix.customer.App
import com.gallerix.customer.Preferences
import com.gallerix.customer.model.dto.profile.RegisterDeviceRequest
import com.gallerix.customer.model.enums.Language
import com.gallerix.customer.network.RestApi
import com.gallerix.customer.utils.isGuest
import com.gallerix.customer.utils.isUserLoggedIn
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class PushHelper @Inject constructor() {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var restApi: RestApi

    init {
        App.appComponent.inject(this)
    }

    fun tryToUpdatePushToken(context: Context? = null) {
        if (isUserLoggedIn(preferences) && !isGuest(preferences)) {
            val pushToken = OneSignal.User.pushSubscription.token
            Log.d("OneSignal", "PushToken: $pushToken")
            // Example: stored token A was sent and OneSignal now reports B, so B is saved and
            // sent; with A still current and the flag true, nothing is sent.
            if (pushToken != preferences.pushToken || !preferences.isPushTokenSent) {
                // Nothing is stored or sent while preferences.token is empty.
                if (!TextUtils.isEmpty(preferences.token)) {
                    preferences.pushToken = pushToken
                    // Cleared before the request so that an error or an interrupted request leaves
                    // the token marked unsent.
                    preferences.isPushTokenSent = false
                    sendPushToken(pushToken)
                }
            }
        }
    }

    private fun sendPushToken(pushToken: String) {
        Timber.d("sendPushToken")
        val registerDeviceRequest = RegisterDeviceRequest("ANDROID", pushToken, Language.selectedLanguage().serverValue)
        restApi.profileService.registerDevice(registerDeviceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = { successTokenUpdate() },
                        onError = { throwable -> handleError(throwable) }
                )
    }

    private fun successTokenUpdate() {
        Timber.d("successTokenUpdate")
        preferences.isPushTokenSent = true
    }

    /**
     * Logging is the only effect; isPushTokenSent stays false.
     */
    private fun handleError(throwable: Throwable) {
        Timber.e(throwable, "handleError")
    }
}
