/*
 * Holds the order id from an approval push, defaulting to -1 when none is given.
 */
package com.gallerix.customer.model.push_notifications

import com.google.gson.annotations.SerializedName

data class TaskNeedApproveNotification (
    @SerializedName("order_id") val orderId : Int = -1
)
