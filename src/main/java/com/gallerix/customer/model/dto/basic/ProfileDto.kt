package com.gallerix.customer.model.dto.basic

import com.gallerix.customer.model.data.PromoCode
import com.gallerix.customer.model.dto.subscriptions.ActiveSubscriptionDto

/**
 * The signed-in customer's profile.
 */
data class ProfileDto(
    val id: Int? = null,
    val email: String? = null,
    val phone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: String? = null,
    val address: AddressDto? = null,
    val city: CityDto? = null,
    val avatar: ImageDto? = null,
    val rating: Float? = null,
    val referralCode: String? = null,
    val referralCodeUrl: String? = null,
    val promocodes: List<PromoCode> = emptyList(),
    val activeSubscriptions: List<ActiveSubscriptionDto>? = null
)
