package com.gallerix.customer.model.dto.favorites

/**
 * A tasker the customer marked as favorite; avatar is an image url. chatId is the open chat the
 * customer shares with them (null when none is open), with its unread messages.
 */
data class FavoriteTaskerDto(
    val id: Int = -1,
    val firstName: String = "",
    val lastName: String = "",
    val avatar: String? = null,
    val chatId: String? = null,
    val unreadMessagesCount: Int = 0
)
