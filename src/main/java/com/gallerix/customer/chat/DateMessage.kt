package com.gallerix.customer.chat

import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar

/**
 * The date shown above a chat message, in the user's date format. It is empty when the message
 * has no time, or when a previous message is given and was sent the same day. Times are in
 * milliseconds.
 */
fun dateMessage(context: Context, createdAt: Long?, previousCreatedAt: Long?): String {
    if (createdAt == null) return ""
    if (previousCreatedAt != null && isSameDay(createdAt, previousCreatedAt)) return ""
    return DateFormat.getMediumDateFormat(context).format(createdAt)
}

private fun isSameDay(first: Long, second: Long): Boolean {
    val a = Calendar.getInstance().apply { timeInMillis = first }
    val b = Calendar.getInstance().apply { timeInMillis = second }
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
