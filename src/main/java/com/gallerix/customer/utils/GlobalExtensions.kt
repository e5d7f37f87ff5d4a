package com.gallerix.customer.utils

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.runOnUiThread(run: () -> Unit) {
    // This always posts, even on the main thread, so run executes later, never inline.
    Handler(Looper.getMainLooper()).post {
        run.invoke()
    }
}
