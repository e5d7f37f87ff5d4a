/*
 * Realm extensions that upsert a chat in a transaction and find one by its id.
 */
package com.gallerix.customer.chat.repos

import com.gallerix.customer.chat.model.db.ChatRealm
import io.realm.Realm

fun Realm.saveChat(chat: ChatRealm) =
    executeTransaction {
        copyToRealmOrUpdate(chat)
    }

fun Realm.getChatById(chatId: String): ChatRealm? =
    where(ChatRealm::class.java).equalTo("id", chatId).findFirst()
