/*
 * Holds a tasker profile as a Realm object keyed by id, filled from a TaskerDto in fromDto, where
 * null strings become empty and the nested avatar and badge DTOs are converted only when present.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.TaskerDto
import com.gallerix.customer.utils.parseServerDate
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class TaskerRealm() : RealmObject() {

    @PrimaryKey
    var id: Int = -1

    var phone: String = ""

    var firstName: String = ""

    var lastName: String = ""

    var gender: String = ""

    var birthDate: Date? = null

    var city: String = ""

    var avatar: ImageRealm? = null

    var rating: Float? = null

    var reviewsCount: Int = 0

    var avatarBadge: AvatarBadgeRealm? = null

    /**
     * Joins the two names with one space, so an empty lastName with firstName "Ann" gives "Ann "
     * with a trailing space.
     */
    fun fullName(): String = "$firstName $lastName"

    companion object {
        fun fromDto(dto: TaskerDto): TaskerRealm {
            val realm = TaskerRealm()
            realm.id = dto.id ?: -1
            // trimStart removes every leading plus sign, so "+123" becomes "123" and "++123" also
            // becomes "123".
            realm.phone = dto.phone?.trimStart('+') ?: ""
            realm.firstName = dto.firstName ?: ""
            realm.lastName = dto.lastName ?: ""
            realm.gender = dto.gender ?: ""
            // A null birth date is still passed to parseServerDate, as an empty string, rather
            // than being skipped.
            realm.birthDate = parseServerDate(dto.birthDate ?: "")
            realm.city = dto.city ?: ""
            realm.avatar = dto.avatar?.let { ImageRealm.fromDto(it) }
            realm.rating = dto.rating
            realm.reviewsCount = dto.reviewsCount ?: 0
            realm.avatarBadge = dto.avatarBadge?.let { AvatarBadgeRealm.fromDto(it) }
            return realm
        }
    }
}
