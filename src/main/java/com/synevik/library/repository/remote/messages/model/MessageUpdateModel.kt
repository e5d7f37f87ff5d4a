/*
 * Gson request body for editing a message that was already sent, filled from a MessageOutModel by
 * the secondary constructor.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

class MessageUpdateModel(
    @SerializedName("id") private var id: Int? = null,
    @SerializedName("text") private var text: String? = null,
    @SerializedName("markdownText") private var markdownText: String? = null,
    @SerializedName("emailText") private var emailText: String? = null,
    @SerializedName("htmlText") private var htmlText: String? = null,
    @SerializedName("content") private var content: String? = null
) {
    /**
     * htmlText takes the markdown text, and emailText and content stay null, which Gson leaves out
     * of the JSON by default.
     */
    constructor(message: MessageOutModel) : this(
        id = message.messageId,
        text = message.text,
        markdownText = message.markdownText,
        htmlText = message.markdownText
    )
}
