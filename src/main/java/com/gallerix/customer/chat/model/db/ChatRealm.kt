/*
 * Stores a chat as a Realm object keyed by its string id, built from a network ChatDto, with a
 * missing name or unread count becoming empty text or zero.
 */
package com.gallerix.customer.chat.model.db

import com.gallerix.customer.chat.model.dto.ChatDto
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ChatRealm : RealmObject() {
    @PrimaryKey
    var id = ""
    var name: String = ""
    var lastMessage: MessageRealm? = null
    var unread = 0

    companion object {
        fun fromDto(dto: ChatDto): ChatRealm {
            return ChatRealm().apply {
                this.id = dto.id
                this.name = dto.name ?: ""
                // The nested last message is converted too, so it is stored together with the
                // chat.
                this.lastMessage = dto.lastMessage?.let { MessageRealm.fromDto(it) }
                this.unread = dto.unread ?: 0
            }
        }
    }
}
