/*
 * Shared binding for chat message bubbles that subclasses finish in their own bind. bind stores
 * the message and resolves its author, then fills the date header, sent status, time, corners,
 * avatar and author name, and wires clicks. Subclasses call super.bind first, since getMessage and
 * getAuthor read the state it sets. In the companion, a long press on the card calls
 * onMessageClick, a tap calls the abstract onMessageUpdated, and a tap on the message container
 * asks the listener to load more.
 */
package com.synevik.library.ui.screens.chat.adapters.holders.base

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.goodayapps.widget.AvatarView
import com.synevik.library.R
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.adapters.MessagesListener
import com.synevik.library.utils.constants.buildAvatarUrl
import com.synevik.library.utils.extensions.formattedDate
import com.synevik.library.utils.extensions.isToday
import com.synevik.library.utils.extensions.isYesterday
import com.synevik.library.utils.extensions.loadAvatar
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.HCRoundCornerLayout

@Suppress("LeakingThis")
internal abstract class BaseHolder(
    view: View,
    private val themeController: ThemeController,
    private val isAuthor: Boolean,
    private val listener: MessagesListener
) : RecyclerView.ViewHolder(view),
    ThemeController.Listener {

    private val dateText: TextView = itemView.findViewById(R.id.hc_date_text)

    private val avatarContainer: View = itemView.findViewById(R.id.hc_ic_container)
    private val messageContainer: View = itemView.findViewById(R.id.main_message_container)
    private val avatar: AvatarView = itemView.findViewById(R.id.hc_avatar)
    private val cardLayout: HCRoundCornerLayout = itemView.findViewById(R.id.hc_card_group_chat_message)
    private val noAvatarSpace: View = itemView.findViewById(R.id.hc_no_avatar_space)

    private val messageGroupContainer: LinearLayout = itemView.findViewById(R.id.hc_group_chat_message_container)

    private val sentStatus: AppCompatImageView = itemView.findViewById(R.id.hc_sent_status)
    private val updatedStatus: AppCompatImageView = itemView.findViewById(R.id.hc_updated_status)
    private val timeText: TextView = itemView.findViewById(R.id.hc_text_group_chat_time)
    private val authorText: TextView = itemView.findViewById(R.id.hc_text_author)
    private var replyText: TextView = view.findViewById(R.id.hc_text_re)
    private val typeface = ResourcesCompat.getFont(view.context, R.font.open_sans_regular)
    private var isRead: Boolean = false

    /**
     * Null until the first bind; replaced on each bind as the holder is recycled.
     */
    private var message: MessageModel? = null
    private var author: HcUserModel? = null
    /**
     * Maximum width set by setWidth; stays null until that is called.
     */
    private var width: Int? = null

    protected fun getAuthor() = author

    protected fun getTypeface() = typeface

    protected fun getListener() = listener

    protected fun getWidth() = width

    protected fun getMessage() = message

    protected fun getThemeController() = themeController

    protected fun isAuthor() = isAuthor

    open fun onMessageClick() {
        // Before any bind there is nothing to report, so the click is ignored.
        message ?: return
        listener.onAuthorClicked(author?.name, message ?: return)
    }

    open fun bind(
        message: MessageModel,
        isNewDay: Boolean,
        position: HCPosition
    ) {
        this.message = message
        isRead = message.isRead

        // A null authorId marks the current user's own message; otherwise the author is looked up
        // by id, and a null result leads to a "?" avatar and a hidden name.
        author = when (message.authorId) {
            null -> listener.getCurrentUser()
            else -> listener.getUser(message.authorId)
        }

        updatedStatus.visibility = if (message.isEdited) VISIBLE else GONE

        updateDate(isNewDay, message)
        updateStatusIcon(message)

        timeText.text = message.formattedTime
        timeText.typeface = typeface

        applyRoundCorners()

        updateAvatar(position, author)

        replyText.visibility = GONE
        updateAuthorName(message)

        setClickListeners(cardLayout)

        messageContainer.setOnClickListener { onHeaderClick(this, it) }
    }

    private fun applyRoundCorners() {
        cardLayout.setRoundedCorners(true, true, true, true)
    }

    open fun applyColors(message: MessageModel) {
        // Re-applies the theme before coloring, so the subclass's applyTheme runs each time colors
        // are applied.
        applyTheme(themeController)

        val colorInt = getBubbleColor(message)

        // The bubble color is painted on the group container, not on the card layout.
        messageGroupContainer.setBackgroundColor(colorInt)
        dateText.setTextColor(themeController.getColor("chatArea.systemMessageColor"))
        val timeTextColor = themeController.getColor("chatArea.timeTextColor")
        timeText.setTextColor(timeTextColor)
        sentStatus.setColorFilter(timeTextColor)
        updatedStatus.setColorFilter(timeTextColor)
    }

    private fun updateAuthorName(
        message: MessageModel
    ) {
        authorText.setTextColor(themeController.getColor("chatArea.authorNameColor"))

        // The name is shown only for other users' messages that have a name and are FIRST or
        // SINGLE, read from the message's own position rather than the bind argument; a LAST
        // message from another user hides it.
        authorText.visibility = if (!isAuthor) {
            val isAuthorVisible = author?.name != null &&
                    (message.position == HCPosition.FIRST || message.position == HCPosition.SINGLE)
            if (isAuthorVisible) VISIBLE else GONE
        } else {
            GONE
        }

        if (!isAuthor) authorText.text = author?.name
    }

    private fun updateDate(isNewDay: Boolean, message: MessageModel) {
        dateText.visibility = if (isNewDay) VISIBLE else GONE

        if (isNewDay) {
            val messageTime: Long = message.timestamp
            dateText.typeface = typeface
            // A timestamp from today shows the today string, one from yesterday the yesterday
            // string, and anything older the formatted date.
            dateText.text = when {
                messageTime.isToday() -> itemView.context.getString(R.string.hc_time_today)
                messageTime.isYesterday() -> itemView.context.getString(R.string.hc_time_yesterday)
                else -> messageTime.formattedDate()
            }
        }
    }

    open fun setWidth(width: Int?) {
        this.width = width
    }

    protected fun setClickListeners(vararg views: View) {
        for (view in views) {
            // The long click returns true, so it is consumed and no click follows it.
            view.setOnLongClickListener { onItemLongClick(this, it) }
            view.setOnClickListener { onItemClick(this, it) }
        }
    }

    private fun updateStatusIcon(message: MessageModel) {
        sentStatus.visibility = if (isAuthor) VISIBLE else GONE

        if (isAuthor) {
            // A message with a positive id or marked local counts as sent: read shows no icon,
            // delivered shows hc_ic_done_all, otherwise hc_ic_done. Any other message, such as id
            // 0 and not local, shows hc_ic_watch_later. Read is checked first, so a read and
            // delivered message has no icon.
            val iconRes = when {
                message.id > 0 || message.isLocal -> when {
                    message.isRead -> 0
                    message.isDelivered -> R.drawable.hc_ic_done_all
                    !message.isDelivered -> R.drawable.hc_ic_done
                    else -> 0
                }
                else -> R.drawable.hc_ic_watch_later
            }

            // 0 means no icon, so the drawable is cleared instead of loading a resource.
            if (iconRes != 0) {
                sentStatus.setImageResource(iconRes)
            } else {
                sentStatus.setImageDrawable(null)
            }
        } else {
            sentStatus.setImageDrawable(null)
        }
    }

    open fun getBubbleColor(message: MessageModel): Int {
        val colorInt = when {
            message.isOutgoing -> themeController.getColor("chatArea.outcomingBubbleColor")
            message.isOutgoing.not() -> themeController.getColor("chatArea.incomingBubbleColor")
            else -> Color.TRANSPARENT
        }
        return colorInt
    }

    private fun updateAvatar(position: HCPosition, author: HcUserModel?) {
        updateAvatarVisibility(themeController.isAvatarVisible(), position)

        // Without an avatar URL the fallback is colored from the author's colorId; with one the
        // chat background color is used.
        val bgColor = if (author?.avatarUrl == null) {
            themeController.getColor(author?.colorId)
        } else {
            themeController.getColor("chatArea.backgroundColor")
        }

        // Only the last or single message of a group loads an avatar; for other positions the
        // container stays invisible.
        if (position == HCPosition.SINGLE || position == HCPosition.LAST) {
            avatar.loadAvatar(
                buildAvatarUrl(0, author?.avatarUrl),
                author?.shortName ?: "?",
                bgColor,
                author?.avatarDrawable
            )
        }
    }

    private fun updateAvatarVisibility(isAvatarVisible: Boolean, positionInGroup: HCPosition) {
        // Only the author's own messages honor the theme's avatar setting, trading the container
        // for a spacer; other users' messages show avatars regardless.
        if (!isAvatarVisible && isAuthor()) {
            avatarContainer.visibility = GONE
            noAvatarSpace.visibility = VISIBLE
        } else {
            noAvatarSpace.visibility = GONE
            // INVISIBLE, not GONE, keeps the avatar's space for messages that are not last in a
            // group.
            when (positionInGroup) {
                HCPosition.LAST,
                HCPosition.SINGLE -> avatarContainer.visibility = VISIBLE
                else -> avatarContainer.visibility = INVISIBLE
            }
        }
    }

    companion object {
        private fun onHeaderClick(holder: BaseHolder, view: View) {
            holder.listener.onLoadMore()
        }

        private fun onItemClick(holder: BaseHolder, view: View) {
            // A short tap passes the bound message, which is null before any bind, to the
            // subclass.
            holder.onMessageUpdated(holder.message)
        }

        private fun onItemLongClick(holder: BaseHolder, view: View): Boolean {
            holder.onMessageClick()
            return true
        }
    }

    /**
     * Called on a short tap of any view given to setClickListeners; ContentHolder leaves it empty.
     */
    abstract fun onMessageUpdated(message: MessageModel?)
}
