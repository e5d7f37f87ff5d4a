package com.gallerix.customer.model.dto.auth

/**
 * The verification session for the SMS code just sent. smsCode is filled only by test servers so
 * the code can be shown; it is empty otherwise.
 */
data class SignUpResponse(
    val session: String = "",
    val smsCode: String = ""
)
