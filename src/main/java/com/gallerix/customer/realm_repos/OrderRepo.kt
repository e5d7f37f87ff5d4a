package com.gallerix.customer.realm_repos

import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.enums.OrderStatus
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/**
 * Extension functions used with OrderRealm object.
 */

// Save or update list of orders
fun Realm.copyOrUpdateOrders(orders: List<OrderRealm>) {
    // The whole list is written in one transaction, so if one copy throws, none are saved.
    executeTransaction {
        copyToRealmOrUpdate(orders)
    }
}

// Save or update order
fun Realm.copyOrUpdateOrderById(orderId: Int, order: OrderRealm) {
    executeTransaction {
        copyToRealmOrUpdate(order)
    }
}

// Find all orders
fun Realm.findAllOrders(): RealmResults<OrderRealm> {
    return where(OrderRealm::class.java).findAll()
}

// Find orders that the user has after checking out
fun Realm.findCheckoutOrders(): RealmResults<OrderRealm> {
    // Status is stored as the enum ordinal in _status, so reordering OrderStatus changes which
    // stored orders match. Chained conditions are joined by AND, leaving every order past CREATED
    // and WAITING_PAYMENT.
    return where(OrderRealm::class.java)
        .notEqualTo("_status", OrderStatus.CREATED.ordinal)
        .notEqualTo("_status", OrderStatus.WAITING_PAYMENT.ordinal)
        .findAll()
}

// Find active orders that are not cancelled, newest first
fun Realm.findActiveOrders(): RealmResults<OrderRealm> {
    // Only active orders whose status is anything other than CANCELLED, with the latest datetime
    // first.
    return where(OrderRealm::class.java)
        .equalTo("isActive", true)
        .and()
        .notEqualTo("_status", OrderStatus.CANCELLED.ordinal)
        .sort("datetime", Sort.DESCENDING)
        .findAll()
}

// Find finished orders: completed or cancelled, newest first
fun Realm.findCompletedOrders(): RealmResults<OrderRealm> {
    // The explicit or() makes either status match, and isActive is not checked here.
    return where(OrderRealm::class.java)
        .equalTo("_status", OrderStatus.COMPLETED.ordinal)
        .or()
        .equalTo("_status", OrderStatus.CANCELLED.ordinal)
        .sort("datetime", Sort.DESCENDING)
        .findAll()
}

// Find cancelled orders
fun Realm.findCancelledOrders(): RealmResults<OrderRealm> {
    return where(OrderRealm::class.java)
        .equalTo("_status", OrderStatus.CANCELLED.ordinal)
        .sort("completedAt", Sort.DESCENDING)
        .findAll()
}

// Find order by id
fun Realm.findOrderById(id: Int): OrderRealm? {
    // This returns null when no order has this id.
    return where(OrderRealm::class.java).equalTo("id", id).findFirst()
}

// Find finished orders and not yet feedbacked
fun Realm.findWaitingReviewOrders(): RealmResults<OrderRealm> {
    // Only COMPLETED is in the list. Adding a status to it widens the match, and isNull keeps only
    // orders without feedback.
    return where(OrderRealm::class.java)
        .`in`("_status", listOf(OrderStatus.COMPLETED).map { it.ordinal }.toTypedArray())
        .isNull("customerFeedback")
        .findAll()
}

// Delete order by id
fun Realm.deleteOrderById(orderId: Int) {
    where(OrderRealm::class.java)
        .equalTo("id", orderId)
        .findAll()
        .deleteAllFromRealm()
}
