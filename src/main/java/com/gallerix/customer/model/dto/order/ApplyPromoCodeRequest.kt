package com.gallerix.customer.model.dto.order

/**
 * Applies a promo code to an order.
 */
class ApplyPromoCodeRequest {
    var orderId: Int? = null
    var promoCode: String? = null
}
