/*
 * Lists times of day and highlights the one in selectedTime, and taps go to the listener handed to
 * each view holder. Setting selectedTime rebinds only the positions of the old and new values.
 */
package com.gallerix.customer.adapter

import android.view.ViewGroup
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.view_holder.SelectTaskerTimeViewHolder

class SelectTaskerDetailsTimesAdapter(
    private val times: List<TimeOfDay>,
    private val listener: SelectTaskerDatetimeInteractionListener
) : BaseRecyclerViewAdapter<SelectTaskerTimeViewHolder>() {

    var selectedTime: TimeOfDay? = null
        set(value) {
            // This is computed before field changes, so the position of the previous selection is
            // still known.
            val oldIndex = times.indexOf(field)
            val index = times.indexOf(value)
            field = value
            // indexOf gives -1 for null or for a time not in times, so those cases send no
            // notification.
            if (oldIndex != -1) {
                notifyItemChanged(oldIndex)
            }
            if (index != -1) {

                notifyItemChanged(index)
            }
        }

    override fun getItemCount(): Int = times.size

    override fun getItemViewType(position: Int): Int = SelectTaskerTimeViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTaskerTimeViewHolder {
        return SelectTaskerTimeViewHolder.newInstance(parent, listener)
    }

    override fun onBindViewHolder(holder: SelectTaskerTimeViewHolder, position: Int) {
        val time = times[position]
        holder.bindTime(time, time == selectedTime)
    }
}
