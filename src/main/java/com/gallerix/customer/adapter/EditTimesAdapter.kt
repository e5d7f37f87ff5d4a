/*
 * Lists times of day as selectable rows using the same holder as the date list and marks the one
 * equal to selectedTime. Clicks go to the shared interaction listener. Changing the selection
 * redraws only the old and new rows.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gallerix.customer.databinding.ItemSelectTaskerDatetimeBinding
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.view_holder.SelectTaskerDatetimeViewHolder

class EditTimesAdapter(
    private val times: List<TimeOfDay>,
    private val listener: SelectTaskerDatetimeInteractionListener,
) : BaseRecyclerViewAdapter<SelectTaskerDatetimeViewHolder>() {

    override fun getItemCount(): Int {
        return times.size
    }

    override fun getItemViewType(position: Int): Int {
        return SelectTaskerDatetimeViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTaskerDatetimeViewHolder {
        return SelectTaskerDatetimeViewHolder(
            binding = ItemSelectTaskerDatetimeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener,
        )
    }

    override fun onBindViewHolder(holder: SelectTaskerDatetimeViewHolder, position: Int) {
        // Times are compared with equals, so a row shows as selected when its time equals
        // selectedTime.
        times[position].let { time ->
            holder.bindTime(
                time = time,
                isSelected = time == selectedTime,
            )
        }
    }

    /**
     * The selection starts at the first time, or null when times is empty.
     */
    var selectedTime: TimeOfDay? = times.getOrNull(0)
        set(value) {
            val oldTimeIndex = times.indexOfFirst { it == field }
            val newTimeIndex = times.indexOfFirst { it == value }
            field = value
            // The -1 checks skip notifications when the old or new value is null or not in times,
            // for example when clearing the selection.
            if (oldTimeIndex != -1) notifyItemChanged(oldTimeIndex)
            if (newTimeIndex != -1) notifyItemChanged(newTimeIndex)
        }
}
