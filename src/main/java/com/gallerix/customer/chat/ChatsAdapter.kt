package com.gallerix.customer.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gallerix.customer.adapter.BaseRealmRecyclerViewAdapter
import com.gallerix.customer.chat.model.db.MessageRealm
import com.gallerix.customer.chat.view_holder.MessageViewHolder
import com.gallerix.customer.chat.view_holder.OpponentMessageViewHolder
import com.gallerix.customer.chat.view_holder.SelfMessageViewHolder
import com.gallerix.customer.databinding.ItemOpponentMessageBinding
import com.gallerix.customer.databinding.ItemSelfMessageBinding
import com.gallerix.customer.intrface.ChatSizeChangedListener
import com.gallerix.customer.intrface.OnImageClickListener
import com.gallerix.tasker.interfaces.PaginationListener
import io.realm.RealmChangeListener
import io.realm.RealmResults

/**
 * The messages of one chat, oldest first, so an adapter position is also the index into the
 * stored messages. Own messages and the opponent's use their own rows.
 */
class ChatsAdapter(
    private val selfUserId: Int,
    private val messages: RealmResults<MessageRealm>,
    private val paginationListener: PaginationListener,
    private val chatSizeChangedListener: ChatSizeChangedListener,
    private val onImageClickListener: OnImageClickListener
) : BaseRealmRecyclerViewAdapter<MessageRealm, MessageViewHolder>(messages) {

    /**
     * The oldest message loaded from the server; binding it asks for the page before it.
     */
    private var lastMessageId = ""

    init {
        // The stored messages are reported once now and after every change, so the placeholder
        // and the scroll position follow them.
        reportSize()
        messages.addChangeListener(RealmChangeListener<RealmResults<MessageRealm>> { reportSize() })
    }

    fun setLastMessageId(id: String) {
        lastMessageId = id
    }

    override fun getItemViewType(position: Int) =
        if (isSelf(messages[position])) SelfMessageViewHolder.LAYOUT else OpponentMessageViewHolder.LAYOUT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SelfMessageViewHolder.LAYOUT)
            SelfMessageViewHolder(ItemSelfMessageBinding.inflate(inflater, parent, false), onImageClickListener)
        else
            OpponentMessageViewHolder(ItemOpponentMessageBinding.inflate(inflater, parent, false), onImageClickListener)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        val previous = messages.getOrNull(position - 1)
        val next = messages.getOrNull(position + 1)
        val date = dateMessage(holder.context, message?.createdAt, previous?.createdAt)
        val positionInGroup = positionInGroup(message, previous, next)
        if (holder is OpponentMessageViewHolder) {
            // The avatar stands beside the last message of a run from the same sender.
            holder.bind(message, date, positionInGroup, !isSameSender(message, next))
        } else {
            holder.bind(message, date, positionInGroup)
        }

        if (lastMessageId.isNotEmpty() && message?.id == lastMessageId) {
            paginationListener.shouldLoad()
        }
    }

    private fun reportSize() {
        chatSizeChangedListener.onChatSizeChanged(messages.size, messages.lastOrNull()?.let(::isSelf) ?: false)
    }

    private fun isSelf(message: MessageRealm?) = message?.user?.id == selfUserId

    private fun isSameSender(first: MessageRealm?, second: MessageRealm?) =
        first != null && second != null && first.user?.id == second.user?.id

    /**
     * 0 for the first message of a run from one sender, 2 for the last one, 1 between them.
     */
    private fun positionInGroup(message: MessageRealm?, previous: MessageRealm?, next: MessageRealm?) =
        when {
            !isSameSender(previous, message) -> 0
            !isSameSender(message, next) -> 2
            else -> 1
        }
}
