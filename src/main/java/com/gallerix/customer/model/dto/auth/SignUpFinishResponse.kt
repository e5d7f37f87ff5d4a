package com.gallerix.customer.model.dto.auth

/**
 * The auth token issued once the terms are accepted and the account exists.
 */
data class SignUpFinishResponse(
    val token: String = ""
)
