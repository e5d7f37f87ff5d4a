// Stand-in for the help-desk SDK's SyneVikExt (com.synevik.library, not served by the registry).
package com.synevik.library.core

import com.google.firebase.messaging.RemoteMessage

object SyneVikExt {

    /** No help-desk server exists in this build, so no push is one of its messages. */
    fun isSyneVikMessage(message: RemoteMessage): Boolean = false
}
