/*
 * Builds a partial ChatInfo from a socket chat-change event, carrying only the id, creation time,
 * status, escalation flag and an optional tag.
 */
package com.synevik.library.repository.models.mappers.chat

import com.synevik.library.repository.models.socket.new_api.SChatChanged
import com.synevik.library.ui.models.chat.ChatInfo
import com.synevik.library.utils.Mapper

internal class SChatChangedToChatInfoMapper : Mapper<SChatChanged, ChatInfo> {
    override suspend fun map(from: SChatChanged): ChatInfo {
        val hcTags = mutableSetOf<Int>()
        from.hcTagId?.let {
            hcTags.add(it.toInt())
        }
        // A missing createdAt becomes 0 and a missing escalated becomes false, and status 5 also
        // marks the rating as sent.
        return ChatInfo(
            id = from.id,
            createdAt = from.createdAt?.timestamp ?: 0,
            status = from.status,
            ratingSent = from.status == 5,
            escalated = from.escalated ?: false,
            hcTags = hcTags
        )
    }
}
