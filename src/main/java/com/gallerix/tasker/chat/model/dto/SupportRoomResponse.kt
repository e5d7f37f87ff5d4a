/*
 * Wraps a response whose JSON holds one support chat under room.
 */
package com.gallerix.tasker.chat.model.dto

data class SupportRoomResponse(
    val room: SupportChatDto?
)
