package com.gallerix.customer.model.dto.basic

/**
 * A point on the map in degrees.
 */
class LocationDto {
    var lat: Double? = null
    var lng: Double? = null
}
