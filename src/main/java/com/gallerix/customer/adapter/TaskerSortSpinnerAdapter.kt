/*
 * Spinner adapter for TaskersSortType values that replaces ArrayAdapter's default text with each
 * value's titleResId string, both in the closed spinner and in its drop-down rows.
 */
package com.gallerix.customer.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.gallerix.customer.R
import com.gallerix.customer.model.enums.TaskersSortType

class TaskerSortSpinnerAdapter(
    context: Context,
    sortTypes: Array<TaskersSortType>
) : ArrayAdapter<TaskersSortType>(context, R.layout.select_tasker_spinner_item, sortTypes) {

    init {
        // The drop-down rows use the platform layout, whose label has the android.R.id.text1 id
        // searched for below.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * If getItem returns null, return@also leaves the text ArrayAdapter already set and still
     * returns the view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent).also { view ->
            view.findViewById<TextView>(android.R.id.text1)?.setText(getItem(position)?.titleResId ?: return@also)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent).also { view ->
            view.findViewById<TextView>(android.R.id.text1)?.setText(getItem(position)?.titleResId ?: return@also)
        }
    }
}
