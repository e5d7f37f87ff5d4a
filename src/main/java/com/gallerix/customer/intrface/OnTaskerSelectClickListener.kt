/*
 * Two callbacks on a TaskerFull; each takes an optional Date, which is null when the caller omits
 * it.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.data.TaskerFull

import java.util.Date

interface OnTaskerSelectClickListener {

    fun onTaskerClick(tasker: TaskerFull, selectedDatee: Date? = null)

    fun onTaskerSelectClick(tasker: TaskerFull, selectedDatee: Date? = null)
}
