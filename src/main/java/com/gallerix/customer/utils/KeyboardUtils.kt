/*
 * Declares keyboard helpers that take a context or activity plus a view, but as written every call
 * has no effect.
 */
package com.gallerix.customer.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText

fun showKeyboard(context: Context?, ettext: EditText){
}
fun showKeyboardWithCursor(context: Context?, et: EditText){
}
fun tryToHideKeyboard(activity: Activity, view: View) {
}

fun hideSoftKeyboard(activity: Activity?){
}
