/*
 * Realm record for a customer, filled by fromDto from a CustomerDto. Null fields become -1 or
 * empty strings, the birth date text is parsed into a Date, and a present avatar is turned into a
 * nested ImageRealm.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.CustomerDto
import com.gallerix.customer.utils.parseServerDate
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class CustomerRealm: RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var firstName: String = ""
    var lastName: String = ""
    var city: String = ""
    var gender: String = ""
    var avatar: ImageRealm? = null
    var birthDate: Date? = null

    companion object {
        fun fromDto(dto: CustomerDto): CustomerRealm {
            val customer = CustomerRealm()

            customer.id = dto.id ?: -1
            customer.firstName = dto.firstName ?: ""
            customer.lastName = dto.lastName ?: ""
            customer.gender = dto.gender ?: ""
            customer.birthDate = parseServerDate(dto.birthDate ?: "")
            customer.city = dto.city ?: ""
            // The avatar stays null when the DTO has none; otherwise it becomes a new ImageRealm
            // carrying the DTO's id and url.
            customer.avatar = if (dto.avatar != null) ImageRealm.fromDto(dto.avatar!!) else null

            return customer
        }
    }
}
