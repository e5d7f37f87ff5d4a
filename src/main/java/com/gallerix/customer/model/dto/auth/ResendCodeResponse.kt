package com.gallerix.customer.model.dto.auth

/**
 * As in SignUpResponse, smsCode is filled only by test servers.
 */
data class ResendCodeResponse(
    val smsCode: String = ""
)
