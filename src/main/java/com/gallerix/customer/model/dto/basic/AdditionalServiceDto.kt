package com.gallerix.customer.model.dto.basic

/**
 * An extra line of an order's price (a fee or surcharge) with its amount.
 */
data class AdditionalServiceDto(
    val label: String? = null,
    val value: Float? = null
)
