package com.gallerix.customer.model.dto.order

import com.gallerix.customer.model.dto.basic.OrderFullDto

/**
 * Envelope of an order returned after it was created or changed: {"order": {...}}.
 */
data class OrderFullResponse(
    val order: OrderFullDto? = null
)
