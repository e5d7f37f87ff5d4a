/*
 * Builds a number-picker dialog fragment whose title, message and value range are kept in its
 * arguments Bundle. A caller can also pass a lambda through onNumberSelect, which wraps it in an
 * OnNumberSelectedListener and keeps it on the instance.
 */
package com.gallerix.customer.ui

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class NumberPickerDialog : DialogFragment() {
    private var numberSelectedListener: OnNumberSelectedListener? = null

    /**
     * Replaces any listener set earlier, and the lambda is held only in this field rather than in
     * the arguments.
     */
    fun onNumberSelect(action: (number: Int) -> Unit) {
        numberSelectedListener = object : OnNumberSelectedListener {
            override fun onNumberSelect(number: Int) {
                action(number)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext())
    }


    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_MIN_VALUE = "min_value"
        private const val ARG_MAX_VALUE = "max_value"

        private const val DEFAULT_MIN_VALUE = 0
        private const val DEFAULT_MAX_VALUE = 99

        /**
         * With the defaults, the title and message are empty and the range is 0 to 99. For
         * example, createDialog(minValue = 1) stores 1 and 99 under the min and max keys.
         */
        fun createDialog(
            title: String = "",
            message: String = "",
            minValue: Int = DEFAULT_MIN_VALUE,
            maxValue: Int = DEFAULT_MAX_VALUE
        ): NumberPickerDialog {
            return NumberPickerDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putInt(ARG_MIN_VALUE, minValue)
                    putInt(ARG_MAX_VALUE, maxValue)
                }
            }
        }
    }

    interface OnNumberSelectedListener {
        fun onNumberSelect(number: Int)
    }
}
