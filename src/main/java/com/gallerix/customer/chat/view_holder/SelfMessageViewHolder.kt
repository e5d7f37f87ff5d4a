/*
 * Renders the user's own message row: the shared base bind fills the self layout, then a status
 * icon is set beside the time and the seen label is always hidden.
 */
package com.gallerix.customer.chat.view_holder

import com.gallerix.customer.R
import com.gallerix.customer.chat.model.db.MessageRealm
import com.gallerix.customer.databinding.ItemSelfMessageBinding
import com.gallerix.customer.intrface.OnImageClickListener
import com.gallerix.customer.utils.dpToPx
import com.gallerix.customer.utils.gone

class SelfMessageViewHolder(
    private val binding: ItemSelfMessageBinding,
    onImageClickListener: OnImageClickListener
) : MessageViewHolder(binding, onImageClickListener) {

    override fun bind(message: MessageRealm?, dateMessage: String, positionInGroup: Int) {
        with(binding) {
            super.bind(message, dateMessage, positionInGroup)
            setupStatusMessage(message)
            labelSeen.gone()
        }
    }

    /**
     * Positions 0 and 2 map to 12 dp, and any other position maps to 4 dp.
     */
    override fun changeMessageMargins(positionInGroup: Int) {
        // The margin value is computed but not applied to the view
        when (positionInGroup) {
            0 -> dpToPx(12)
            2 -> dpToPx(12)
            else -> dpToPx(4)
        }
    }

    override fun getMessageBackground(positionInGroup: Int) =
        when (positionInGroup) {
            1 -> R.drawable.ic_self_message
            else -> R.drawable.ic_self_message
        }

    private fun setupStatusMessage(message: MessageRealm?) {
        // Status 0 shows the clock icon at the end of the time text; any other status, or a null
        // message, passes 0, which clears the end drawable.
        val drawableEnd = when (message?.status) {
            0 -> R.drawable.ic_time_msg_status
            else -> 0
        }

        binding.tvMsgTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            drawableEnd,
            0
        )
    }

    companion object {
        val LAYOUT = R.layout.item_self_message
    }
}
