/*
 * Shows active orders from live Realm results in an order sorted by how close each order's
 * datetime is to the current time. A permutation of indices maps each display position to the
 * underlying index before binding is delegated to OrdersAdapter. The permutation is rebuilt at
 * construction and whenever rows are inserted or deleted, and each rebuild rebinds the entire
 * list.
 */
package com.gallerix.customer.adapter.orders

import com.gallerix.customer.intrface.OnOrderActionClickListener
import com.gallerix.customer.intrface.OnOrderClickListener
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.view_holder.OrderViewHolder

import io.realm.RealmResults

class OrdersActiveAdapter(
    private val orders: RealmResults<OrderRealm>,
    onOrderClickListener: OnOrderClickListener,
    onOrderActionClickListener: OnOrderActionClickListener,
    onCallClicked: () -> Unit
) : OrdersAdapter(orders, onOrderClickListener, onOrderActionClickListener, onCallClicked) {

    /**
     * Entry i holds the index in data of the order shown at display position i.
     */
    private lateinit var orderedIndexesByOrderDatetime: List<Int>

    init {
        calculateNewOrdering()
        // Changes that only modify existing orders keep the old ordering, even if an order's
        // datetime moved.
        orders.addChangeListener { _, changeSet ->
            if (changeSet.deletions.isEmpty() && changeSet.insertions.isEmpty()) {
                return@addChangeListener
            }
            calculateNewOrdering()
        }
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // The display position is translated into the sorted index before the base class binds
        // that order.
        val index = orderedIndexesByOrderDatetime[position]
        try {
            super.onBindViewHolder(holder, index)
        } catch (e: IndexOutOfBoundsException) {}
    }

    // Orders sorted by how close their datetime is to now
    private fun calculateNewOrdering() {
        val today = System.currentTimeMillis()
        // Each index is sorted by the absolute distance between now and the order's datetime. With
        // now at 12:00, an order at 12:30 (30 min away) comes before one at 11:00 (60 min away). A
        // null datetime counts as epoch 0, so such orders sort last.
        orderedIndexesByOrderDatetime = data!!.indices.sortedBy { index ->
            Math.abs(today - (data!![index].datetime?.time ?: 0))
        }
        notifyDataSetChanged()
    }
}
