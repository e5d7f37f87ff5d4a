package com.gallerix.customer.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup

/*
 * Window layouts of the app's dialog fragments, applied once the dialog window exists (onStart or
 * onResume). The window background goes transparent so the layout's own rounded background shows.
 */

/**
 * The add-service dialogs cover the whole screen.
 */
fun Dialog.dialogFragmentAddServiceCategoryLayoutParams(context: Context) {
    setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
}

/**
 * The non-extension forms get other JVM names, since they would clash with the extensions' static
 * methods.
 */
@JvmName("applyAddServiceCategoryLayoutParams")
fun dialogFragmentAddServiceCategoryLayoutParams(dialog: Dialog, context: Context) {
    dialog.dialogFragmentAddServiceCategoryLayoutParams(context)
}

/**
 * The edit dialogs are full-width sheets at the bottom, as tall as their content.
 */
fun dialogFragmentEditPaymentLayoutParams(dialog: Dialog, context: Context) {
    dialog.setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}

fun dialogFragmentEditDateTimesLayoutParams(dialog: Dialog, context: Context) {
    dialog.setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}

fun Dialog.dialogFragmentEditAddressLayoutParams(context: Context) {
    setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}

private fun Dialog.setWindowLayout(width: Int, height: Int, gravity: Int) {
    window?.apply {
        setLayout(width, height)
        setGravity(gravity)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
