package com.gallerix.customer.model.dto.order

import com.google.gson.annotations.SerializedName

/**
 * Represents a tip offer.
 */
data class TipOffers(
    @SerializedName("id")
    var id: Int,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("type")
    var type: String
)
