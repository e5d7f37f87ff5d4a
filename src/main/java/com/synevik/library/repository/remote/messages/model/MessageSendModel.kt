/*
 * Holds the Gson request body for sending a message, with each field renamed through
 * SerializedName. The secondary constructor copies a MessageOutModel, then replaces content,
 * markdownText and text with values it derives from it. These values are a text block, links to
 * the attached file and a knowledge-base article reference. The plain text and markdown forms are
 * built in step, so both carry the same links.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName
import com.synevik.library.utils.constants.fileUrl

class MessageSendModel(
    @SerializedName("text") private var text: String? = null,
    markdownText: String? = null,
    @SerializedName("emailText") private var emailText: String? = null,
    @SerializedName("htmlText") private var htmlText: String? = null,
    @SerializedName("subject") private var emailSubject: String? = null,
    @SerializedName("content") private var content: List<SendContentItem>? = null,
    @SerializedName("type") private var type: String = "",
    @SerializedName("from") private var from: String = "agent",
    @SerializedName("createdAt") private var createdAt: String = "",
    @SerializedName("file") private var file: List<File>? = null,
    @SerializedName("cid") private var cid: String = ""
) {
    /**
     * Kept out of the primary constructor's property list so it can be read publicly but only
     * assigned inside this class, as the secondary constructor does.
     */
    @SerializedName("markdownText")
    var markdownText: String? = markdownText
        private set

    constructor(message: MessageOutModel) : this(
        text = message.text,
        markdownText = message.markdownText,
        emailText = message.emailText,
        htmlText = message.htmlText,
        emailSubject = message.emailSubject,
        type = message.type,
        from = message.from,
        createdAt = message.time,
        file = if (message.file != null) listOf(File(message.file)) else listOf(),
        cid = message.cid,
    ) {
        val content = mutableListOf<SendContentItem>()

        // A non-null text becomes one block node wrapping a single text node.
        message.text?.let { text ->
            content += listOf(
                SendContentItem(
                    type = "block",
                    children = listOf(SendContentItem(text = text, type = "text"))
                )
            )
        }
        val article = message.article
        val sbMarkdown = StringBuilder()
        val sbText = StringBuilder()

        // Content is still empty only when the text was null, so file links stand in for the text;
        // otherwise the text is used and no file link is written. For a file named a.pdf, markdown
        // gets [a.pdf](url) and text gets a.pdf | url.
        if (content.isEmpty()) {
            val files = file ?: listOf()
            files.forEachIndexed { i, file ->
                sbMarkdown.append("[${file.originalName}]")
                val fileUrl = fileUrl(3, file.cdnName)
                sbMarkdown.append("($fileUrl)")

                sbText.append(file.originalName)
                sbText.append(" | ")
                sbText.append(fileUrl)

                if (i != files.lastIndex) {
                    sbMarkdown.append(" ")
                    sbText.append(" ")
                }
            }
        } else {
            sbMarkdown.append(message.text)
            sbText.append(message.text)
        }
        // The article is added as a knowledgeBase node after any text block, and its link is
        // appended right after what came before, with no separator.
        if (article != null) {
            content.add(
                SendContentItem(
                    id = article.id,
                    type = "knowledgeBase",
                    kind = "article"
                )
            )
            sbMarkdown.append("[${article.title}]")
            sbMarkdown.append("(${article.preview})")

            sbText.append(article.title)
            sbText.append(" | ")
            sbText.append(article.preview)
        }
        this.content = content
        this.markdownText = sbMarkdown.toString()
        this.text = sbText.toString()
    }

    @Suppress("unused")
    class File(
        @SerializedName("cdn_name") val cdnName: String?,
        @SerializedName("extension") private val extension: String?,
        @SerializedName("original_filename") val originalName: String?,
        @SerializedName("size") private val size: Long?,
        @SerializedName("resource_type") private val resourceType: String?
    ) {
        constructor(file: MessageOutModel.File) : this(
            cdnName = file.cdnName,
            extension = file.extension,
            originalName = file.originalName,
            size = file.size,
            resourceType = file.resourceType
        )
    }
}
