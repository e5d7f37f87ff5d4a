/*
 * Shows a row of dates, marks those also found in activeDates, and highlights the one in
 * selectedDate. Setting selectedDate rebinds its old and new positions, so both redraw against the
 * new value. Taps go to the listener given to each view holder. The RecyclerView is kept between
 * attach and detach so that smoothScrollToSelectedDate can reach its layout manager.
 */
package com.gallerix.customer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.view_holder.SelectTaskerDateDetailsViewHolder
import java.util.Date

/**
 * A [RecyclerView] adapter for a list of dates.
 * Used to display interactive dates in [RecyclerView], marking those contained in [activeDates].
 *
 * @property allDates The list of dates to display.
 *
 * @constructor Creates a new adapter from a list of dates.
 *
 * */
class SelectTaskerDetailsDatesAdapter(
    private val allDates: List<Date>,
    private val activeDates: List<Date>,
    private val listener: SelectTaskerDatetimeInteractionListener
): BaseRecyclerViewAdapter<SelectTaskerDateDetailsViewHolder>() {

    private var recyclerView: RecyclerView? = null

    var selectedDate: Date? = null
        set(value) {
            // This is read before field is replaced, since the old position depends on the
            // previous value. A null or unlisted date gives -1.
            val oldIndex = allDates.indexOf(field)
            val index = allDates.indexOf(value)
            field = value
            notifyItemChanged(oldIndex)
            notifyItemChanged(index)
        }

    override fun getItemCount(): Int = allDates.size

    override fun getItemViewType(position: Int): Int = SelectTaskerDateDetailsViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTaskerDateDetailsViewHolder {
        return SelectTaskerDateDetailsViewHolder.newInstance(parent, listener)
    }

    override fun onBindViewHolder(holder: SelectTaskerDateDetailsViewHolder, position: Int) {
        val date = allDates[position]
        // Both checks use Date equality, which is exact to the millisecond, so an active or
        // selected date must match a listed date exactly.
        holder.bindDate(date, activeDates.contains(date),date == selectedDate)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun smoothScrollToSelectedDate() {
        // Scrolls with zero offset, putting the item at the start edge. With no
        // LinearLayoutManager attached, nothing moves.
        val selectedDateIndex = allDates.indexOf(selectedDate)
        (this.recyclerView?.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(selectedDateIndex, 0)
    }
}
