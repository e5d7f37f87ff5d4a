/*
 * Lists times of day with selectedTime highlighted, and switches to an EmptyTimesViewHolder that
 * also receives activeDate when times is empty. The view type chooses the holder that
 * onCreateViewHolder builds, and onBindViewHolder binds by holder type. Setting selectedTime
 * rebinds the old and new positions.
 */
package com.gallerix.customer.adapter

import android.view.ViewGroup
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.view_holder.BaseViewHolder
import com.gallerix.customer.view_holder.EmptyTimesViewHolder
import com.gallerix.customer.view_holder.TimesViewHolder
import java.util.Date

class SelectTaskerTimesAdapter(
    private var times: List<TimeOfDay>,
    private var isEmpty:Boolean = false,
    private val activeDate: Date,
    private val listener: TimesViewHolder.OnTimeClickListener
) : BaseRecyclerViewAdapter<BaseViewHolder>() {

    var selectedTime: TimeOfDay? = null
        set(value) {
            // Both positions are found before field changes, since the old position depends on the
            // previous value. A null or unlisted time gives -1.
            val oldIndex = times.indexOf(field)
            val index = times.indexOf(value)
            field = value
            notifyItemChanged(oldIndex)
            notifyItemChanged(index)
        }

    // With no times a single placeholder item is shown.
    override fun getItemCount(): Int = if (times.isNotEmpty()) times.size else 1

    override fun getItemViewType(position: Int): Int =
        if (times.isEmpty()) EmptyTimesViewHolder.LAYOUT else TimesViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == EmptyTimesViewHolder.LAYOUT)
            EmptyTimesViewHolder.newInstance(parent, listener)
        else
            TimesViewHolder.newInstance(parent, listener)

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        // With no times, the only position is 0 and there is nothing to index, so a fixed
        // TimeOfDay(1,1) is used instead.
        val time = if (times.isNotEmpty())
            times[position]
        else
            TimeOfDay(1,1)

        when (holder) {
            is EmptyTimesViewHolder -> holder.bindTime(TimeOfDay(1,1),activeDate)
            is TimesViewHolder -> holder.bindTime(time, time == selectedTime)
        }
    }
}
