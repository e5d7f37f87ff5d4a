// Stand-in for the help-desk SDK's entry point SyneVik (com.synevik.library, not served by the
// registry; its other files in src/main/java/com/synevik are partial and stay out of the build).
// There is no help-desk chat screen here: opening one reports an error through the callback.
package com.synevik.library.core

import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.core.options.HCOptions
import com.synevik.library.core.models.user.HCUser

object SyneVik {

    const val CHAT_UNAVAILABLE = "Help-desk chat is not available in this build"

    /** The user that the app set last; cleared by logout, as the SDK forgets its session. */
    var user: HCUser? = null
        private set

    fun updateUser(user: HCUser) {
        this.user = user
    }

    fun <T> showChatScreen(options: HCOptions, callback: Callback<T>) {
        callback.onError(CHAT_UNAVAILABLE)
    }

    /** Never reached: SyneVikExt recognises no push as the help desk's. */
    fun showNotification(message: RemoteMessage) {
    }

    fun logout() {
        user = null
    }
}
