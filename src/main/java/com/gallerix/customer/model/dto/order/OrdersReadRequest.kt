package com.gallerix.customer.model.dto.order

/**
 * Marks the status changes of these orders as seen.
 */
data class OrdersReadRequest(
    val orders: List<Int>
)
