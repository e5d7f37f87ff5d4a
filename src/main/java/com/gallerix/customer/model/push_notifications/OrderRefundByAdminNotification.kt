package com.gallerix.customer.model.push_notifications

/**
 * Push payload of a refund made by the service.
 */
data class OrderRefundByAdminNotification(
    val orderId: Int? = null
)
