/*
 * Contract for text parsers. parse turns raw text into message parts and updates lastText, which
 * parsedText returns unless an implementation overrides it.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessageModel.From
import com.synevik.library.ui.models.messages.MessagePart

interface TextParserPlaceholderStrategy {

    val lastText: String

    fun parse(role: From, text: String, currentMessage: MessageModel? = null): List<MessagePart>

    val parsedText: String
        get() = lastText
}
