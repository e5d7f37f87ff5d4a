package com.gallerix.customer.model.dto.favorites

/**
 * A tasker the customer marked as favorite; avatar is an image url.
 */
data class FavoriteTaskerDto(
    val id: Int = -1,
    val firstName: String = "",
    val lastName: String = "",
    val avatar: String? = null
)
