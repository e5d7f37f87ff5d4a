/*
 * Picks a layout resource for a message type; agent and customer bubbles choose between the me and
 * othr layouts, and the constructor flag swaps which side each one uses.
 */
package com.synevik.library.ui.screens.chat.adapters.helpers

import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageTypes

class RtlController(private val isRtl: Boolean) {

    fun layoutForType(type: MessageTypes): Int {
        return when {
            type.isLoading() -> R.layout.item_hc_progress
            type.isSystem() -> R.layout.item_hc_msg_system
            else -> R.layout.layout_hc_msg_text
        }
    }

    fun layoutForGroupedType(type: MessageTypes): Int {
        return when {
            type.isLoading() -> R.layout.item_hc_progress
            type.isAgent() -> layoutForAgent(true)
            type.isCustomer() -> layoutForAgent(false)
            else -> R.layout.item_hc_msg_system
        }
    }

    /**
     * With isRtl false, agents get item_hc_msg_me and customers item_hc_msg_othr; isRtl true
     * reverses both.
     */
    fun layoutForAgent(isAgent: Boolean): Int {
        return if (isAgent) {
            if (isRtl) R.layout.item_hc_msg_othr else R.layout.item_hc_msg_me
        } else {
            if (isRtl) R.layout.item_hc_msg_me else R.layout.item_hc_msg_othr
        }
    }
}
