/*
 * Defines the Realm record for an achievement, keyed by id, and fills a new record from the
 * network DTO.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.AchievementDto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AchievementRealm() : RealmObject() {

    @PrimaryKey
    var id: Int = -1

    var title: String = ""

    var description: String = ""

    var badgeTitle: String = ""

    var badgeColor: String = ""

    var iconUrl: String = ""

    var showAsIcon: Boolean = false

    var showAsBadge: Boolean = false

    companion object {
        /**
         * A missing id falls back to -1, the same value the id field starts with. Missing strings
         * become empty, and missing flags become false.
         */
        fun fromDto(dto: AchievementDto) = AchievementRealm().also { realm ->
            realm.id = dto.id ?: -1
            realm.title = dto.title ?: ""
            realm.description = dto.description ?: ""
            realm.badgeTitle = dto.badgeTitle ?: ""
            realm.badgeColor = dto.badgeColor ?: ""
            realm.iconUrl = dto.iconUrl ?: ""
            realm.showAsIcon = dto.showAsIcon ?: false
            realm.showAsBadge = dto.showAsBadge ?: false
        }
    }
}
