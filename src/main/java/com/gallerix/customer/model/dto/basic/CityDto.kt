/*
 * City holding a nullable numeric id and name.
 */
package com.gallerix.customer.model.dto.basic

data class CityDto(
    var id: Int?,
    var name: String?
)
