package com.gallerix.customer.model.dto.auth

/**
 * Asks for the SMS code of a verification session again.
 */
data class ResendCodeRequest(
    val session: String
)
