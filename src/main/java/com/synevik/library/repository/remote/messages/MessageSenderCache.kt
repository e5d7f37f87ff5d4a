package com.synevik.library.repository.remote.messages

import com.synevik.library.repository.remote.messages.model.MessageOutModel

/**
 * Queue of outgoing messages waiting to be sent. A message is taken by removing it from the cache.
 */
interface MessageSenderCache {

    /**
     * Adds message to cache
     * */
    fun addMessage(message: MessageOutModel)

    /**
     * Methods to take messages from cache
     * */
    fun takeNextMessage(): MessageOutModel?
    fun takeMessage(currentChatId: Int?): MessageOutModel?

    /**
     * Returns cached messages of the chat, or all of them when chatId is null
     * */
    fun getMessages(chatId: Int?): List<MessageOutModel>
}
