/*
 * Draws one date cell of a tasker date strip as a two-digit day above a short month name, with a
 * line below it tinted lime for the selected date and white for the others. The selected and
 * active flags go to both texts and to the item view, so every part shows the same state. Taps are
 * handled only on the day and month texts, each reporting the bound date to the shared listener;
 * no click listener is set on the item view here.
 */
package com.gallerix.customer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSelectTaskerDateBinding
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SelectTaskerDateViewHolder(private val binding: ItemSelectTaskerDateBinding,
                                 private val listener: SelectTaskerDatetimeInteractionListener) : BaseViewHolder(binding.root) {

    /**
     * The formatters are lazy, so each is built on its first use, with the device locale read at
     * that moment.
     */
    private val dateDateFormat by lazy { SimpleDateFormat("dd", Locale.getDefault()) }
    private val dateFormat by lazy { SimpleDateFormat("MMM", Locale.getDefault()) }

    fun bindDate(date: Date, isActive: Boolean = true, isSelected: Boolean = false) {
        with(binding.tvDateNumber) {
            text = dateDateFormat.format(date)
            setSelected(isSelected)
            setActivated(isActive)

            // The listener is set again on every bind, so a recycled cell reports the date it
            // shows now and not an earlier one.
            setOnClickListener { listener.onDateClick(date) }
        }
        with(binding.tvDateName) {
            text = dateFormat.format(date)
            setSelected(isSelected)
            setActivated(isActive)

            setOnClickListener { listener.onDateClick(date) }
        }
        itemView.setSelected(isSelected)
        itemView.setActivated(isActive)

        // The tint is rewritten in both branches so a recycled cell never keeps another date's
        // line colour.
        if (isSelected){
            DrawableCompat.setTint(binding.selectedLine.background, ContextCompat.getColor(context,R.color.lime))

        }else{
            DrawableCompat.setTint(binding.selectedLine.background, ContextCompat.getColor(context,R.color.white))
        }
    }

    companion object {
        val LAYOUT = R.layout.item_select_tasker_date

        /**
         * Inflates with attachToRoot false, leaving the parent to attach the view.
         */
        fun newInstance(
            parent: ViewGroup,
            listener: SelectTaskerDatetimeInteractionListener
        ) = SelectTaskerDateViewHolder(
            ItemSelectTaskerDateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

}
