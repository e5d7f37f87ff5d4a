/*
 * Builds a minimal ChatInfo from a single message, using that message as the chat's last message
 * and its creation time as the chat's creation time.
 */
package com.synevik.library.repository.models.mappers.chat

import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.ui.models.chat.ChatInfo
import com.synevik.library.utils.Mapper

internal class NMessageToChatInfoMapper(
    private val messageItemMapper: NMessageToMessageItemMapper
) : Mapper<NMessage, ChatInfo> {
    override suspend fun map(from: NMessage): ChatInfo {
        // A chatId of zero or below counts as absent, so chatId 0 with customerChatId 42 gives id
        // 42.
        val chatId = if (from.chatId <= 0) {
            from.customerChatId
        } else {
            from.chatId
        }

        // The set holds at most one tag, taken from the message's optional tag id.
        val hcTags = mutableSetOf<Int>()
        from.hcTagId?.let { hcTags.add(it.toInt()) }

        return ChatInfo(
            id = chatId,
            createdAt = from.createdAt.timestamp,
            lastMessage = messageItemMapper.map(from),
            hcTags = hcTags,
            repliesCount = 1,
            rating = from.customerChatId != 0
        )
    }
}
