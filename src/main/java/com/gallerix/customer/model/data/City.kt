/*
 * Builds a city model with an id and a name from either a DTO or a Realm record. Only the DTO path
 * replaces nulls, with -1 and an empty name.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.db.CityRealm
import com.gallerix.customer.model.dto.basic.CityDto

class City {
    var id: Int = -1
    var name: String = ""

    companion object {
        fun fromDto(dto: CityDto): City {
            return City().apply {
                id = dto.id ?: -1
                name = dto.name ?: ""
            }
        }

        fun fromRealm(realm: CityRealm): City {
            return City().apply {
                id = realm.id
                name = realm.name
            }
        }
    }
}
