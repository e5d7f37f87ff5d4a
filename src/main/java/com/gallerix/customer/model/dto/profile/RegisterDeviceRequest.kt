package com.gallerix.customer.model.dto.profile

/**
 * Registers this device's push token; platform is "ANDROID", language a Language server value.
 */
data class RegisterDeviceRequest(
    val platform: String,
    val token: String,
    val language: String
)
