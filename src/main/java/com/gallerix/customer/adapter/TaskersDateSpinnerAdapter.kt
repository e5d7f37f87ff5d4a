/*
 * Spinner adapter with two fixed entries, "any date" and "specific date". The drop-down lists
 * their titles, while the closed spinner shows viewText at every position. setDate sets viewText
 * to either a formatted date or the any-date title and then redraws. A caller picks SELECT_DATE,
 * obtains a date elsewhere, and passes it to setDate so the closed spinner shows that date.
 */
package com.gallerix.customer.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.gallerix.customer.R
import com.gallerix.customer.utils.capitalizeWords

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaskersDateSpinnerAdapter(
    context: Context
) : ArrayAdapter<TaskersDateSpinnerAdapter.ITEMS>(
    context,
    R.layout.select_tasker_spinner_item,
    android.R.id.text1,
    ITEMS.values()
) {

    /**
     * The pattern uses the device locale, so the output varies, for example "5 Mar, Tue". The dots
     * removed in setDate come from locales that abbreviate names with a period.
     */
    private val dateTimeFormat = SimpleDateFormat("d MMM, EEE", Locale.getDefault())
    /**
     * Starts as the any-date title, so the closed spinner reads correctly before setDate is ever
     * called.
     */
    private var viewText: String = context.getString(ITEMS.ANY_DATE.getTitleResId())

    enum class ITEMS {
        ANY_DATE {
            override fun getTitleResId(): Int {
                return R.string.date_spinner_any_date
            }
        }, SELECT_DATE {
            override fun getTitleResId(): Int {
                return R.string.date_spinner_specific_date
            }
        };

        abstract fun getTitleResId(): Int
    }

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun setDate(date: Date?) {
        viewText = if (date != null) {
            // The any-date fallback applies only if capitalizeWords yields null.
            dateTimeFormat.format(date).replace(".", "").capitalizeWords() ?: context.getString(ITEMS.ANY_DATE.getTitleResId())
        } else
            context.getString(ITEMS.ANY_DATE.getTitleResId())

        // Redraws so getView picks up the new viewText.
        notifyDataSetChanged()
    }

    /**
     * The position is ignored for the label, so choosing SELECT_DATE shows the last text set by
     * setDate, not the entry's title.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent).also { view ->
            view.findViewById<TextView>(android.R.id.text1)?.text = viewText
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).also { view ->
            view.findViewById<TextView>(android.R.id.text1)?.setText(getItem(position)?.getTitleResId() ?: return@also)
        }
    }
}
