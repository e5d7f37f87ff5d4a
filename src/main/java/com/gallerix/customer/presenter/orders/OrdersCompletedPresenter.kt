/*
 * Shows completed orders through the OrdersPresenter base flow. It uses a plain OrdersAdapter over
 * a live Realm query of completed orders and passes this presenter into the adapter.
 */
package com.gallerix.customer.presenter.orders

import com.gallerix.customer.adapter.orders.OrdersAdapter
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.realm_repos.findCompletedOrders

import io.realm.RealmResults

import moxy.InjectViewState

@InjectViewState
class OrdersCompletedPresenter : OrdersPresenter() {

    override val orderStatuses: Array<OrderStatus> = OrderStatus.completedStatuses.toTypedArray()
    override val orders: RealmResults<OrderRealm> = realm.findCompletedOrders()

    override val adapter = OrdersAdapter(
            orders,
            this,
            this
    )

    override fun onChatClicked(order: OrderRealm) {
        // Chat opens only while chatManager reports a connection; otherwise the user gets a long
        // toast and no screen opens.
        if (chatManager.isConnected) {
            viewState.openChatWithTasker(order.id, order.chatId)
        } else {
            viewState.toastLong("Chat is not available right now.")
        }
    }

}
