package com.gallerix.customer.model.dto

/**
 * A bought bundle of cleanings attached to an order. The remaining uses are totalAmount -
 * amountUsed; createdAt and expiresAt are in seconds.
 */
data class SubscriptionDto(
    val id: Int = -1,
    val amountUsed: Int = 0,
    val totalAmount: Int = 0,
    val createdAt: Int? = null,
    val expiresAt: Int? = null,
    val discount: Int? = null
)
