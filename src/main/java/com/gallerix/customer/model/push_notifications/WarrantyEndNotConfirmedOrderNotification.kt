/*
 * Holds the order id of a warranty-end push; unlike the approval payload, it may be null.
 */
package com.gallerix.customer.model.push_notifications

import com.google.gson.annotations.SerializedName

data class WarrantyEndNotConfirmedOrderNotification (
    @SerializedName("order_id") val orderId : Int?,
)
