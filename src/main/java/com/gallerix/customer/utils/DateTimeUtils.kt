package com.gallerix.customer.utils

import android.content.Context
import android.text.format.DateFormat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Current date representation in the human readable medium date format.
 */
fun Date.inDateFormat(context: Context): String = DateFormat.getMediumDateFormat(context).format(this)

/**
 * Current date representation in the human readable long date format.
 */
fun Date.inLongDateFormat(context: Context): String = DateFormat.getLongDateFormat(context).format(this)

/**
 * Current date representation in the human readable time format.
 */
fun Date.inTimeFormat(context: Context): String = DateFormat.getTimeFormat(context).format(this)

/**
 * Current date representation in the human readable date & time format.
 */
fun Date.inDateTimeFormat(context: Context): String = "${this.inDateFormat(context)} ${this.inTimeFormat(context)}"

/**
 * Current date representation in the date format [INVERSED_DATE_FORMAT]
 */
fun Date.inInversedDateFormat(): String = SimpleDateFormat(INVERSED_DATE_FORMAT).format(this)

/**
 * Parse date to use it as [Date] instance. It is applicable only for [INVERSED_DATE_FORMAT].
 */
fun parseInversedDate(date: String): Date? {
    return try {
        // Non-lenient, so a day of 32 or a month of 13 fails and gives null instead of rolling
        // over.
        SimpleDateFormat(INVERSED_DATE_FORMAT).apply { isLenient = false }.parse(date)
    } catch (e: java.text.ParseException) {
        // Parse failures are reported as null, never thrown to the caller.
        e.printStackTrace()
        null
    }
}

/**
 * Current date representation in the date format [SERVER_WORKING_DAY_DATE]
 */
fun Date.inServerFormat(): String = SimpleDateFormat(SERVER_WORKING_DAY_DATE, Locale.ENGLISH).format(this)

/**
 * Current date representation in the human readable format "d MMMM"
 */
fun Date.inShortDateFormat():String = SimpleDateFormat("d MMMM").format(this)


fun Date.inOnlyYearFormat(context: Context):String = SimpleDateFormat("yyyy").format(this)

/**
 * Parse date to use it as [Date] instance. It is applicable only for [SERVER_WORKING_DAY_DATE].
 */
fun parseServerDate(date: String): Date? {
    return try {
        // Lenient by default, so an out-of-range day rolls into the next month rather than giving
        // null.
        SimpleDateFormat(SERVER_WORKING_DAY_DATE, Locale.getDefault()).parse(date)
    } catch (e: java.text.ParseException) {
        e.printStackTrace()
        null
    }
}


fun parseServerDateFormat(date: Long): Date {
    // Input is seconds since the epoch and Date takes milliseconds, e.g. 1_000 becomes 1_000_000.
    return Date(date * 1000)
}

/**
 * Get current date timezone representation with +0000 format.
 *
 * @return timezone if [SimpleDateFormat] was created correctly
 * else it will return "+0000".
 */
fun Date.timeZone(): String = try { SimpleDateFormat(TIME_ZONE_FORMAT).format(this) } catch (e: Exception) { "+0000" }

/**
 * Time passed since this moment (epoch millis) as "H:mm:ss"; hours keep counting past a day.
 */
fun Long.inTimerFormat(): String = formatTimerMillis(System.currentTimeMillis() - this)

/**
 * Time left until this moment (epoch millis) as "H:mm:ss"; a moment already passed shows zero.
 */
fun Long.inTimerLeftFormat(): String = formatTimerMillis(this - System.currentTimeMillis())

private fun formatTimerMillis(millis: Long): String {
    val totalSeconds = maxOf(millis, 0L) / 1000
    return String.format(
        Locale.ENGLISH, "%d:%02d:%02d", totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60
    )
}

/**
 * Server dates are year first, inversed dates day first; both use two-digit day and month.
 */
const val SERVER_WORKING_DAY_DATE = "yyyy-MM-dd"
const val INVERSED_DATE_FORMAT = "dd-MM-yyyy"
const val TIME_ZONE_FORMAT = "Z"
