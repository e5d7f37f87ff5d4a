/*
 * Defines the Realm record for a card keyed by id and fills it from the network DTO. The card type
 * is persisted as an integer and exposed through an enum-typed property.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.CardDto
import com.gallerix.customer.model.enums.CardType

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CardRealm() : RealmObject() {

    @PrimaryKey
    var id: Int = -1

    var isActive = false

    var isPrimary = false

    var number = ""

    var expiryMonth = 0

    var expiryYear = 0

    // The card type is stored by its enum ordinal
    var _type = 0
    /**
     * Reading indexes CardType.values() by the stored ordinal, so the default _type of 0 yields
     * the first declared constant. Reordering the enum changes what stored rows mean.
     */
    var type: CardType
        get() = CardType.values()[_type]
        set(value) {
            _type = value.ordinal
        }

    companion object {
        fun fromDto(dto: CardDto) = CardRealm().also { realm ->
            realm.id = dto.id ?: -1
            realm.isActive = dto.isActive ?: false
            realm.isPrimary = dto.isPrimary ?: false
            realm.number = dto.number ?: ""
            realm.expiryMonth = dto.expiryMonth ?: 0
            realm.expiryYear = dto.expiryYear ?: 0
            // A null or unmatched type keeps the default type, as Card.fromDto does.
            realm.type = CardType.values().firstOrNull {
                it.name.equals(dto.type, ignoreCase = true)
            } ?: realm.type
        }
    }
}
