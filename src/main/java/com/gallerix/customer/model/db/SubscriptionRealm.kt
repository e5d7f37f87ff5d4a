/*
 * Holds a subscription as a Realm object keyed by id, and fromDto copies every field of a
 * SubscriptionDto unchanged.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.SubscriptionDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SubscriptionRealm : RealmObject() {
    @PrimaryKey
    var id: Int = -1
    var amountUsed: Int? = null
    var totalAmount: Int? = null
    var createdAt: Int? = null
    var expiresAt: Int? = null
    var discount: Int? = null

    companion object {

        /**
         * No fallbacks are applied here: nulls in amountUsed, totalAmount, createdAt, expiresAt
         * and discount stay null.
         */
        fun fromDto(subscription: SubscriptionDto) = SubscriptionRealm().apply {
            id = subscription.id
            amountUsed = subscription.amountUsed
            totalAmount = subscription.totalAmount
            createdAt = subscription.createdAt
            expiresAt = subscription.expiresAt
            discount = subscription.discount
        }
    }
}
