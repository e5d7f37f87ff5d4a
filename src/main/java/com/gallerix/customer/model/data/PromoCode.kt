package com.gallerix.customer.model.data

/**
 * A promo code in the profile. value is a percentage when isPercent, otherwise an amount;
 * expirationDate is in milliseconds.
 */
data class PromoCode(
    val id: Int = 0,
    val promoCodeId: Int = 0,
    val cnt: String? = null,
    val name: String? = null,
    val value: Float = 0f,
    val isPercent: Boolean = false,
    val expirationDate: Long? = null
)
