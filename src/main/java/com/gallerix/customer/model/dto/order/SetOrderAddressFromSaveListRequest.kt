/*
 * Request body that picks an order address by the id serialized as address_id.
 */
package com.gallerix.customer.model.dto.order

import com.google.gson.annotations.SerializedName

data class SetOrderAddressFromSaveListRequest(
    @SerializedName("address_id")
    var addressId: Int? = null
)
