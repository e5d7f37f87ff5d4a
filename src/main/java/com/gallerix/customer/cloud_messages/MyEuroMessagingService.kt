/*
 * Receives Firebase push tokens and messages through the EuroMessage base service. A new token
 * goes to the base class and to EuroMobileManager, is saved in a Preferences built over a private
 * shared-preferences file, and is registered with the server through a new RestApi. Incoming
 * messages reach the base class only when their data holds a non-empty "emPushSp" value.
 */
package com.gallerix.customer.cloud_messages

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.gallerix.customer.Preferences
import com.gallerix.customer.model.dto.profile.RegisterDeviceRequest
import com.gallerix.customer.model.enums.Language
import com.gallerix.customer.network.RestApi
import euromsg.com.euromobileandroid.EuroMobileManager
import euromsg.com.euromobileandroid.service.EuroFirebaseMessagingService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class MyEuroMessagingService : EuroFirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        EuroMobileManager.getInstance().subscribe(token, this)

        val preferences = Preferences(getSharedPreferences("com.gallerix.customer_preferences", Context.MODE_PRIVATE))
        preferences.pushToken = token

        val restApi = RestApi(this, preferences)

        // Runs on the io scheduler and both callbacks are empty, so a failed registration is
        // neither retried nor recorded; isPushTokenSent is not touched here.
        restApi.profileService.registerDevice(RegisterDeviceRequest("ANDROID", token, Language.selectedLanguage().serverValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = {

                        },
                        onError = {

                        }
                )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("SyneVikMessage",remoteMessage.data.toString())
        val transactionId = remoteMessage.data.get("emPushSp")
        // A message without this key, or with an empty value, is logged above and then dropped
        // without any base handling.
        if(transactionId.isNullOrEmpty())
        {
            return;
        }
        super.onMessageReceived(remoteMessage)
    }
}
