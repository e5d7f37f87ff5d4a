package com.gallerix.customer.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.RectF
import android.util.DisplayMetrics

import com.gallerix.customer.R

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Get device width in pixels.
 */
fun Activity.deviceWidthPx(): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

/**
 * Get device width in DP.
 */
fun Activity.deviceWidthDp(): Float {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels.getPx2dp()
}

/**
 * Get device height in pixels.
 */
fun Activity.deviceHeightPx(): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

/**
 * Get device height in DP.
 */
fun Activity.deviceHeightDp(): Float {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels.getPx2dp()
}

/**
 * The screen size in dp, read as a property. It lives here because next to getScreenRectDp its
 * getter would clash with that function.
 */
val screenRectDp: RectF
    get() = getScreenRectDp()

/**
 * Makes the status and navigation bars transparent. The screens keep fitting the system windows:
 * their action bar would otherwise leave its height to content that does not pad for it, and the
 * content would start beneath the bar.
 */
@Suppress("DEPRECATION")
fun transparentStatusAndNavigation(activity: Activity) {
    val window = activity.window
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

/**
 * The wizard has four steps and the circular bar runs from 0 to 100, so step 2 gives 50.
 */
fun setProgressBarNumber(progressQuantity: Int): Float = progressQuantity * 100f / 4

fun Float.isInteger(): Boolean = this % 1f == 0f

/**
 * Whole values lose their decimals, e.g. 10.0 gives "10" and 12.5 stays "12.5".
 */
fun Float.formatNumber(): String = if (isInteger()) toInt().toString() else toString()

fun formatNumber(value: Number): String = value.toFloat().formatNumber()

/**
 * Returns given price with the given currency sign (lari by default).
 */
fun formatPrice(price: Float, currency: String = "\u20be"): String {
    // When isInteger holds the decimals are dropped, e.g. 12.0 shows as "12 ₾".
    val priceString = if (price.isInteger()) {
        val roundedValue = abs(price.toInt())
        "$roundedValue $currency"
    } else {
        // %s prints the Float as is, e.g. 12.5 gives "12.5 ₾".
        String.format("%s $currency", abs(price))
    }
    // The sign goes in front of the formatted absolute value, e.g. -3.0 gives "-3 ₾".
    if (price < 0) {
        return "-$priceString"
    }
    return priceString
}

fun getAvatarPlaceholder(gender: String): Int {
    return when (gender) {
        "FEMALE" -> R.drawable.ic_notification_avatar_placeholder
        else -> R.drawable.ic_notification_avatar_placeholder
    }
}

fun displayRating(rating: Float?, digitsAfterPoint: Int = 1): String {
    return if (rating != null) {
        // Rounds half up at the given digits, e.g. 4.26 with one digit is 42.6, then 43, then 4.3.
        val denominator = 10.0.pow(digitsAfterPoint)
        val roundedValue =
            ((rating * denominator).roundToInt()).toDouble() / denominator
        // Convert 1.0 to "1" but let 1.3 stay as it is.
        val strippedValue = if (roundedValue.toFloat().isInteger()) {
            "${roundedValue.roundToInt()}"
        } else {
            "${roundedValue.toFloat()}".trimEnd('0')
        }

        // A null rating is shown as an em dash instead.
        strippedValue
    } else "—"
}

fun displayFullName(firstName: String, lastName: String): String {
    return "$firstName $lastName"
}

fun displayPhoneNumber(phoneNumber: String): String {
    // Only the first run of 12 consecutive digits is reformatted, e.g. 123456789012 becomes "+123
    // 456 789 012"; otherwise the input is returned unchanged.
    return phoneNumber.replaceFirst(
        "(\\d{3})(\\d{3})(\\d{3})(\\d{3})".toRegex(),
        "+$1 $2 $3 $4"
    )
}

/**
 * Convert gender value [String] received from API to the corresponding string resource id.
 */
fun getGenderResId(gender: String): Int {
    return when (gender) {
        "FEMALE" -> R.string.gender_female
        "MALE" -> R.string.gender_male
        else -> R.string.gender_not_specified
    }
}

/** The quantity and its unit, e.g. "2 pcs"; with no unit the quantity alone, e.g. "3". */
fun displayQuantity(unit: String?, quantity: Int): String = "$quantity${unit?.let { " $it" } ?: ""}"

fun displayQuantityTaskName(unit: String?, quantity: Int, taskName: String): String {
    // A quantity of exactly 1 shows the bare task name with no suffix.
    return if (quantity != 1) "${taskName} (${displayQuantity(unit, quantity)})"
    else taskName
}

/**
 * Input shorter than four characters is shown whole after the mask.
 */
fun displayCardNumber(number: String): String = "**** ${number.takeLast(4)}"
