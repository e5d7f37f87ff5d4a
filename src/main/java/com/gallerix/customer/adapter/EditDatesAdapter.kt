/*
 * Lists a fixed set of dates as selectable rows, marking each as active when it appears in
 * activeDates and as selected when it equals selectedDate. Changing selectedDate redraws only the
 * rows of the old and new values. The adapter keeps the RecyclerView it is attached to, so
 * smoothScrollToSelectedDate can move the layout manager to the selected row, and it drops that
 * reference on detach.
 */
package com.gallerix.customer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gallerix.customer.databinding.ItemSelectTaskerDatetimeBinding
import com.gallerix.customer.intrface.SelectTaskerDatetimeInteractionListener
import com.gallerix.customer.view_holder.SelectTaskerDatetimeViewHolder

import java.util.Date

class EditDatesAdapter(
    private val allDates: List<Date>,
    private val activeDates: List<Date>,
    private val listener: SelectTaskerDatetimeInteractionListener,
) : BaseRecyclerViewAdapter<SelectTaskerDatetimeViewHolder>() {

    var selectedDate: Date? = null
        set(value) {
            // Both indices are looked up before field is replaced, since the old index depends on
            // the previous value; either is -1 when its value is null or not in allDates.
            val oldDateIndex = allDates.indexOfFirst { it == field }
            val newDateIndex = allDates.indexOfFirst { it == value }
            field = value
            notifyItemChanged(oldDateIndex)
            notifyItemChanged(newDateIndex)
        }

    override fun getItemCount(): Int {
        return allDates.size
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
        val date = allDates[position]
        // Matching uses Date.equals, which compares millisecond timestamps, so a date counts as
        // active or selected only when it matches to the millisecond.
        holder.bindDate(
            date = date,
            isActive = date in activeDates,
            isSelected = date == selectedDate,
        )
    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun smoothScrollToSelectedDate() {
        // Puts the selected row at the start of the list with zero offset and no animation;
        // nothing happens when the adapter is detached or the layout manager is not a
        // LinearLayoutManager.
        val index = allDates.indexOfFirst { it == selectedDate }
        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0)
    }
}
