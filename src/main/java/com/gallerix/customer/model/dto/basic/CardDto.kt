/*
 * Card as Gson reads it; every field is nullable and starts null.
 */
package com.gallerix.customer.model.dto.basic

import com.google.gson.annotations.SerializedName

class CardDto {
    var id: Int? = null
    @SerializedName("active")
    var isActive: Boolean? = null
    var number: String? = null
    var type: String? = null
    /**
     * Expiry is kept as separate month and year numbers.
     */
    @SerializedName("expiry_month")
    var expiryMonth: Int? = null
    @SerializedName("expiry_year")
    var expiryYear: Int? = null
    @SerializedName("primary")
    var isPrimary: Boolean? = null
}
