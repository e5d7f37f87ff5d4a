/*
 * Draws one date cell of a tasker date picker as a day number above a short month name. bindDate
 * copies the selected and active flags to both texts and to the root, and tints the line under the
 * cell lime when the cell is selected or white otherwise. A tap anywhere on the cell reports its
 * date to the shared SelectTaskerDatetimeInteractionListener. newInstance inflates the layout for
 * a parent without attaching it.
 */
package com.gallerix.customer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSelectTaskerDetailsDateBinding
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SelectTaskerDateDetailsViewHolder(private val binding: ItemSelectTaskerDetailsDateBinding,
                                        private val listener: SelectTaskerDatetimeInteractionListener) : BaseViewHolder(binding.root) {

    /**
     * Each holder builds its own formatters with the locale current at construction: "dd" gives a
     * two-digit day, e.g. 05, and "MMM" gives a short month name.
     */
    private val dateDateFormat = SimpleDateFormat("dd", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("MMM", Locale.getDefault())

    fun bindDate(date: Date, isActive: Boolean = true, isSelected: Boolean = false) {
        binding.root.setOnClickListener { listener.onDateClick(date) }
        with(binding.tvDateNumber) {
            text = dateDateFormat.format(date)
            // The flags are set on each view separately, so the state-dependent styling of every
            // part matches.
            setSelected(isSelected)
            setActivated(isActive)
        }
        with(binding.tvDateName) {
            text = dateFormat.format(date)
            setSelected(isSelected)
            setActivated(isActive)
        }
        with(binding.root) {
            setSelected(isSelected)
            setActivated(isActive)
        }
        // The tint is set in both branches because it changes the line's background drawable,
        // which would otherwise keep the previous tint when the holder is recycled.
        if (isSelected){
            DrawableCompat.setTint(binding.selectedLine.background, ContextCompat.getColor(context,R.color.lime))

        }else{
            DrawableCompat.setTint(binding.selectedLine.background, ContextCompat.getColor(context,R.color.white))
        }
    }

    companion object {
        val LAYOUT = R.layout.item_select_tasker_details_date

        /**
         * Inflates with attachToRoot false, leaving the parent to attach the view.
         */
        fun newInstance(
            parent: ViewGroup,
            listener: SelectTaskerDatetimeInteractionListener
        ) = SelectTaskerDateDetailsViewHolder(
            ItemSelectTaskerDetailsDateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

}
