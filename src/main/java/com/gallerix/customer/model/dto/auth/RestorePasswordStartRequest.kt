/*
 * Starts a password reset for the account with this phone number.
 */
package com.gallerix.customer.model.dto.auth

data class RestorePasswordStartRequest(
    val phone: String
)
