/*
 * Restricts input to the "**-**-****" layout, where each '*' takes one digit and the dashes are
 * added automatically. After each edit the callback cuts the text at the first character that
 * breaks the layout, then appends any separators that follow; deleting back past a dash also
 * removes the digit before it. onSelectionChanged keeps the caret at the end, so edits happen only
 * at the tail.
 */
package com.gallerix.customer.custom_view

import android.content.Context
import android.util.AttributeSet
import com.gallerix.customer.utils.afterTextChanged

class PatternEditText @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CustomEditText(context, attrs, defStyleAttr) {

    companion object {
        private const val DIGIT_CHAR = '*'
        private const val FORMAT = "**-**-****"
    }

    private var lastText = ""

    init {
        afterTextChanged { _ ->
            val editable = this.text!!
            val lastCharIndex = editable.length - 1
            // On deletion that ends right after a separator, drop the separator too
            if (editable.length < lastText.length && editable.length > 0 && FORMAT[lastText.lastIndex] != DIGIT_CHAR) {
                // Example: backspace on "12-" leaves "12"; lastText becomes "12", the 2 is
                // removed, and the nested pass accepts "1".
                lastText = editable.toString()
                editable.delete(lastCharIndex, editable.length)
                return@afterTextChanged
            }

            var i = 0
            // Example: "12-a" stops at index 3, where a digit is required, so the text is cut to
            // "12-"; characters past the ten in FORMAT are cut as well.
            while (i < FORMAT.length && i <= editable.length - 1) {
                if (FORMAT[i] == DIGIT_CHAR && !Character.isDigit(editable[i])
                        || FORMAT[i] != DIGIT_CHAR && FORMAT[i] != editable[i]) {
                    break
                }
                i++
            }
            if (i != editable.length) {
                editable.delete(i, editable.length)
                return@afterTextChanged
            }
            var length = editable.length
            while (length < FORMAT.length && FORMAT[length] != DIGIT_CHAR) {
                length++
            }
            // Appending fires this callback again, and lastText is updated in that nested pass
            // rather than here.
            if (length != editable.length) {
                val substring = FORMAT.substring(editable.length, length)
                editable.append(substring)
            } else {
                lastText = editable.toString()
            }
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text = text!!
        // Any other selection is moved to the end; setSelection calls this method again with
        // matching values, which then reach super.
        if (selStart != text.length || selEnd != text.length) {
            setSelection(text.length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

}
