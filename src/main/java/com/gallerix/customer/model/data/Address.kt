/*
 * Builds a serializable address model from either a network DTO or a Realm record, mapping the
 * nested location through Location's matching factory. Both paths turn the last-used timestamp
 * from seconds into a Date by multiplying by 1000. Only the DTO path replaces null fields with
 * defaults.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.db.AddressRealm
import com.gallerix.customer.model.dto.basic.AddressDto

import java.io.Serializable
import java.util.Date

class Address : Serializable {
    var address: String = ""
    var comment: String = ""
    var favorite = false
    /**
     * -1 means the address has no id, which is also what fromDto assigns for a null DTO id.
     */
    var id = -1
    var lastUsedAt: Date? = null
    var location: Location? = null
    var name: String = ""

    companion object {
        fun fromDto(dto: AddressDto): Address {
            val address = Address()
            address.id = dto.id?:-1
            address.favorite = dto.favorite ?: false
            address.name = dto.name ?: ""
            address.address = dto.address ?: ""
            address.comment = dto.comment ?: ""
            address.location = dto.location?.let { Location.fromDto(dto = it) }
            // timestamps are stored in seconds
            address.lastUsedAt = dto.lastUserAt?.let{ Date(it.toLong()*1000)}
            return address
        }

        fun fromRealm(realm: AddressRealm): Address {
            val address = Address()
            address.id = realm.id
            address.favorite = realm.favorite
            address.name = realm.name
            address.address = realm.address
            address.comment = realm.comment
            address.location = realm.location?.let { Location.fromRealm(it) }
            address.lastUsedAt = realm.lastUsedAt?.let { Date(it*1000) }
            return address
        }
    }
}
