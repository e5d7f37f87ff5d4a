/*
 * Shows a list of times of day as rows and tracks one selected time, which starts as the first
 * entry, or null when the list is empty. Changing the selection refreshes only the previously and
 * newly selected rows. Every row's holder receives the shared date-time interaction listener.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.databinding.ItemSelectTaskerTimeBinding
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.view_holder.SelectTaskerTimeViewHolder

class SelectTaskersTimesAdapter(
    private val times: List<TimeOfDay>,
    private val listener: SelectTaskerDatetimeInteractionListener
) :
    BaseRecyclerViewAdapter<SelectTaskerTimeViewHolder>() {

    var selectedTime: TimeOfDay? = times.getOrNull(0)
        set(value) {
            // Both indexes are looked up before the field changes, so the old row can still be
            // found and refreshed. An index of -1 means the value is not in the list, and that row
            // is skipped. The !! makes assigning null throw.
            val oldIndex = times.indexOf(field)
            val newIndex = times.indexOf(value!!)
            field = value
            if (oldIndex != -1) notifyItemChanged(oldIndex)
            if (newIndex != -1) notifyItemChanged(newIndex)
        }

    override fun getItemCount(): Int = times.size

    override fun getItemViewType(position: Int): Int {
        return SelectTaskerTimeViewHolder.LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTaskerTimeViewHolder {
        return SelectTaskerTimeViewHolder(
            ItemSelectTaskerTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: SelectTaskerTimeViewHolder, position: Int) {
        times[position]
    }

}
