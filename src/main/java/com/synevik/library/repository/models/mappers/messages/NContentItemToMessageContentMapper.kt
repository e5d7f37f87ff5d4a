/*
 * Converts remote content items plus optional bot parameters into a flat list of UI message parts.
 * Each item is classified by its type and becomes zero or more parts. Items that map to null are
 * dropped, and the rest are flattened in their original order. A block item joins its children
 * into one Markdown-style string before it is split into parts with the customer origin. In that
 * string, text goes through the parser factory and is wrapped in emphasis markers, code gets
 * backticks, and links become [text](href). Blockquotes recurse through the same per-item
 * conversion.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.remote.messages.NContentItem
import com.synevik.library.ui.models.messages.HcContentBlock
import com.synevik.library.ui.models.messages.HcTextType
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.message.toMessageParts

internal class NContentItemToMessageContentMapper(
    private val textParserFactory: TextParserFactory,
) : Mapper<Pair<List<NContentItem>, MessageModel.BotParameters?>, List<MessagePart>> {

    /**
     * Returns null when the item is dropped outright: type NONE, or a missing article id, image
     * URL or children. TEXT and CODE with no payload return an empty list instead. Either way the
     * item adds nothing once map flattens the results.
     */
    private fun toMessageParts(
        item: NContentItem,
        botParameters: MessageModel.BotParameters?,
    ): List<MessagePart>? {
        return when (HcContentBlock.fromValue(item.type)) {
            HcContentBlock.NONE -> null

            HcContentBlock.TEXT ->
                item.text?.let { listOf(MessagePart.Text(it)) } ?: emptyList()

            HcContentBlock.BLOCK ->
                toCustomerText(item, botParameters)

            HcContentBlock.KNOWLEDGE_BASE ->
                item.articleId?.let {
                    listOf(
                        MessagePart.Article(
                            MessageModel.Article(
                                id = item.articleId.toInt(),
                            )
                        )
                    )
                }

            HcContentBlock.CODE ->
                item.code?.let { listOf(MessagePart.Code(it)) } ?: emptyList()

            HcContentBlock.IMAGE ->
                item.imageUrl?.let { listOf(MessagePart.Image(it)) }

            // Children go through this same function with the same bot parameters, so nested
            // quotes recurse. All their parts end up inside a single BlockQuote.
            HcContentBlock.BLOCKQUOTE ->
                item.children
                    ?.mapNotNull { toMessageParts(it, botParameters) }
                    ?.flatten()
                    ?.let { listOf(MessagePart.BlockQuote(it)) }
        }
    }

    override suspend fun map(
        from: Pair<List<NContentItem>, MessageModel.BotParameters?>
    ): List<MessagePart> {
        val (originalList, botParameters) = from
        return originalList.mapNotNull { toMessageParts(it, botParameters) }.flatten()
    }

    /**
     * Lets callers pass the list without building a Pair. Bot parameters default to null.
     */
    suspend fun mapItems(
        items: List<NContentItem>,
        botParameters: MessageModel.BotParameters? = null,
    ): List<MessagePart> =
        map(Pair(items, botParameters))


    @Suppress("ReturnCount")
    private fun toCustomerText(
        item: NContentItem,
        botParameters: MessageModel.BotParameters?,
    ): List<MessagePart>? {
        // A block without children has nothing to render, so the caller drops it.
        val children = item.children ?: return null
        val textBuilder = StringBuilder()
        // Children are appended in order with no separator, so adjacent runs must carry their own
        // spacing.
        for (child in children) {
            textBuilder.append(
                when (HcTextType.fromValue(child.type)) {
                    HcTextType.TEXT -> {
                        val text = textParserFactory.formatText(
                            text = child.text ?: "",
                            botParameters = botParameters
                        )
                        text.applyFormatting(child.format)
                    }
                    HcTextType.CODE -> formatCode(text = child.code, inline = child.inline) ?: ""
                    HcTextType.LINK -> formatLink(href = child.href, children = child.children)
                }
            )
        }
        // The concatenated Markdown string is handed to toMessageParts with the customer origin to
        // build the final parts.
        return textBuilder.toString().toMessageParts(MessageModel.From.CUSTOMER)
    }

    @Suppress("ReturnCount")
    private fun formatCode(
        text: String?,
        inline: Boolean?,
    ): String? {
        if (text == null) return null
        // Only an explicit true gives inline single backticks. False or null produce a
        // triple-backtick fence.
        return if (inline == true) {
            "`$text`"
        } else {
            "```$text```"
        }
    }

    private fun formatLink(
        href: String?,
        children: List<NContentItem>?,
    ): String {
        if (href == null) return ""
        // The label is the first child's text. With no children, or a first child without text,
        // the href is shown instead, so href "u" alone gives [u](u).
        val text = children?.firstOrNull()?.text ?: href
        return "[$text]($href)"
    }

    /**
     * Wraps the trimmed text in markers, then restores the original leading and trailing
     * whitespace outside them so the spaces do not sit inside the emphasis.
     */
    private fun String.applyFormatting(format: String?): String {
        if (format.isNullOrBlank()) return this

        val firstNonWhitespace = indexOfFirst { !it.isWhitespace() }
        val prefix = if (firstNonWhitespace != -1) substring(0, firstNonWhitespace) else ""

        val lastNonWhitespace = indexOfLast { !it.isWhitespace() }
        val suffix = if (firstNonWhitespace != -1) substring(lastNonWhitespace + 1) else ""

        val startTrimmed = trim()
        val builder = StringBuilder(startTrimmed)
        // Each format letter wraps the current result, so later letters end up outermost. For "
        // hi " with format "bi", bold gives **hi**, italic then gives ***hi***, and the result is
        // "  ***hi*** ". Letters other than i, b and s are ignored.
        for (symbol in format) {
            when (symbol) {
                FORMAT_ITALIC -> {
                    builder.insert(0, "*")
                    builder.append("*")
                }
                FORMAT_BOLD -> {
                    builder.insert(0, "**")
                    builder.append("**")
                }
                FORMAT_STRIKETHROUGH -> {
                    builder.insert(0, "~~")
                    builder.append("~~")
                }
            }
        }
        builder.insert(0, prefix)
        builder.append(suffix)

        return builder.toString()
    }

    companion object {
        private const val FORMAT_ITALIC = 'i'
        private const val FORMAT_BOLD = 'b'
        private const val FORMAT_STRIKETHROUGH = 's'
    }
}
