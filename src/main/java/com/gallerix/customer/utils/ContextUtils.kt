package com.gallerix.customer.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import java.util.Locale

/**
 * Set correct localization for given [locale].
 *
 * You should call this method on the every moment when you need use
 * [Context.getString] or [Context.getResources].
 */
fun Context.getLocalizedString(@StringRes resId: Int, args: Array<out Any>, locale: Locale = Locale.getDefault()): String {
    // Works on a copy so the shared resources keep their locale; only the derived context uses the
    // new one.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    // A new context is built on every call, so each lookup pays for it.
    val localizedContext = createConfigurationContext(configuration)
    return localizedContext.getString(resId, *args)
}

/**
 * Hides keyboard if its opened. Use it when you need hide keyboard for a particular screen.
 */
fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view
    val viewForCurrentFocus = currentFocus
    // With no focused view, a fresh unattached View is used so currentFocus is never dereferenced;
    // it has no window token.
    inputMethodManager.hideSoftInputFromWindow(
        (viewForCurrentFocus ?: View(this)).windowToken, 0
    )
}

/**
 * Resolves a color resource to its color value.
 */
fun Context.color(@ColorRes res : Int) = ContextCompat.getColor(this, res)
