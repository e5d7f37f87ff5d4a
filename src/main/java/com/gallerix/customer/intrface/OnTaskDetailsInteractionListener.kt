/*
 * Two callbacks on a TaskRealm: one to approve and one to dismiss.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.db.TaskRealm

interface OnTaskDetailsInteractionListener {

    fun onTaskApproveClick(task: TaskRealm)

    fun onTaskDismissClick(task: TaskRealm)
}
