/*
 * Two callbacks on a TaskRealm: one for a click and one for cancel.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.db.TaskRealm

interface OnOrderTaskClickListener {

    fun onTaskClick(task: TaskRealm)

    fun onTaskCancelClick(task: TaskRealm)
}
