/*
 * EditText that uses one text size while empty, so the hint can have its own size, and another
 * once it holds text. Each constructor registers an afterTextChanged callback that switches
 * between hintTextSize and realTextSize in pixels; the constructors that take attrs then read
 * hintTextSize from the CustomEditText styleable and apply it at once if the field starts empty.
 */
package com.gallerix.customer.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.textfield.TextInputEditText
import com.gallerix.customer.R
import com.gallerix.customer.utils.afterTextChanged

open class CustomEditText : TextInputEditText {

    /**
     * Starts as the current text size, which stays when no attrs are given or the attribute is missing.
     */
    internal var hintTextSize = textSize

    /**
     * Starts as the current text size, which the one-argument constructor keeps because parseAttrs is never called there.
     */
    internal var realTextSize = textSize

    constructor(context: Context?) : super(context!!) {
        // COMPLEX_UNIT_PX is used because textSize, and so both stored sizes, are in pixels.
        afterTextChanged {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, if (it.isEmpty()) hintTextSize else realTextSize)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        afterTextChanged {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, if (it.isEmpty()) hintTextSize else realTextSize)
        }
        parseAttrs(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        afterTextChanged {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, if (it.isEmpty()) hintTextSize else realTextSize)
        }
        parseAttrs(attrs)
    }

    /**
     * Example: a layout size of 48px with hintTextSize 32px shows 32px while empty, and typing the
     * first character switches to 48px.
     */
    private fun parseAttrs(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
        // Falls back to the current size, so without the attribute both sizes match and the
        // callback never changes anything visible.
        hintTextSize = ta.getDimension(R.styleable.CustomEditText_hintTextSize, textSize)
        ta.recycle()

        // Read before the setTextSize below; read afterwards it would capture the hint size
        // instead of the layout size.
        realTextSize = textSize
        if (text.isNullOrEmpty()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize)
        }

    }

    companion object {
        const val DEFAULT_HINT_TEXT_SIZE = -1F
    }


}
