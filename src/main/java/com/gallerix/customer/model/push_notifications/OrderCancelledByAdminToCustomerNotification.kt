package com.gallerix.customer.model.push_notifications

import com.gallerix.customer.chat.model.dto.UserChatDto

/**
 * Push payload of an order the service cancelled; user is the order's tasker.
 */
data class OrderCancelledByAdminToCustomerNotification(
    val orderId: Int? = null,
    val user: UserChatDto? = null
)
