/*
 * Holds one chat message for Realm storage, converted from MessageDto with null text fields set to
 * empty and a null time set to zero. The message type is saved as an enum ordinal behind the type
 * property.
 */
package com.gallerix.customer.chat.model.db

import com.gallerix.customer.chat.MessageType
import com.gallerix.customer.chat.model.dto.MessageDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessageRealm : RealmObject() {
    @PrimaryKey
    var id = ""
    var chatId = ""
    var _type = 0 // MessageType.ordinal
    var imageIdForSend: Int? = null // هذا للرسائل المُرسلة فقط وليست من خادم
    var content = ""
    var createdAt: Long = 0
    var status = 1
    var user: UserChatRealm? = null

    // Stored in the database as the ordinal in _type
    var type: MessageType
        get() = MessageType.values()[_type]
        set(value) {
            // Reordering the MessageType constants changes which type an already stored ordinal
            // reads back as.
            _type = value.ordinal
        }

    companion object {
        fun fromDto(dto: MessageDto): MessageRealm {
            return MessageRealm().apply {
                this.id = dto.id ?: ""
                this.chatId = dto.chatId ?: ""
                // Goes through the type setter, so the network value is saved as an ordinal in
                // _type.
                this.type = MessageType.fromNetworkValue(dto.type)
                this.content = dto.content ?: ""
                this.user = dto.user?.let { UserChatRealm.fromDto(it) }
                // status and imageIdForSend are not set here and keep their defaults.
                this.createdAt = dto.createdAt ?: 0
            }
        }
    }
}
