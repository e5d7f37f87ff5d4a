/*
 * Pairs a user-written description with an order id under snake_case JSON keys.
 */
package com.gallerix.customer.model.dto.order

import com.google.gson.annotations.SerializedName

data class UserDescriptionRequest(
        @SerializedName("user_description") var userDescription: String?,
        @SerializedName("order_id") var orderId: Int?
)
