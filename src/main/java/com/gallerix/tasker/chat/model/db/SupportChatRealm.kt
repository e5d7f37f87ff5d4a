/*
 * Realm-stored record of a support chat, keyed by id, with its last message and opponent profile
 * kept as nested Realm objects.
 */
package com.gallerix.tasker.chat.model.db

import com.gallerix.customer.chat.model.db.MessageRealm
import com.gallerix.tasker.chat.model.dto.SupportChatDto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Represents a chat in the database.
 */
open class SupportChatRealm : RealmObject() {
    @PrimaryKey
    var id = ""
    var name = ""
    var lastMessage: MessageRealm? = null
    var unread = 0
    var opponent : SupportProfileRealm? = null
    var isSupportAnswered: Boolean = false

    companion object {
        /**
         * Missing DTO fields become an empty name, zero unread or false. The nested message and
         * opponent are converted only when present and otherwise stay null.
         */
        fun fromDto(dto: SupportChatDto) = SupportChatRealm().apply {
            id = dto.id
            name = dto.name ?: ""
            lastMessage = dto.lastMessage?.let { MessageRealm.fromDto(it) }
            unread = dto.unread ?: 0
            opponent = dto.opponent?.let { SupportProfileRealm.fromDto(it) }
            isSupportAnswered = dto.isSupportAnswered ?: false
        }
    }


}
