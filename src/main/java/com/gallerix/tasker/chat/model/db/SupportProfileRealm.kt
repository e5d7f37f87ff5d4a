/*
 * Realm-stored support contact profile, keyed by integer id and converted from its DTO.
 */
package com.gallerix.tasker.chat.model.db

import com.gallerix.tasker.chat.model.dto.SupportProfileDto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Represents a contact profile in the database.
 */
open class SupportProfileRealm : RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var firstName: String = ""
    var lastName: String = ""
    var avatar: String? = null
    var gender: String = ""

    /**
     * With an empty last name the result still ends in a space: first name Ann gives "Ann ".
     */
    fun fullName() = "$firstName $lastName"

    companion object {
        /**
         * Null names and gender become empty strings, while a null avatar stays null.
         */
        fun fromDto(dto: SupportProfileDto) = SupportProfileRealm().apply {
            id = dto.id
            firstName = dto.firstName ?: ""
            lastName = dto.lastName ?: ""
            avatar = dto.avatar
            gender = dto.gender ?: ""
        }
    }
}
