/*
 * Realm record for a city, built from its DTO, with -1 and an empty name standing in for missing
 * values.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.CityDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CityRealm: RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var name: String = ""

    companion object {
        fun fromDto(dto: CityDto): CityRealm {
            val city = CityRealm()
            city.id = dto.id ?: -1
            city.name = dto.name ?: ""

            return city
        }
    }
}
