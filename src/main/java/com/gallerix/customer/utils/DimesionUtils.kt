/*
 * Converts between pixels and dp with the system display density, and gives the screen size in dp.
 */
package com.gallerix.customer.utils

import android.content.res.Resources
import android.graphics.RectF
import android.util.DisplayMetrics

import kotlin.math.roundToInt

fun getScreenRectDp(): RectF {
    val width = displayMetrics.widthPixels.getPx2dp()
    val height = displayMetrics.heightPixels.getPx2dp()

    return RectF(0f, 0f, width, height)
}

fun Number.getPx2dp(): Float {
    return this.toFloat() / displayMetrics.density
}

fun Number.getDp2px(): Int {
    // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5, which gives 28.
    return (this.toFloat() * displayMetrics.density).roundToInt()
}

/**
 * Pixels for the given dp, unrounded, so callers pick their own rounding.
 */
fun dpToPx(dp: Number): Float = dp.toFloat() * displayMetrics.density

fun Int.dpToPx(): Float = dpToPx(toFloat())

/**
 * Read from system resources on first use, then kept for the process.
 */
private val displayMetrics: DisplayMetrics by lazy {
    Resources.getSystem().displayMetrics
}
