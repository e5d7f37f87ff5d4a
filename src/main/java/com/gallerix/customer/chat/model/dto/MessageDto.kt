package com.gallerix.customer.chat.model.dto

import com.google.gson.annotations.SerializedName

/**
 * A chat message from the REST API or the chat socket. type is a MessageType network value;
 * content is the text or the image url; createdAt is in milliseconds.
 */
data class MessageDto(
    val id: String? = null,
    @SerializedName("chat_id")
    val chatId: String? = null,
    val type: String? = null,
    val content: String? = null,
    val user: UserChatDto? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null
)
