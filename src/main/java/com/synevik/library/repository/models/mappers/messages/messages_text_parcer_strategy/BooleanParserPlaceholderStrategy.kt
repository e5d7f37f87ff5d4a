/*
 * Replaces a boolean answer alias with readable text. The default parse runs first, and its first
 * part, if it is plain text, is looked up as a key in the replacement map.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessageModel.From
import com.synevik.library.ui.models.messages.MessagePart

/**
 * Parser strategy for boolean field type.
 */
internal class BooleanParserPlaceholderStrategy(
    private val textReplacementData: Map<String, String>
) : DefaultParserPlaceholderStrategy() {

    override fun parse(
        role: From,
        text: String,
        currentMessage: MessageModel?
    ): List<MessagePart> {
        val messageParts = super.parse(role, text, currentMessage)
        val booleanAlias = (messageParts.firstOrNull() as? MessagePart.Text)?.value

        val booleanText = booleanAlias?.let { textReplacementData[booleanAlias] }
        // This overwrites the lastText set by super.parse: it becomes the mapped value, or goes
        // back to the raw text when there is no text part or the alias has no entry.
        lastText = booleanText ?: text

        return if (booleanText != null) listOf(MessagePart.Text(booleanText)) else messageParts
    }

}
