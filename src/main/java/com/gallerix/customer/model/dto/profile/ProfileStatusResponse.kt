package com.gallerix.customer.model.dto.profile

/**
 * The account status: "ACTIVE", "BLOCKED" or "DEACTIVATED".
 */
data class ProfileStatusResponse(
    val status: String = ""
)
