package com.gallerix.customer.model.dto.auth

/**
 * Whether an account already uses the phone number (sign in) or not (sign up).
 */
data class PhoneExistsResponse(
    val phoneExists: Boolean = false
)
