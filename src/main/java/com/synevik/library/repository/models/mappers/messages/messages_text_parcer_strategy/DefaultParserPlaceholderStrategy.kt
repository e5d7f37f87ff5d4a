/*
 * Base strategy that records the raw text as lastText and converts it to message parts for the
 * given role. It returns an empty list when the conversion yields null.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessageModel.From
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.message.toMessageParts

internal open class DefaultParserPlaceholderStrategy : TextParserPlaceholderStrategy {

    override var lastText: String = ""

    override fun parse(role: From, text: String, currentMessage: MessageModel?): List<MessagePart> {
        lastText = text
        return text.toMessageParts(role) ?: emptyList()
    }
}
