package com.gallerix.customer.model.dto.order

/**
 * The promo code applied to an order and the discount it gives.
 */
data class PromoCodeInfoDto(
    val code: String? = null,
    val discount: Float? = null
)
