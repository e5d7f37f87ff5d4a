/*
 * Maps text-type strings to constants; an unmatched string such as "url" falls back to TEXT.
 */
package com.synevik.library.ui.models.messages

enum class HcTextType(val value: String) {
    TEXT("text"),
    CODE("code"),
    LINK("link");

    companion object {
        fun fromValue(value: String): HcTextType = values().find {
            it.value == value
        } ?: HcTextType.TEXT
    }
}
