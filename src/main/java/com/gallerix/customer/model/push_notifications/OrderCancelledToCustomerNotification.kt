package com.gallerix.customer.model.push_notifications

import com.gallerix.customer.chat.model.dto.UserChatDto

/**
 * Push payload of an order the tasker cancelled; user is that tasker.
 */
data class OrderCancelledToCustomerNotification(
    val orderId: Int? = null,
    val user: UserChatDto? = null
)
