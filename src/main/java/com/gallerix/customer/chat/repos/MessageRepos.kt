/*
 * Realm extensions that upsert a single message or a whole list within one transaction, and query
 * messages by id, by status, or by chat.
 */
package com.gallerix.customer.chat.repos

import com.gallerix.customer.chat.model.db.MessageRealm
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

fun Realm.saveMessage(message: MessageRealm) =
    executeTransaction {
        copyToRealmOrUpdate(message)
    }

fun Realm.saveMessages(messages: List<MessageRealm>) =
    executeTransaction {
        copyToRealmOrUpdate(messages)
    }

fun Realm.getMessageById(id: String): MessageRealm? =
    where(MessageRealm::class.java).equalTo("id", id).findFirst()

fun Realm.getMessagesByStatus(status: Int): RealmResults<MessageRealm> =
    where(MessageRealm::class.java).equalTo("status", status).findAll()

/**
 * Results are sorted by createdAt ascending, so the oldest message of the chat comes first.
 */
fun Realm.getMessagesByChatId(chatId: String): RealmResults<MessageRealm> =
    where(MessageRealm::class.java).equalTo("chatId", chatId).findAll()
        .sort("createdAt", Sort.ASCENDING)
