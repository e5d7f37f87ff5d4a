package com.gallerix.customer.model.dto.basic

/**
 * A tasker as nested in orders and tasker lists. birthDate is "yyyy-MM-dd".
 */
data class TaskerDto(
    val id: Int? = null,
    val phone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val birthDate: String? = null,
    val city: String? = null,
    val avatar: ImageDto? = null,
    val rating: Float? = null,
    val reviewsCount: Int? = null,
    val avatarBadge: AvatarBadgeDto? = null
) {
    /** First and last name with one space; a missing part is left empty. */
    fun fullName() = "${firstName.orEmpty()} ${lastName.orEmpty()}"
}
