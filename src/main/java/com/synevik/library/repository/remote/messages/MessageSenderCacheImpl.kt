/*
 * Keeps outgoing messages in one in-memory list that stays sorted by time. takeNextMessage removes
 * and returns the earliest message of any chat. takeMessage removes and returns the earliest
 * message of the given chat.
 */
package com.synevik.library.repository.remote.messages

import com.synevik.library.repository.remote.messages.model.MessageOutModel

class MessageSenderCacheImpl : MessageSenderCache {

    private val messages = mutableListOf<MessageOutModel>()

    override fun addMessage(message: MessageOutModel) {
        messages.add(message)
        // The time values are compared as text. sortBy is stable, so messages with equal time keep
        // the order in which they were added.
        if (messages.size > 1) messages.sortBy { it.time }
    }

    override fun takeNextMessage(): MessageOutModel? {
        return takeMessage(null)
    }

    override fun takeMessage(currentChatId: Int?): MessageOutModel? {
        return if (currentChatId != null) {
            val index = messages.indexOfFirst { it.chatId == currentChatId }
            return if (index >= 0) messages.removeAt(index) else null
        } else {
            messages.removeFirstOrNull()
        }

    }

    override fun getMessages(chatId: Int?): List<MessageOutModel> {
        return if (chatId != null) {
            val filtered = mutableListOf<MessageOutModel>()
            for (item in messages) {
                if (item.chatId == chatId) filtered.add(item)
            }
            filtered
        } else messages
    }

}
