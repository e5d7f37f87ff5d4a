/*
 * Wraps an approval payload; model is nullable, so callers must handle its absence.
 */
package com.gallerix.customer.model.push_notifications

data class TaskNeedApproveNotificationModel (
    val model : TaskNeedApproveNotification?
)
