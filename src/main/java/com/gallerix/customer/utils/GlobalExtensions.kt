package com.gallerix.customer.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Locale

fun Context.runOnUiThread(run: () -> Unit) {
    // This always posts, even on the main thread, so run executes later, never inline.
    Handler(Looper.getMainLooper()).post {
        run.invoke()
    }
}

/**
 * Upper-cases the first letter of every space-separated word, e.g. "5 jan, mon" gives
 * "5 Jan, Mon"; the rest of each word is kept as it is.
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }
