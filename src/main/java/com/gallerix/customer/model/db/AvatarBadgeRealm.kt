/*
 * Defines a Realm record with no primary key that holds a badge's color and title, filled from the
 * DTO with missing values stored as empty strings.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.AvatarBadgeDto

import io.realm.RealmObject

open class AvatarBadgeRealm() : RealmObject() {

    var color: String = ""

    var title: String = ""

    companion object {
        fun fromDto(dto: AvatarBadgeDto) = AvatarBadgeRealm().also { realm ->
            realm.color = dto.color ?: ""
            realm.title = dto.title ?: ""
        }
    }
}
