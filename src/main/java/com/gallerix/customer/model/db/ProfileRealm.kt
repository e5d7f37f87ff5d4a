/*
 * Holds a customer profile as a Realm object and builds it from a ProfileDto. fromDto replaces
 * each null scalar with a default (-1, an empty string or 0). It hands nested address, city,
 * avatar and promo code DTOs to those types' own fromDto, and leaves a nested object null when the
 * DTO has none.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.ProfileDto

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class ProfileRealm() : RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var email: String = ""
    var phone: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var gender: String = ""

    var birthDate: Date? = null

    var address: AddressRealm? = null
    var city: CityRealm? = null
    var avatar: ImageRealm? = null

    var rating: Float = 0f
    var referralCode: String = ""
    var referralCodeUrl: String = ""
    var promocodes: RealmList<PromoCodeRealm> = RealmList()

    /**
     * Always inserts one space, so an empty lastName leaves a trailing space, for example "Ann ".
     */
    fun fullName() = "${firstName} ${lastName}"

    companion object {
        fun fromDto(dto: ProfileDto): ProfileRealm {
            return ProfileRealm().apply {
                id = dto.id ?: -1
                email = dto.email ?: ""
                // Drops every leading '+', so "+7900" is stored as "7900".
                phone = (dto.phone ?: "").trimStart('+')
                firstName = dto.firstName ?: ""
                lastName = dto.lastName ?: ""
                gender = dto.gender ?: ""
                address = dto.address?.let { AddressRealm.fromDto(it) }
                city = dto.city?.let { CityRealm.fromDto(it) }
                avatar = dto.avatar?.let { ImageRealm.fromDto(it) }
                rating = dto.rating ?: 0.0f
                referralCode = dto.referralCode ?: ""
                referralCodeUrl = dto.referralCodeUrl ?: ""
                // Builds a new list each time, holding the DTO's promo codes in the same order.
                promocodes = RealmList<PromoCodeRealm>().apply {
                    dto.promocodes.forEach {
                        add(PromoCodeRealm.fromDto(it))
                    }
                }
            }
        }
    }
}
