package com.gallerix.customer.model.dto.order

/**
 * What cancelling an order would cost the customer now.
 */
data class CancelOrderCheckResponse(
    val amount: Float? = null
)
