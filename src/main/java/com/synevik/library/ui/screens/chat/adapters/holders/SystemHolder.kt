/*
 * Binds a system message to a single text view, separately from BaseHolder: it sets the font,
 * picks the text and applies the theme's system message color.
 */
package com.synevik.library.ui.screens.chat.adapters.holders

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.screens.chat.adapters.MessagesListener
import com.synevik.library.utils.theme_controller.ThemeController

@Suppress("LeakingThis")
internal class SystemHolder(
    view: View,
    private val themeController: ThemeController,
    private val listener: MessagesListener
) : RecyclerView.ViewHolder(view) {

    private val dateText: TextView = view.findViewById(R.id.hc_date_text)

    fun bind(message: MessageModel) {
        dateText.typeface = ResourcesCompat.getFont(itemView.context, R.font.open_sans_regular)
        // Uses the value of the first part when it is a MessagePart.System, otherwise the message
        // text; an empty parts list also falls back to the text.
        dateText.text = (message.parts.firstOrNull() as? MessagePart.System)?.value ?: message.text
        applyTextColor()
    }

    private fun applyTextColor() {
        dateText.setTextColor(themeController.getColor("chatArea.systemMessageColor"))
    }
}
