/*
 * Binds one cell of a tasker date and time picker whose view is a single TextView showing either a
 * day of the month or a time of day. bindDate and bindTime each rewrite the text, the state flags,
 * the text size and the click listener, so a recycled cell can switch between the two uses. Taps
 * go to onDateClick or onTimeClick on the shared listener.
 */
package com.gallerix.customer.view_holder

import android.util.TypedValue
import android.widget.TextView
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSelectTaskerDatetimeBinding
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.model.other.TimeOfDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SelectTaskerDatetimeViewHolder(private val binding: ItemSelectTaskerDatetimeBinding,
                                     private val listener: SelectTaskerDatetimeInteractionListener) : BaseViewHolder(binding.root) {

    private val dateDateFormat = SimpleDateFormat("dd", Locale.getDefault())

    fun bindDate(date: Date, isActive: Boolean = false, isSelected: Boolean = false) {
        with(binding.root) {
            // Only the day of the month is shown, in "dd" form, e.g. 07.
            text = dateDateFormat.format(date)

            setSelected(isSelected)
            setActivated(isActive)

            // Dates use 20sp and times use 16sp; the size is set on every bind because the holder
            // may have shown the other kind before.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

            setOnClickListener { listener.onDateClick(date) }
        }
    }

    fun bindTime(time: TimeOfDay, isSelected: Boolean = false) {
        // The cast assumes the holder's view is a TextView and throws ClassCastException if it is
        // not.
        with(itemView as TextView) {
            text = time.toString()

            setSelected(isSelected)
            // Time cells are always activated, while date cells are activated only when isActive
            // is passed, since it defaults to false.
            setActivated(true)

            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setOnClickListener { listener.onTimeClick(time) }
        }
    }

    companion object {
        val LAYOUT = R.layout.item_select_tasker_datetime
    }

}
