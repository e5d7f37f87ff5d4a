/*
 * Wraps a batch of added tasks in an ArrayList so the whole batch stays Serializable.
 */
package com.gallerix.customer.model.push_notifications

import java.io.Serializable
import java.util.ArrayList

data class TaskAddedByTaskerNotificationModel (
    var model : ArrayList<TaskAddedByTaskerNotification>
): Serializable
