package com.gallerix.customer.model.push_notifications

import com.gallerix.customer.chat.model.dto.UserChatDto

/**
 * Push payload of an order status change; user is the tasker, status an OrderStatus name.
 */
data class OrderStatusPushNotification(
    val order: Order? = null,
    val user: UserChatDto? = null
) {
    data class Order(
        val id: Int? = null,
        val status: String? = null
    )
}
