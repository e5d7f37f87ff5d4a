/*
 * Sets Firebase Analytics user properties describing the user's orders. A single FirebaseAnalytics
 * instance is held in the companion, and each function pushes one property.
 */
package com.gallerix.customer.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.dto.basic.OrderFullDto

import io.realm.RealmResults

class FirebaseCustom {
    companion object {
        private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

        /**
         * Writes "true" when the count is zero or negative, "false" otherwise.
         */
        fun setOrdersUserProperty(orderCount: Int){
            firebaseAnalytics.setUserProperty("Without_Orders",
                if (orderCount > 0) "false" else "true")
        }

        fun setOrdersCountUserProperty(orderCount: Int){
            firebaseAnalytics.setUserProperty("total_orders_count",
                orderCount.toString())
        }

        /**
         * Takes the last element of the results as the latest order; empty results leave the
         * property unchanged.
         */
        fun setLastOrderTimestampUserProperty(order: RealmResults<OrderRealm>){
            if (order.size>0)
            order[order.size-1]?.let {
                firebaseAnalytics.setUserProperty("last_order_timestamp", it.createdAt.toString())
            }
        }

        /**
         * A null order leaves the property unchanged.
         */
        fun setLastOrderTimestampUserProperty(order: OrderFullDto?){
            order?.let {
                firebaseAnalytics.setUserProperty("last_order_timestamp", it.createdAt.toString())
            }
        }
    }
}
