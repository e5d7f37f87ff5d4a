/*
 * Renders an incoming message row by running the shared base bind on the opponent layout, then
 * setting the sender's avatar and its visibility. The group position sets the row's vertical
 * spacing.
 */
package com.gallerix.customer.chat.view_holder

import android.view.View
import com.gallerix.customer.R
import com.gallerix.customer.chat.model.db.MessageRealm
import com.gallerix.customer.databinding.ItemOpponentMessageBinding
import com.gallerix.customer.intrface.OnImageClickListener
import com.gallerix.customer.utils.dpToPx
import com.gallerix.customer.utils.getAvatarPlaceholder
import com.gallerix.customer.utils.setImage
import com.gallerix.customer.utils.setMargins

class OpponentMessageViewHolder(
    private val binding: ItemOpponentMessageBinding,
    onImageClickListener: OnImageClickListener
) : MessageViewHolder(binding, onImageClickListener) {

    fun bind(
        message: MessageRealm?,
        dateMessage: String,
        positionInGroup: Int,
        isAvatarVisible: Boolean
    ) {
        with(binding) {
            super.bind(message, dateMessage, positionInGroup)
            ivAvatar.setImage(
                message?.user?.avatar,
                getAvatarPlaceholder(message?.user?.gender ?: "")
            )
            // INVISIBLE rather than GONE keeps the avatar's space, so bubbles without an avatar
            // stay aligned with those that have one.
            ivAvatar.setVisibility(if (isAvatarVisible) View.VISIBLE else View.INVISIBLE)
        }
    }

    /**
     * Positions 0 and 2 get 10 dp and any other gets 2 dp; for example, position 1 yields 2 dp,
     * and the same value is used for both non-zero margin arguments.
     */
    override fun changeMessageMargins(positionInGroup: Int) {
        with(itemView) {
            val bottomMargin = when (positionInGroup) {
                0 -> dpToPx(10)
                2 -> dpToPx(10)
                else -> dpToPx(2)
            }
            (bottomMargin.toInt()).let {
                setMargins(0, it, 0, it)
            }
        }
    }

    override fun getMessageBackground(positionInGroup: Int) =
        when (positionInGroup) {
            1 -> R.drawable.ic_opponent_message
            else -> R.drawable.ic_opponent_message
        }

    companion object {
        val LAYOUT = R.layout.item_opponent_message
    }
}
