/*
 * Response carrying the max_order_days setting, which stays null when the field is missing.
 */
package com.gallerix.customer.model.dto.order

import com.google.gson.annotations.SerializedName

class SettingsResponse {

    @SerializedName("max_order_days")
    var maxOrderDays: Int? = null

}
