/*
 * Realm extension helpers for stored cards, covering queries, switching the default, upserts, full
 * replacement and deletion. Each write runs in its own executeTransaction.
 */
package com.gallerix.customer.realm_repos

import com.gallerix.customer.model.db.CardRealm

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where

/** Card */

fun Realm.findAllCards(): RealmResults<CardRealm> = where<CardRealm>()
    .sort("isPrimary", Sort.DESCENDING)
    .findAll()

fun Realm.findCardById(id: Int) = where<CardRealm>().equalTo("id", id).findFirst()

/**
 * If cardId is not stored, the old primary is still cleared and no card is left primary.
 */
fun Realm.updateDefaultCard(cardId: Int) {
    executeTransaction {
        val oldPrimary = where<CardRealm>().equalTo("isPrimary", true).findFirst()
        val newPrimary = findCardById(cardId)
        oldPrimary?.isPrimary = false
        newPrimary?.isPrimary = true
    }
}

fun Realm.copyOrUpdateCard(card: CardRealm) {
    executeTransaction { it.copyToRealmOrUpdate(card) }
}

fun Realm.copyOrUpdateCards(cards: Iterable<CardRealm>) {
    executeTransaction { it.copyToRealmOrUpdate(cards) }
}

/**
 * Deletes stored cards whose id is missing from cards, then upserts cards, so the store ends up
 * holding exactly that set. An empty iterable removes all cards.
 */
fun Realm.resetAllCards(cards: Iterable<CardRealm>) {
    executeTransaction {
        findAllCards().forEach { oldCard ->
            val ids = cards.map { it.id }
            if (oldCard.id !in ids) oldCard.deleteFromRealm()
        }

        it.copyToRealmOrUpdate(cards)
    }
}

fun Realm.deleteCard(cardId: Int) {
    executeTransaction { findCardById(cardId)?.deleteFromRealm() }
}
