/*
 * Wraps a response whose JSON holds one support chat under chat.
 */
package com.gallerix.tasker.chat.model.dto

data class SupportChatResponse(
    val chat: SupportChatDto?
)
