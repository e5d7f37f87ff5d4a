/*
 * Two callbacks on a TaskRealm: one for a click and one for delete.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.db.TaskRealm

interface OnCreateOrderTaskClickListener {

    fun onTaskClick(task: TaskRealm)

    fun onTaskDeleteClick(task: TaskRealm)
}
