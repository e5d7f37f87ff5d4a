/*
 * Holds profile fields read from a ProfileRealm record. fromRealm copies each field into a fresh
 * Profile and converts the avatar through Image.fromRealm, leaving it null when none is stored.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.db.ProfileRealm

import java.util.Date

/**
 * An editable copy of the stored profile.
 */
class Profile {
    var firstName: String = ""
    var lastName: String = ""
    var email: String = ""
    var gender: String = ""
    var birthDate: Date? = null
    var avatar: Image? = null

    companion object {
        fun fromRealm(realm: ProfileRealm): Profile {
            return Profile().apply {
                firstName = realm.firstName
                lastName = realm.lastName
                email = realm.email
                gender = realm.gender
                birthDate = realm.birthDate
                avatar = realm.avatar?.let { Image.fromRealm(it) }
            }
        }
    }
}
