/*
 * Spinner that calls its listener on each setSelection(Int), including a call for the position
 * already selected. The listener is kept in its own field and never handed to the base spinner, so
 * the base class's own selection callbacks do not reach it.
 */
package com.gallerix.customer.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class AlwaysOnItemSelectedSpinner : AppCompatSpinner {

    private var listener: AdapterView.OnItemSelectedListener? = null

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    override fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        this.listener = listener
    }

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // Parent and view are null and the id is 0, so a listener may rely only on the position.
        listener?.onItemSelected(null, null, position, 0)
    }

}
