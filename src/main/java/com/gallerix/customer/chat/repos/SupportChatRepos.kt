/*
 * Realm queries returning all stored support chats, or only the first one, or null when none
 * exist.
 */
package com.gallerix.customer.chat.repos

import com.gallerix.tasker.chat.model.db.SupportChatRealm
import io.realm.Realm
import io.realm.RealmResults

fun Realm.getSupportChats(): RealmResults<SupportChatRealm> =
    where(SupportChatRealm::class.java).findAll()

fun Realm.getSupportChat(): SupportChatRealm? =
    where(SupportChatRealm::class.java).findFirst()
