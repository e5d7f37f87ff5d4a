/*
 * Stores one promo code as a Realm object, which fromDto copies field by field from a PromoCode.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.data.PromoCode

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PromoCodeRealm () : RealmObject() {
    @PrimaryKey
    var id: Int = 0
    var promoCodeId: Int = 0
    var cnt: String? = ""
    var name: String? = ""
    var value: Float = 0f
    /**
     * Defaults to true, so value reads as a percentage unless it is set otherwise.
     */
    var isPercent: Boolean = true
    var expiration: Long = 0L

    companion object {
        fun fromDto(promocode: PromoCode): PromoCodeRealm {
            return PromoCodeRealm().apply {
                id  = promocode.id
                promoCodeId = promocode.promoCodeId
                cnt = promocode.cnt
                name = promocode.name
                value = promocode.value
                isPercent = promocode.isPercent
                // expirationDate is the only nullable source field here, and null becomes 0.
                expiration = promocode.expirationDate ?: 0L
            }
        }
    }
}
