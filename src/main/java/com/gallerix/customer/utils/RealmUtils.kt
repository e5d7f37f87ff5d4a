package com.gallerix.customer.utils

import io.realm.RealmChangeListener
import io.realm.RealmObject
import io.realm.RealmResults

/**
 * Runs the action after every change of the live results.
 */
fun <T : RealmObject> RealmResults<T>.doOnChanged(action: () -> Unit) {
    addChangeListener(RealmChangeListener<RealmResults<T>> { action() })
}

/**
 * The non-extension forms get other JVM names, since they would clash with the extensions' static
 * methods.
 */
@JvmName("doOnResultsChanged")
fun <T : RealmObject> doOnChanged(results: RealmResults<T>, action: () -> Unit) {
    results.doOnChanged(action)
}

/**
 * Runs the action after every change of the stored object, including its deletion (check isValid).
 */
fun <T : RealmObject> T.doOnChanged(action: () -> Unit) {
    RealmObject.addChangeListener(this, RealmChangeListener<T> { action() })
}

@JvmName("doOnObjectChanged")
fun <T : RealmObject> doOnChanged(realmObject: T, action: () -> Unit) {
    realmObject.doOnChanged(action)
}
