/*
 * Mutable address body set field by field; every field starts null.
 */
package com.gallerix.customer.model.dto.address

import com.gallerix.customer.model.dto.basic.LocationDto

/**
 * Body for saving an address.
 */
class CreateEditAddressRequest {
    var name: String? = null
    var address: String? = null
    var comment: String? = null
    var location: LocationDto? = null
}
