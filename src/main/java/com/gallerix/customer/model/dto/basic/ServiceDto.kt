package com.gallerix.customer.model.dto.basic

/**
 * A service named in an order summary.
 */
data class ServiceDto(
    val id: Int? = null,
    val name: String? = null,
    val imageUrl: String? = null
)
