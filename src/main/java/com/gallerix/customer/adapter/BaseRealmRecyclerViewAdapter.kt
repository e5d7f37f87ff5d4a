/*
 * Base for Realm-backed lists; lastData returns the final element of the adapter's collection and
 * needs that collection to be present and non-empty, or the non-null assertions or last() throw.
 */
package com.gallerix.customer.adapter

import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedRealmCollection
import io.realm.RealmObject
import io.realm.RealmRecyclerViewAdapter

@Suppress("UNCHECKED_CAST")
abstract class BaseRealmRecyclerViewAdapter<T : RealmObject, VH : RecyclerView.ViewHolder>(
    data: OrderedRealmCollection<T>, autoUpdate: Boolean = true, updateOnModification: Boolean = true
) :
    RealmRecyclerViewAdapter<T, VH>(data, autoUpdate, updateOnModification) {
    val lastData: T
        get() = data!!.last()!!
}
