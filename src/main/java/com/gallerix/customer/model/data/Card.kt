package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.CardDto
import com.gallerix.customer.model.enums.CardType

class Card {
    var expiryMonth = 0
    var expiryYear = 0
    var id = -1
    var isActive = false
    var isPrimary = false
    var number: String = ""
    var type: CardType = CardType.MASTERCARD

    companion object {
        fun fromDto(dto: CardDto): Card {
            val card = Card()
            card.id = dto.id?:-1
            card.isActive = dto.isActive ?: false
            card.isPrimary = dto.isPrimary ?: false
            card.number = dto.number ?: ""
            card.expiryMonth = dto.expiryMonth ?: 0
            card.expiryYear = dto.expiryYear ?: 0
            // A null or unmatched type keeps the default type. The name is matched against
            // the CardType constants ignoring case.
            card.type = CardType.values().firstOrNull {
                it.name.equals(dto.type, ignoreCase = true)
            } ?: card.type
            return card
        }
    }
}
