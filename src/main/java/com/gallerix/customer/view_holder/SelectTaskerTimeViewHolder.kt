/*
 * Shows one selectable time slot as a text cell and passes taps on it to a shared date-time
 * interaction listener. newInstance inflates the cell layout and builds the holder, and bindTime
 * is then called for each position to set the label, the selection state and the click handler.
 */
package com.gallerix.customer.view_holder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ItemSelectTaskerTimeBinding
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.model.other.TimeOfDay

class SelectTaskerTimeViewHolder(
    private val binding: ItemSelectTaskerTimeBinding,
    private val listener: SelectTaskerDatetimeInteractionListener
) : BaseViewHolder(binding.root) {

    fun bindTime(time: TimeOfDay?, isSelected: Boolean = false) {
        binding.tvTime.apply {
            text = time.toString()
            // The selected state follows the caller's flag, while activated is set to true on
            // every bind whatever the flag says.
            this.isSelected = isSelected
            this.isActivated = true
            // SP units make the 16 scale with the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // The tapped slot is passed on as it was bound, and the holder keeps no selection
            // state of its own.
            setOnClickListener { listener.onTimeClick(time!!) }
        }
    }

    companion object {
        val LAYOUT = R.layout.item_select_tasker_time

        fun newInstance(
            parent: ViewGroup,
            listener: SelectTaskerDatetimeInteractionListener
        ) = SelectTaskerTimeViewHolder(
            ItemSelectTaskerTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }
}
