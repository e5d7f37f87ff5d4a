package com.gallerix.customer.model.dto.order

import com.google.gson.annotations.SerializedName

/**
 * Represents models submit order
 */
data class SubmitOrderRequest(
    @SerializedName("order_id")
    var orderId: Int? = null,
    var price: Float? = null,
    @SerializedName("card_id")
    var cardId: Int? = null
)
