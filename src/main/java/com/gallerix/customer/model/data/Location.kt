/*
 * Builds latitude and longitude pairs from API DTOs or Realm records.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.db.LocationRealm
import com.gallerix.customer.model.dto.basic.LocationDto

class Location {

    var lat: Double = 0.0
    var lng: Double = 0.0

    companion object {
        fun fromDto(dto: LocationDto): Location {
            return Location().apply {
                // A missing coordinate becomes 0.0, so an absent location reads as 0,0 rather than
                // as null.
                lat = dto.lat ?: 0.0
                lng = dto.lng ?: 0.0
            }
        }

        fun fromRealm(realm: LocationRealm): Location {
            return Location().apply {
                lat = realm.lat
                lng = realm.lng
            }
        }

    }
}
