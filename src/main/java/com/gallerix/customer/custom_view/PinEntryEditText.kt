package com.gallerix.customer.custom_view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * The field for a verification code: digits only, at most CODE_LENGTH of them, spread apart so
 * each reads as its own box. The screens verify the code once CODE_LENGTH digits are typed.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        isSingleLine = true
        gravity = Gravity.CENTER
        letterSpacing = DIGIT_SPACING_EM
        hint = "-".repeat(CODE_LENGTH)
    }

    companion object {
        const val CODE_LENGTH = 4
        private const val DIGIT_SPACING_EM = 1f
    }
}
