package com.gallerix.customer.cloud_messages

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.core.SyneVik
import com.synevik.library.core.SyneVikExt

class SyneVikMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Only payloads SyneVikExt recognises produce a notification; all others get nothing
        // beyond the base class handling.
        if (SyneVikExt.isSyneVikMessage(message)) {
            SyneVik.showNotification(message)
        }
    }
}
