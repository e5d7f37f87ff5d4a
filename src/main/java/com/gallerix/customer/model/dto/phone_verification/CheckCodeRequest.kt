/*
 * Sends the SMS code the user typed for a phone verification session.
 */
package com.gallerix.customer.model.dto.phone_verification

data class CheckCodeRequest(
    val session: String,
    val code: String
)
