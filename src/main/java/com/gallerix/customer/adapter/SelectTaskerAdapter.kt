package com.gallerix.customer.adapter

import android.view.ViewGroup
import com.gallerix.customer.intrface.OnTaskerSelectClickListener
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.other.TimeOfDay
import com.gallerix.customer.view_holder.SelectTaskerViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A RecyclerView adapter for a list of available taskers.
 * Each item view represents a tasker with its price and the times available on [selectedDate].
 *
 * @property taskersTimeTable The timetable of each tasker, keyed by date.
 *
 * @property listener An [SelectTaskerViewHolder.OnSelectTaskerDateTimeListener].
 * */
class SelectTaskerAdapter(
    private val taskersPrices: LinkedHashMap<TaskerFull, Float>,
    private val onTaskerSelectClickListener: OnTaskerSelectClickListener,
    private val taskersTimeTable: LinkedHashMap<TaskerFull, Map<Date, List<TimeOfDay>>>,
    private val selectedDate: Date,
    private val listener: SelectTaskerViewHolder.OnSelectTaskerDateTimeListener
)
    : BaseRecyclerViewAdapter<SelectTaskerViewHolder>() {

    /**
     * Year, month and day only, so the comparison below ignores the time of day.
     */
    private val dateDateFormat by lazy { SimpleDateFormat("yyyyMMdd", Locale.getDefault()) }

    private var onChatButtonClick: (TaskerFull) -> Unit = {}

    override fun getItemCount(): Int  = taskersPrices.size

    override fun getItemViewType(position: Int): Int = SelectTaskerViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTaskerViewHolder {
        return SelectTaskerViewHolder.newInstance(parent, onTaskerSelectClickListener, listener, onChatButtonClick)
    }

    override fun onBindViewHolder(holder: SelectTaskerViewHolder, position: Int) {

        // Row order is the insertion order of taskersPrices. resetExcept relies on the same order.
        val currentTasker = taskersPrices.keys.toTypedArray()[position]
        val availableDatesForCurrentTasker = ArrayList<Date>()
        var currentSelectedDateTimes = listOf<TimeOfDay>()

        // A date counts as available only if it has times and its first time is not
        // TimeOfDay(1,1). That is the same value the times adapter binds for its empty
        // placeholder.
        taskersTimeTable[currentTasker]?.forEach { (date, tods) ->
            if (tods.isNotEmpty() && tods[0] != TimeOfDay(1,1)) {
                availableDatesForCurrentTasker.add(date)
            }
        }
        // Matching is by calendar date (year, month and day), ignoring the time of day.
        // The last match wins, and with no match the times stay empty.
        taskersTimeTable[currentTasker]?.forEach { (date, tods) ->
            if ( dateDateFormat.format(date) == dateDateFormat.format(selectedDate)) {
                currentSelectedDateTimes = tods
            }
        }

        // Falls back to the current moment when the tasker has no available date.
        val currentDefaultSelectedDate = availableDatesForCurrentTasker.firstOrNull() ?: Date()

        // The last flag is true only for the final row.
        holder.bind(currentTasker,
            taskersPrices[currentTasker] ?: 0f,
            currentSelectedDateTimes,
            selectedDate,
            arrayListOf(currentDefaultSelectedDate), position == itemCount - 1)

    }

    /**
     * Rebinds every row whose tasker differs from the given one. Indices come from the key order
     * of taskersPrices, matching onBindViewHolder.
     */
    fun resetExcept(tasker: TaskerFull) {
        val rvIndices = ArrayList<TaskerFull>()
        taskersPrices.keys.forEach {
            rvIndices.add(it)
        }

        for (i in rvIndices.indices) {
            if (rvIndices[i] != tasker) notifyItemChanged(i)
        }
    }

    /**
     * onCreateViewHolder passes the action held at that moment, so holders created before this
     * call keep the previous one. The default is a no-op.
     */
    fun onChatButtonClick(action: (tasker: TaskerFull) -> Unit) {
        this.onChatButtonClick = action
    }
}
