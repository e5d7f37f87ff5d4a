/*
 * Gson shape of a chat, with the JSON key last_message read into lastMessage.
 */
package com.gallerix.customer.chat.model.dto

import com.google.gson.annotations.SerializedName

data class ChatDto(
    val id: String,
    val name: String?,
    @SerializedName("last_message")
    val lastMessage: MessageDto?,
    val unread: Int?
)
