/*
 * Builds the body that sets an order's address from an Address: fromAddress copies its name,
 * address text, comment and coordinates into a nested AddressRequest.
 */
package com.gallerix.customer.model.dto.order

import com.gallerix.customer.model.data.Address
import com.gallerix.customer.model.dto.basic.LocationDto

class SetOrderAddressRequest {
    var address: AddressRequest? = null

    class AddressRequest {
        var name: String? = null
        var address: String? = null
        var comment: String? = null
        var location: LocationDto? = null
    }

    companion object {
        fun fromAddress(address: Address) = SetOrderAddressRequest().apply {
            // this.address targets the request's field, because a bare address here means the
            // fromAddress parameter, which shadows it.
            this.address = AddressRequest().apply {
                name = address.name
                this.address = address.address
                comment = address.comment
                // A LocationDto is always attached; when address.location is null, lat and lng are
                // set to null.
                location = LocationDto().apply {
                    lat = address.location?.lat
                    lng = address.location?.lng
                }
            }
        }
    }
}
