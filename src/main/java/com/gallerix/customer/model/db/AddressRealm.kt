/*
 * Defines the Realm record for a saved address, with an optional nested location and last-use
 * time. It is built through a constructor whose defaulted parameters are copied into the stored
 * properties.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.AddressDto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AddressRealm(
    id: Int = -1,
    favorite: Boolean = false,
    name: String = "",
    address: String = "",
    comment: String = "",
    location: LocationRealm? = null,
    lastUsedAt: Long? = null
) : RealmObject() {

    @PrimaryKey
    var id: Int = -1

    var favorite: Boolean = false

    var name: String = ""

    var address: String = ""

    var comment: String = ""

    var location: LocationRealm? = null

    var lastUsedAt: Long? = null

    /**
     * The constructor parameters are plain arguments, not properties, so init copies each one into
     * its field. Because every parameter has a default, Kotlin also generates a no-argument
     * constructor.
     */
    init {
        this.id = id
        this.favorite = favorite
        this.name = name
        this.address = address
        this.comment = comment
        this.location = location
        this.lastUsedAt = lastUsedAt
    }

    companion object {
        /**
         * The nested location is converted only when the DTO has one. lastUsedAt is taken
         * unchanged from the DTO's lastUserAt field, so it stays null when that field is absent.
         */
        fun fromDto(dto: AddressDto) = AddressRealm(
            id = dto.id ?: -1,
            favorite = dto.favorite ?: false,
            name = dto.name ?: "",
            address = dto.address ?: "",
            comment = dto.comment ?: "",
            location = dto.location?.run { LocationRealm.fromDto(this) },
            lastUsedAt = dto.lastUserAt
        )
    }
}
