package com.gallerix.customer.model.dto.tasker

import com.gallerix.customer.model.dto.basic.AchievementDto
import com.gallerix.customer.model.dto.basic.AvatarBadgeDto
import com.gallerix.customer.model.dto.basic.ImageDto

/**
 * A tasker's full profile. registeredAt is in seconds; chatId is null while the customer has no
 * chat with the tasker.
 */
data class TaskerFullDto(
    val firstName: String? = null,
    val lastName: String? = null,
    val fullLastName: String? = null,
    val gender: String? = null,
    val personalNumber: String? = null,
    val address: String? = null,
    val about: String? = null,
    val avatar: ImageDto? = null,
    val avatarBadge: AvatarBadgeDto? = null,
    val achievements: List<AchievementDto>? = null,
    val rating: Float? = null,
    val reviewsCount: Int? = null,
    val completedOrders: Int? = null,
    val registeredAt: Long? = null,
    val chatId: String? = null,
    /** Image urls of the tasker's past work. */
    val portfolio: List<String>? = null
)
