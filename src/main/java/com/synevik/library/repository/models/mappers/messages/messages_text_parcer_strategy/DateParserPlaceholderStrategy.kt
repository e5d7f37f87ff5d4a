/*
 * Reformats dates entered by customers for display. For CUSTOMER messages, the first text part
 * from the default parse is read with the source patterns and written with the display pattern.
 * That single string becomes both the only returned part and lastText. Other roles go through the
 * default parse unchanged.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessageModel.From
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.extensions.formatDate
import com.synevik.library.utils.extensions.parseDate

/**
 * Parser strategy for date field type.
 */
internal open class DateParserPlaceholderStrategy : DefaultParserPlaceholderStrategy() {

    companion object {
        private val FROM_FORMATS = arrayOf("yyyy-MM-dd'T'hh:mm", "yyyy-MM-dd hh:mm:ss")
        private const val TO_FORMAT = "MM / dd / yyyy"
    }

    override fun parse(
        role: From,
        text: String,
        currentMessage: MessageModel?
    ): List<MessagePart> {
        return if (role == From.CUSTOMER) {
            val dateString = (super.parse(
                role,
                text,
                currentMessage
            ).firstOrNull() as? MessagePart.Text)?.value

            // A missing text part is passed on as an empty string, so formatting still runs
            // instead of being skipped.
            val formattedDate = (dateString ?: "")
                .parseDate(*FROM_FORMATS)
                .formatDate(TO_FORMAT)

            lastText = formattedDate
            listOf(MessagePart.Text(formattedDate))
        } else {
            lastText = text
            super.parse(role, text, currentMessage)
        }
    }
}
