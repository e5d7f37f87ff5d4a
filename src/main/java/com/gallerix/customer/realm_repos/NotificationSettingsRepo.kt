/*
 * Realm helpers that read notification settings and replace the whole stored set.
 */
package com.gallerix.customer.realm_repos

import com.gallerix.customer.model.db.NotificationSettingsRealm

import io.realm.Realm
import io.realm.RealmResults
import io.realm.kotlin.delete
import io.realm.kotlin.where

/** Notification Settings */

fun Realm.findAllNotificationSettings(): RealmResults<NotificationSettingsRealm> = where<NotificationSettingsRealm>().findAll()
fun Realm.findNotificationSettingsById(id: String) = where<NotificationSettingsRealm>()
    .equalTo("id", id)
    .findFirst()

/**
 * Deleting all settings and inserting the new list in one transaction means readers never see a
 * half-replaced set.
 */
fun Realm.resetNotificationSettings(settings: List<NotificationSettingsRealm>) {
    executeTransaction {
        delete<NotificationSettingsRealm>()
        insert(settings)
    }
}
