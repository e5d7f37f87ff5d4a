package com.gallerix.customer.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide

object ImageHelper {

    /**
     * Crops the bitmap to the largest centred circle; the corners become transparent.
     */
    fun getCircularBitmap(bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, (size - bitmap.width) / 2f, (size - bitmap.height) / 2f, paint)
        return output
    }
}

/**
 * Loads the image at url; the placeholder shows while loading and when the url is missing or fails.
 */
fun ImageView.setImage(url: String?, @DrawableRes placeholderResId: Int = 0) {
    var request = Glide.with(this).load(url)
    if (placeholderResId != 0) {
        request = request.placeholder(placeholderResId).error(placeholderResId).fallback(placeholderResId)
    }
    request.into(this)
}

/**
 * Draws a (vector) drawable at its own size into a bitmap, tinted with the colour; null if the
 * drawable does not exist.
 */
fun vectorResToBitmap(@DrawableRes resId: Int, context: Context, @ColorRes tintResId: Int): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: return null
    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tintResId))
    val bitmap = Bitmap.createBitmap(
        maxOf(drawable.intrinsicWidth, 1), maxOf(drawable.intrinsicHeight, 1), Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
