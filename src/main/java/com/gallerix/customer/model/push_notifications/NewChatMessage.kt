package com.gallerix.customer.model.push_notifications

import com.gallerix.customer.chat.model.dto.ChatDto
import com.gallerix.customer.chat.model.dto.MessageDto

/**
 * Push payload of a new chat message; orderId is null for support chats.
 */
data class NewChatMessage(
    val orderId: Int? = null,
    val chat: ChatDto? = null,
    val message: MessageDto? = null
)
