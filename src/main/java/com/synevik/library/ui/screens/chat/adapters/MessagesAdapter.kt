/*
 * Shows chat messages in a RecyclerView, kept in one list ordered newest timestamp first, with an
 * optional progress row after the last message. Each change (insert, append, remove, mark read)
 * builds a copy of the list, edits it and applies it through DiffUtil, so the adapter gets
 * per-item notifications instead of a full reload. Binding works out each message's grouping with
 * its neighbours and writes it into the model, and the margin callbacks read it back for spacing.
 * Incoming timestamps may be moved forward so they sort above the current newest message.
 */
package com.synevik.library.ui.screens.chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.screens.chat.adapters.holders.ProgressHolder
import com.synevik.library.ui.screens.chat.adapters.holders.SystemHolder
import com.synevik.library.ui.screens.chat.adapters.holders.base.BaseHolder
import com.synevik.library.utils.diff_utils.MessagesListDiffUtilCallback
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.extensions.isSameTime
import com.synevik.library.utils.views.divider.MarginItemDecoration

internal class MessagesAdapter(private val parent: ViewGroup,
                               private val isBrandingEnabled: Boolean,
                               private val chatViewHolderFactory: ChatViewHolderFactory) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        MarginItemDecoration.Listener {

    /**
     * Backing list for the message rows. submitList keeps it sorted by timestamp descending, while
     * appendMessages adds to the end without sorting.
     */
    private val messages = mutableListOf<MessageModel>()
    private var lastReadMessageId: Int? = null
    /**
     * When true, one extra row at index messages.size shows progress.
     */
    private var loading = false

    fun setLastReadMessageId(lastReadMessageId: Int?) {
        this.lastReadMessageId = lastReadMessageId
    }

    fun clearMessages() {
        val lastIndex = messages.size
        messages.clear()
        // The size is taken before clearing so the notified range covers every removed message; a
        // visible progress row is not part of that range.
        notifyItemRangeRemoved(0, lastIndex)
    }

    /**
     * Each incoming message that matches an existing one is merged into a copy of the list, and
     * the others are collected as new. The merged copy is submitted when nothing is new; otherwise
     * the new messages go through prependMessages.
     */
    fun insertMessages(messages: List<MessageModel>, isBotLockedChat: Boolean) {
        val newData = ArrayList(this.messages)
        val uniqueMessages = mutableListOf<MessageModel>()

        messages.forEachIndexed { index, message ->
            val duplicateIndex = findDuplicateIndex(message, this.messages, isBotLockedChat)

            // -1, the no-match result, lies outside this range, so such messages go to
            // uniqueMessages.
            if (duplicateIndex in 0..itemCount) {
                var updatedMessage = newData[duplicateIndex].mergeWith(message)
                // The merged message may have its timestamp moved past the current newest one, and
                // index keeps several moved messages distinct.
                fixTimestamp(updatedMessage, this.messages.firstOrNull()?.timestamp ?: 0L, index)
                newData[duplicateIndex] = updatedMessage
                // The neighbour at duplicateIndex + 1 has its stored grouping reset, since its
                // group may change along with the merged message.
                refreshItem(duplicateIndex + 1, newData)
            } else {
                uniqueMessages.add(message)
            }
        }

        if (uniqueMessages.isEmpty()) {
            submitList(newData)
        } else {
            prependMessages(uniqueMessages)
        }
    }

    /**
     * Returns the first index whose message has the same non-zero id or the same non-blank email,
     * or -1 if there is none, so two messages with id 0 and blank emails never match. The
     * bot-locked rule is checked only at index 0 and only after the id/email test, so a real match
     * at 0 still wins.
     */
    private fun findDuplicateIndex(
        current: MessageModel,
        currentList: List<MessageModel>,
        isBotLockedChat: Boolean,
    ): Int {
        currentList.forEachIndexed { index, it ->
            val isSameMessage = (it.id != 0 && it.id == current.id) ||
                    (it.email.isNotBlank() && it.email == current.email)
            if (isSameMessage) {
                return index
            }
            // in a bot-locked chat a bot message only matches the first item
            if (index == 0 && isBotLockedChat && it.isBotMessage && current.isBotMessage) {
                return 0
            }
        }
        return -1
    }

    /**
     * Wraps the article in a one-part message with the given id, so a later insert with the same
     * id merges into it instead of adding a row.
     */
    fun addArticleMessage(messageId: Int, article: MessageModel.Article, isBotLockedChat: Boolean) {
        insertMessages(
                listOf(
                        MessageModel(
                                id = messageId,
                                parts = mutableListOf(
                                        MessagePart.Article(
                                                article = article,
                                        )
                                )
                        )
                ), isBotLockedChat
        )
    }

    /**
     * Every new message is measured against the current newest timestamp. For example, with newest
     * 1000 and new messages at 900 and 950, they become 1001 and 1002, but only when the factory
     * enables the fix.
     */
    private fun prependMessages(messages: List<MessageModel>) {
        messages.forEachIndexed { index, message ->
            fixTimestamp(message, this.messages.firstOrNull()?.timestamp ?: 0L, index)
        }

        val newData = ArrayList(this.messages)
        newData.addAll(0, messages)
        // The item at index 1 now sits next to new rows, so its stored grouping is reset before
        // the list is sorted and submitted.
        refreshItem(1, newData)
        submitList(newData)
    }

    /**
     * The diff compares the old list with a plain concatenation. The list is not re-sorted, so
     * data stays at the end in the order given.
     */
    fun appendMessages(data: List<MessageModel>) {
        val diffResult = DiffUtil.calculateDiff(
                MessagesListDiffUtilCallback(this.messages, this.messages + data)
        )

        val newData = ArrayList(this.messages)
        val refreshItemPosition = newData.size
        newData.addAll(data)

        // refreshItemPosition is the old size, which is the index of the first appended message,
        // so that message's stored grouping is reset.
        refreshItem(refreshItemPosition, newData)

        // Contents are replaced before dispatch, so binds triggered by the notifications read the
        // new list.
        this.messages.clear()
        this.messages.addAll(newData)

        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Each matching message is replaced by a new MessageModel built from it with isRead set. The
     * instance held in messages stays unchanged, so the diff sees old and new as separate objects.
     */
    fun markMessagesRead(messagesIds: List<Int>) {
        val newData = ArrayList(messages)

        for (i in 0 until newData.size) {
            val message = newData[i]
            if (messagesIds.contains(message.id)) {
                // removeAt followed by add at the same index keeps the size and order, so the
                // loop's indexes stay valid.
                newData.removeAt(i)
                newData.add(
                        i,
                        MessageModel(message).apply {
                            isRead = true
                        }
                )
            }
        }

        submitList(newData)
    }

    /**
     * getOrNull yields null for a negative or past-end position, such as the progress row or the
     * missing neighbours of the first and last messages.
     */
    private fun getMessageAt(position: Int): MessageModel? {
        return messages.getOrNull(position)
    }

    /**
     * Removes the message with its own notification, then resets the grouping of the neighbours at
     * index and index - 1 and resubmits, which re-sorts the list. When index is 0, refreshItem
     * ignores -1.
     */
    fun removeMessage(message: MessageModel, isBotLockedChat: Boolean) {
        val index = findDuplicateIndex(message, this.messages, isBotLockedChat)
        if (index !in 0..itemCount) return

        messages.removeAt(index)
        notifyItemRemoved(index)

        val newData = ArrayList(this.messages)
        refreshItem(index, newData)
        refreshItem(index - 1, newData)
        submitList(newData)
    }

    /**
     * The progress row is inserted or removed at messages.size only when the state flips. A
     * repeated true rebinds the existing progress row instead.
     */
    fun setLoading(isLoading: Boolean) {
        val canUpdateLoading = loading != isLoading

        if (canUpdateLoading) {
            loading = isLoading

            if (loading) {
                notifyItemInserted(messages.size)
            } else {
                notifyItemRemoved(messages.size)
            }
        } else if (isLoading) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun getItemCount() = messages.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // The progress row is always the last position.
        if (loading && position == itemCount - 1) {
            return MessageTypes.LOADING.value
        }

        return getMessageAt(position)?.type?.value ?: MessageTypes.NONE.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return chatViewHolderFactory.create(parent, viewType)
    }

    /**
     * Progress and system rows bind without neighbours. Every other row is compared with the
     * messages at position + 1 and position - 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressHolder) {
            holder.bind()
            return
        }

        val item = getMessageAt(position) ?: return

        if (holder is SystemHolder) {
            holder.bind(item)
            return
        }

        val nextItem = getMessageAt(position + 1)
        val previousItem = getMessageAt(position - 1)

        val showDate = !isSameTime(item.timestamp, nextItem?.timestamp)
        val hasNext = isSameGroup(item, nextItem)
        val hasPrevious = isSameGroup(previousItem, item)

        // For example, only hasPrevious gives FIRST and only hasNext gives LAST. The four cases
        // cover every combination, so else is never reached.
        val messagePosition = when {
            !hasNext && !hasPrevious -> HCPosition.SINGLE
            !hasNext && hasPrevious -> HCPosition.FIRST
            hasNext && hasPrevious -> HCPosition.MIDDLE
            hasNext && !hasPrevious -> HCPosition.LAST
            else -> HCPosition.SINGLE
        }

        // Stored on the model so getBottomMargin can read it later, which means the margins
        // reflect the latest bind.
        item.position = messagePosition
        item.dateVisible = showDate

        if (holder is BaseHolder) {
            holder.setWidth(lastReadMessageId)
            holder.bind(item, showDate, messagePosition)
        }
    }

    /**
     * Only the first position gets a top margin: 28 dp with branding, 10 dp without.
     */
    override fun getTopMargin(position: Int): Int {
        return when {
            isBrandingEnabled && position == 0 -> parent.context.dpToPx(28)
            !isBrandingEnabled && position == 0 -> parent.context.dpToPx(10)
            else -> 0
        }
    }

    /**
     * Rows without a message, and loading or system rows, get no gap. MIDDLE and LAST rows get 3
     * dp so grouped messages sit close, and all others get 10 dp, based on the position written
     * during bind.
     */
    override fun getBottomMargin(position: Int): Int {
        val item = try {
            getMessageAt(position)
        } catch (e: Exception) {
            null
        } ?: return 0

        if (item.type == MessageTypes.LOADING || item.type == MessageTypes.SYSTEM) {
            return 0
        }

        return when (item.position) {
            HCPosition.MIDDLE, HCPosition.LAST -> parent.context.dpToPx(3)
            else -> parent.context.dpToPx(10)
        }
    }

    /**
     * The sort is stable, so messages with equal timestamps keep their relative order from
     * newList.
     */
    private fun submitList(newList: List<MessageModel>) {
        val sortedList = newList.sortedByDescending { it.timestamp }
        val diffResult = DiffUtil.calculateDiff(MessagesListDiffUtilCallback(this.messages, sortedList))

        messages.clear()
        messages.addAll(sortedList)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Two messages group only if both exist, share author type, name and id, and isSameTime holds
     * for their timestamps.
     */
    private fun isSameGroup(
            currentMsgData: MessageModel?,
            precedingMsgData: MessageModel?
    ): Boolean {
        if (currentMsgData == null || precedingMsgData == null) {
            return false
        }

        return currentMsgData.authorType == precedingMsgData.authorType &&
                currentMsgData.authorName == precedingMsgData.authorName &&
                currentMsgData.authorId == precedingMsgData.authorId &&
                isSameTime(currentMsgData.timestamp, precedingMsgData.timestamp)
    }

    /**
     * Swaps the item for a copy whose position is NONE and leaves the original object untouched.
     * An out-of-range position does nothing.
     */
    private fun refreshItem(position: Int, data: ArrayList<MessageModel>) {
        val item = data.getOrNull(position)?.copy(position = HCPosition.NONE) ?: return
        data.removeAt(position)
        data.add(position, item)
    }

    /**
     * Mutates messageModel in place, and only when the factory asks for it: a message older than
     * previousMsgTimestamp is moved to previousMsgTimestamp + 1 + index.
     */
    private fun fixTimestamp(messageModel: MessageModel, previousMsgTimestamp: Long, index: Int) {
        // fix messages order
        if (!chatViewHolderFactory.shouldFixTimestamps()) {
            return
        }

        if (messageModel.timestamp < previousMsgTimestamp) {
            messageModel.timestamp = previousMsgTimestamp + 1L + index
        }
    }
}
