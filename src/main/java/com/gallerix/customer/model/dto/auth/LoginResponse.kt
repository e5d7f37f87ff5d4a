package com.gallerix.customer.model.dto.auth

import com.gallerix.customer.model.dto.basic.ProfileDto

/**
 * The signed-in user, the auth token and the account status ("ACTIVE", "BLOCKED",
 * "DEACTIVATED").
 */
data class LoginResponse(
    val user: ProfileDto? = null,
    val token: String = "",
    val status: String = ""
)
