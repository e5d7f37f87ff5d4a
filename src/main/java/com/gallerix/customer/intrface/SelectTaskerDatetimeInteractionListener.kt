/*
 * Callbacks for a picked Date and for a picked TimeOfDay, delivered separately.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.other.TimeOfDay

import java.util.Date

interface SelectTaskerDatetimeInteractionListener {

    fun onDateClick(date: Date)

    fun onTimeClick(time: TimeOfDay)
}
