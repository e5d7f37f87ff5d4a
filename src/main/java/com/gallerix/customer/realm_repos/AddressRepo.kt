/*
 * A Realm extension that inserts or updates a list of addresses in one transaction.
 */
package com.gallerix.customer.realm_repos

import com.gallerix.customer.model.db.AddressRealm

import io.realm.Realm

/** Address */

fun Realm.copyOrUpdateAddresses(addresses: List<AddressRealm>) {
    executeTransaction { it.copyToRealmOrUpdate(addresses) }
}
