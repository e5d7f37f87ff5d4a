package com.gallerix.customer.model.enums

/**
 * Card brands; the server sends the constant name. CardRealm stores the ordinal.
 */
enum class CardType {
    MASTERCARD,
    VISA
}
