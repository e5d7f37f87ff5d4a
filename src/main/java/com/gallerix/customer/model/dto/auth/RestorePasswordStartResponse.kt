package com.gallerix.customer.model.dto.auth

/**
 * The session the SMS code and the new password are sent with.
 */
data class RestorePasswordStartResponse(
    val session: String = ""
)
