package com.gallerix.customer.model.enums

import java.util.Locale

/**
 * App languages. toString gives the code stored in Preferences.language and sent as
 * Accept-Language; serverValue is the same code for the device registration.
 */
enum class Language(val serverValue: String) {
    GEORGIAN("ka"),
    ENGLISH("en"),
    RUSSIAN("ru");

    override fun toString() = serverValue

    companion object {
        /** The language of the current default locale (LocaleHelper sets it); Georgian otherwise. */
        fun selectedLanguage(): Language =
            values().find { it.serverValue == Locale.getDefault().language } ?: GEORGIAN
    }
}
