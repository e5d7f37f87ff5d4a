package com.gallerix.customer.model.dto.subscriptions

/**
 * A subscription the customer bought; createdAt (seconds) is when.
 */
data class ActiveSubscriptionDto(
    val subscription: PeriodSubscriptionDto,
    val createdAt: Long? = null
)
