package com.gallerix.customer.model.enums

/**
 * How a promo code discount is expressed.
 */
enum class PromoType {
    AMOUNT,
    PERCENT;

    companion object {
        /** An unknown value counts as an amount. */
        fun fromServerValue(value: String): PromoType = values().find { it.name == value } ?: AMOUNT
    }
}
