// Stand-in for the help-desk SDK's HCTheme in options.theme (com.synevik.library, not served by
// the registry): a main colour given as a colour value, and the dark flag.
package com.synevik.library.core.options.theme

import androidx.annotation.ColorInt

class HCTheme private constructor(@ColorInt val mainColor: Int, val dark: Boolean) {

    class Builder(@ColorInt private val mainColor: Int, private val dark: Boolean) {
        fun build() = HCTheme(mainColor, dark)
    }
}
