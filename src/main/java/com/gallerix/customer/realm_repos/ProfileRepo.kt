package com.gallerix.customer.realm_repos

import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.db.PromoCodeRealm
import io.realm.Realm
import io.realm.RealmResults

/**
 * Extension functions used with ProfileRealm object.
 */

// Save profile
fun Realm.saveProfile(profile: ProfileRealm) {
    // A profile with the same primary key is replaced, not duplicated.
    executeTransaction {
        copyToRealmOrUpdate(profile)
    }
}

// Get profile
fun Realm.getProfile() = where(ProfileRealm::class.java).findFirst()

// Retrieve list of promo codes
fun Realm.getPromoCodes(): RealmResults<PromoCodeRealm> {
    return where(PromoCodeRealm::class.java).findAll()
}
