/*
 * Stores a chat participant in Realm, keyed by numeric id and copied from UserChatDto. Null names
 * and gender become empty strings, while a null avatar stays null.
 */
package com.gallerix.customer.chat.model.db

import com.gallerix.customer.chat.model.dto.UserChatDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserChatRealm : RealmObject() {
    @PrimaryKey
    var id = -1
    var firstName: String = ""
    var lastName: String = ""
    var avatar: String? = null
    var gender: String = ""

    /**
     * Always joins with one space, so a user with no names gives " ".
     */
    fun fullName() = "$firstName $lastName"

    companion object {
        fun fromDto(dto: UserChatDto): UserChatRealm {
            return UserChatRealm().apply {
                this.id = dto.id
                this.firstName = dto.firstName ?: ""
                this.lastName = dto.lastName ?: ""
                this.avatar = dto.avatar
                this.gender = dto.gender ?: ""
            }
        }
    }
}
