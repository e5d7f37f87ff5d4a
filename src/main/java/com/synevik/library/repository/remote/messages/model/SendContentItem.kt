/*
 * One node of the structured content tree sent with a message, where children nest further nodes,
 * as in the block with a text child that MessageSendModel builds. Fields are private, so they are
 * only set here and only read by Gson.
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

class SendContentItem(
    @SerializedName("text") private val text: String? = null,
    @SerializedName("id") private val id: Int? = null,
    @SerializedName("kind") private val kind: String? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("href") private val href: String? = null,
    @SerializedName("src") private val src: String? = null,
    @SerializedName("code") private val code: String? = null,
    @SerializedName("inline") private val inline: Boolean? = null,
    @SerializedName("format") private val format: String? = null,
    @SerializedName("children") private val children: List<SendContentItem>? = null
)
