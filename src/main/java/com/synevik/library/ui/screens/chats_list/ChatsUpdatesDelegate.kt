/*
 * Keeps the known chats by id and passes adds, changes and removals on to a listener. Incoming
 * updates are grouped per chat id on a background coroutine and handed to the main thread after
 * 500 ms. The delegate's own monitor guards the map and the pending waits throughout.
 */
package com.synevik.library.ui.screens.chats_list

import android.os.Handler
import android.os.Looper
import com.synevik.library.ui.models.chat.ChatInfo
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.extensions.formatDate
import com.synevik.library.utils.logger.HcLogger
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ChatsUpdatesDelegate(
    private val listener: Listener,
    private val logger: HcLogger
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Read and written only while this instance's lock is held.
     */
    private val chats = HashMap<Int, ChatInfo>()


    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingWaits = ConcurrentHashMap<Int, NewChatUpdateWait>()

    @Synchronized
    fun removeChat(chat: ChatInfo) {
        // The listener hears of the removal before the entry is dropped and the creation times are
        // recomputed.
        listener.onChatRemoved(chat)
        chats.remove(chat.id)
        notifyChatsCountChanged()
    }

    @Synchronized
    fun clearChats() {
        // Clears the map without a count notification, so the listener keeps the last reported
        // times.
        chats.clear()
    }

    @Synchronized
    fun updateChat(chat: ChatInfo) {
        if (isNewChat(chat.id)) {
            handleNewChat(chat)
        } else {
            handleExistingChat(chat)
        }
    }

    private fun notifyChatsCountChanged() {
        // Only chats started by a customer message count. For example, createdAt values 1000 and
        // 3000 give a last time of 3000 and the list [1000, 3000]; with no such chats the result
        // is -1 and an empty list.
        val chatsCreationTime = chats.values
            .asSequence()
            .filter { it.createdWith == ChatInfo.CreatedWith.CUSTOMER_MESSAGE }
            .map { it.createdAt }
            .toList()

        val lastChatCreationTime = chatsCreationTime.maxOrNull() ?: -1L
        logger.log("ChatsThresholdWarden", "last chat created time: ${lastChatCreationTime.formatDate("hh:mm:ss dd:MM ")}")
        listener.onChatsCountChanged(lastChatCreationTime, chatsCreationTime)
    }

    private fun handleNewChat(chat: ChatInfo) = scheduleChatUpdate(newChat = chat)

    private fun handleExistingChat(chat: ChatInfo) = scheduleChatUpdate(newChat = chat)

    private fun scheduleChatUpdate(
        newChat: ChatInfo? = null,
        updatedChat: ChatInfo? = null
    ) {
        val chatId = newChat?.id ?: updatedChat?.id ?: return

        // The coroutine and the main-thread callback both lock the delegate, so map changes and
        // wait bookkeeping never interleave.
        launch { synchronized(this@ChatsUpdatesDelegate) {
            var currentWait: NewChatUpdateWait? = pendingWaits[chatId]
            if (currentWait == null) {
                // A new wait starts from the stored chat if there is one, otherwise from the
                // incoming chat, which is merged in below.
                currentWait = (chats[chatId] ?: newChat)?.let {
                    NewChatUpdateWait(it) { chat -> synchronized(this@ChatsUpdatesDelegate) {
                        if (isNewChat(chat.id)) {
                            val chatId = chat.id
                            // A zero creation time is replaced by the delivery time, so chats
                            // added here never report zero.
                            val chatCreationTime = if (chat.createdAt == 0L) System.currentTimeMillis() else chat.createdAt
                            chat.createdAt = chatCreationTime
                            chats[chatId] = chat
                            listener.onChatAdded(chat)
                            notifyChatsCountChanged()
                        } else {
                            listener.onChatChanged(chat)
                        }
                        // This clears any later postings of the same runnable and drops the wait,
                        // so the next update for this id starts a fresh one.
                        pendingWaits[chat.id]?.let { existingWait ->
                            mainHandler.removeCallbacks(existingWait)
                        }
                        pendingWaits.remove(chat.id)
                    }
                    }
                }
            }

            when {
                newChat != null -> currentWait?.applyChat(newChat)
                updatedChat != null -> updatedChat.lastMessage?.let { currentWait?.applyMessage(it) }
            }

            // Updates are collected for a short delay before being delivered
            currentWait?.let {
                pendingWaits[chatId] = it
                // Each update posts the same runnable again. The first posting runs 500 ms after
                // the first update and removes the later ones, so all updates in that window
                // arrive as one delivery.
                mainHandler.postDelayed(it, 500L)
            }
        }
        }
    }

    private fun isNewChat(id: Int): Boolean = !chats.containsKey(id)

    @Synchronized
    fun setChats(chats: List<ChatInfo>) {
        // Adds or replaces chats by id but keeps chats that are missing from the list; among
        // duplicate ids, the last one wins.
        this.chats.putAll(chats.associateBy { it.id })
        notifyChatsCountChanged()
    }

    inner class NewChatUpdateWait(
        private var chatItem: ChatInfo,
        private val onMessageOrTimeOut: (ChatInfo) -> Unit,
    ) : Runnable {

        fun applyMessage(message: MessageModel) {
            chatItem.updateLastMessage(message)
        }

        override fun run() {
            onMessageOrTimeOut(chatItem)
        }

        fun applyChat(chat: ChatInfo) {
            // Replaces the held chat with the merged result, whereas applyMessage changes the held
            // chat in place.
            chatItem = chatItem.merge(chat)
        }
    }

    interface Listener {
        fun onChatsCountChanged(lastChatCreationTime: Long, customerChatsCreationTime: List<Long>)
        fun onChatChanged(chat: ChatInfo)
        fun onChatAdded(chat: ChatInfo)
        fun onChatRemoved(chat: ChatInfo)
    }
}
