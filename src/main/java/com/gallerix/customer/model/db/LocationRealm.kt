/*
 * Realm record for a latitude and longitude pair; fromDto uses 0.0 for any missing coordinate.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.LocationDto
import io.realm.RealmObject

open class LocationRealm(
        var lat: Double = 0.0,
        var lng: Double = 0.0
): RealmObject() {
    companion object {
        fun fromDto(dto: LocationDto): LocationRealm {
            return LocationRealm(dto.lat ?: 0.0, dto.lng ?: 0.0)
        }
    }
}
