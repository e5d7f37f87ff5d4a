/*
 * Pairs a message list with whether to request a rating and which rating type to use.
 */
package com.synevik.library.ui.models.messages

internal class MessagesDataBundle(
    val messages: List<MessageModel> = emptyList(),
    val shouldRequestRating: Boolean = false,
    val ratingType: Int = 3,
)
