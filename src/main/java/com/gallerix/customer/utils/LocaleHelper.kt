package com.gallerix.customer.utils

import android.content.Context
import com.gallerix.customer.model.enums.Language
import java.util.Locale

object LocaleHelper {

    /**
     * Switches the process to the chosen language. The code is the language's string form, the
     * same value the preferences keep.
     */
    fun setLanguage(context: Context, language: Language) {
        setLocale(context, language.toString())
    }

    /**
     * Screens created afterwards pick up the new locale; screens already shown keep theirs until
     * they are recreated.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
