package com.gallerix.customer.model.dto.address

import com.gallerix.customer.model.dto.basic.AddressDto

/**
 * The saved addresses (collection) and the recently used ones (history).
 */
data class AddressesResponse(
    val collection: List<AddressDto?>? = null,
    val history: List<AddressDto?>? = null
)
