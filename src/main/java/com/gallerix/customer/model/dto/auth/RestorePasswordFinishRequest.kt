/*
 * Sends the new password with the restore session from RestorePasswordStartResponse.
 */
package com.gallerix.customer.model.dto.auth

data class RestorePasswordFinishRequest(
    val session: String,
    val password: String
)
