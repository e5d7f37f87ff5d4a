/*
 * Chooses a parser strategy and runs it. TECH-role messages go to the system strategy. Other
 * messages are chosen by the bot parameter field type, falling back to the default. Strategies
 * keep lastText as state between calls, so parsedText is read right after parse.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessageModel.BotParameters
import com.synevik.library.ui.models.messages.MessageModel.From
import com.synevik.library.ui.models.messages.MessagePart

internal class TextParserFactory(
    private val booleanParserPlaceholderStrategy: BooleanParserPlaceholderStrategy,
    private val dateParserPlaceholderStrategy: DateParserPlaceholderStrategy,
    private val systemParserPlaceholderStrategy: SystemParserPlaceholderStrategyI,
    private val defaultParserPlaceholderStrategy: DefaultParserPlaceholderStrategy
) {

    fun parseMessage(
        currentMessage: MessageModel,
        text: String,
        role: From,
        parameters: BotParameters?
    ): List<MessagePart> {
        val strategy =  if (role == From.TECH) {
            systemParserPlaceholderStrategy
        } else {
            when (parameters?.fieldType) {
                BotParameters.FieldType.BOOLEAN -> booleanParserPlaceholderStrategy
                BotParameters.FieldType.DATE -> dateParserPlaceholderStrategy
                else -> defaultParserPlaceholderStrategy
            }
        }
        val parsed = strategy.parse(role, text, currentMessage)

        // Stores the display text on the message, such as the reformatted date or the mapped
        // boolean text, in place of the raw input.
        currentMessage.parsedText = strategy.parsedText
        return parsed
    }

    fun parseText(text: String, botParameters: BotParameters?): String {
        val strategy = when (botParameters?.fieldType) {
            BotParameters.FieldType.BOOLEAN -> booleanParserPlaceholderStrategy
            BotParameters.FieldType.DATE -> dateParserPlaceholderStrategy
            else -> defaultParserPlaceholderStrategy
        }
        // The returned parts are discarded and only the update to lastText is used. With CUSTOMER
        // as the role, the date strategy reformats instead of passing through.
        strategy.parse(From.CUSTOMER, text)

        return strategy.parsedText
    }

}
