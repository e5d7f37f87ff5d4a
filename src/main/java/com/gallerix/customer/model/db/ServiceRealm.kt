/*
 * Keeps a short service entry as a Realm object, filled from a ServiceDto by fromDto.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.ServiceDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ServiceRealm : RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var name: String = ""
    var imageUrl: String? = null

    companion object {
        fun fromDto(dto: ServiceDto) = ServiceRealm().apply {
            // A null dto id falls back to -1, the same value as the field default.
            id = dto.id ?: -1
            name = dto.name ?: ""
            imageUrl = dto.imageUrl
        }
    }
}
