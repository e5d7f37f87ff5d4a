/*
 * Gson-mapped summary of one support chat, with its opponent and last message.
 */
package com.gallerix.tasker.chat.model.dto

import com.google.gson.annotations.SerializedName
import com.gallerix.customer.chat.model.dto.MessageDto

/**
 * Gson leaves any nullable field null when its key is missing from the JSON.
 */
data class SupportChatDto(
    val id: String,
    val name: String?,
    @SerializedName("last_message") val lastMessage: MessageDto?,
    val unread: Int?,
    val opponent: SupportProfileDto?,
    @SerializedName("is_support_answered") val isSupportAnswered: Boolean?
)
