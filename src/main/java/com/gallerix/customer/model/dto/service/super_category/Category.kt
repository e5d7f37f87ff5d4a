package com.gallerix.customer.model.dto.service.super_category

import com.gallerix.customer.model.data.Flow

/**
 * A service category on the home screen. flow.type picks the order flow ("CLEANING",
 * "RENOVATIONS", "DONATION" or a generic one); promoText shows only when hasPromoText is 1.
 */
data class Category(
    val id: Int,
    val name: String? = null,
    val image: String? = null,
    val bannerImage: String? = null,
    val flow: Flow,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val hasPromoText: Int = 0,
    val promoText: String? = null
)
