package com.gallerix.customer.model.dto.basic

/**
 * The badge drawn on a tasker's avatar; color is a hex string.
 */
data class AvatarBadgeDto(
    val color: String? = null,
    val title: String? = null
)
