package com.gallerix.customer.model.dto

/**
 * Server time in seconds since the epoch.
 */
data class ServerTimestampResponse(
    val timestamp: Long = 0
)
