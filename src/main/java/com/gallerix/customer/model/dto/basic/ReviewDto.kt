package com.gallerix.customer.model.dto.basic

/**
 * A review of a tasker. secret is the part only the service sees; createdAt is in seconds.
 */
data class ReviewDto(
    val id: Int? = null,
    val author: CustomerDto? = null,
    val text: String? = null,
    val secret: String? = null,
    val rating: Float? = null,
    val createdAt: Long? = null
)
