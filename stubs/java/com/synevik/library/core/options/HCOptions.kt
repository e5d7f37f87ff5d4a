// Stand-in for the help-desk SDK's HCOptions (com.synevik.library, not served by the registry).
// The app passes either theme class; the stand-in draws no chat screen, so it keeps neither.
package com.synevik.library.core.options

class HCOptions private constructor() {

    class Builder {
        fun setTheme(theme: com.synevik.library.core.options.design.HCTheme) = this
        fun setTheme(theme: com.synevik.library.core.options.theme.HCTheme) = this

        fun build() = HCOptions()
    }
}
