package com.gallerix.customer.model.dto.order

/**
 * The discount an applied promo code gives; type is a PromoType name.
 */
data class ApplyPromoCodeResponse(
    val type: String? = null,
    val discount: Float? = null
)
