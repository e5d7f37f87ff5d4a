/*
 * Provides a Context extension that builds a vertical LinearLayoutManager, optionally in reverse
 * order.
 */
package com.gallerix.customer.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

fun Context.verticalLinearLayoutManager(
    reverseLayout: Boolean = false
): LinearLayoutManager {
    return LinearLayoutManager(this, LinearLayoutManager.VERTICAL, reverseLayout)
}
