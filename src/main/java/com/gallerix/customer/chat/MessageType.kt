package com.gallerix.customer.chat

/**
 * Kind of a chat message. MessageRealm stores the ordinal, so new constants go at the end.
 */
enum class MessageType {
    TEXT,
    IMAGE;

    val networkValue: String
        get() = name

    companion object {
        /** A missing or unknown type is read as text. */
        fun fromNetworkValue(value: String?): MessageType = values().find { it.networkValue == value } ?: TEXT
    }
}
