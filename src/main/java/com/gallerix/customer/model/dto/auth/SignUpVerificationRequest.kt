package com.gallerix.customer.model.dto.auth

/**
 * The SMS code the user typed for a verification session.
 */
data class SignUpVerificationRequest(
    val session: String,
    val code: String
)
