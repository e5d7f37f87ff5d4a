// Stand-in for the help-desk SDK's HCTheme in options.design (com.synevik.library, not served by
// the registry): a main colour given as a colour resource, and the dark flag.
package com.synevik.library.core.options.design

import androidx.annotation.ColorRes

class HCTheme private constructor(@ColorRes val androidColorId: Int, val dark: Boolean) {

    class Builder(@ColorRes private val androidColorId: Int, private val dark: Boolean) {
        fun build() = HCTheme(androidColorId, dark)
    }
}
