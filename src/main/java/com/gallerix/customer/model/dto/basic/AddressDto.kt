/*
 * Saved address entry parsed by Gson.
 */
package com.gallerix.customer.model.dto.basic

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, giving Gson a no-arg constructor.
 */
data class AddressDto(
    var id: Int? = null,
    var favorite: Boolean? = null,
    var name: String? = null,
    var address: String? = null,
    var comment: String? = null,
    var location: LocationDto? = null,
    @SerializedName("last_used_at")
    var lastUserAt: Long? = null
)
