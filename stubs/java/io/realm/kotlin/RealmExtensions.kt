// Stands in for Realm's Kotlin extensions (io.realm:realm-android-kotlin-extensions), which need the
// native Realm library that no JVM can load; these forward to the in-memory io.realm.Realm stand-in.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

inline fun <reified T : RealmObject> Realm.where(): RealmQuery<T> = this.where(T::class.java)

inline fun <reified T : RealmObject> Realm.delete() {
    this.delete(T::class.java)
}
