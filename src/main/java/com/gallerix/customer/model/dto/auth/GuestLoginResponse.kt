package com.gallerix.customer.model.dto.auth

/**
 * The session token a guest browses with; null when the server gives none.
 */
data class GuestLoginResponse(
    val token: String? = null
)
