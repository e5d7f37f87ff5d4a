package com.gallerix.customer.model.dto.order

import com.google.gson.annotations.SerializedName

/**
 * Represents tip offers container.
 */
data class TipOfferContainer(
    @SerializedName("tips_minimal_stars_amount")
    var tipsMinimalStars: Int,
    @SerializedName("tip_offers")
    var tipOffers: List<TipOffers>
)
