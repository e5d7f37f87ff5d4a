/*
 * Shows active orders, backed by a live Realm query of active orders, next to a second list of
 * completed orders with its own adapter. The statuses, query results and adapter are supplied to
 * the OrdersPresenter base. This presenter is passed to both adapters, and its click handlers open
 * details, chat or a repeat action through viewState. retrieve() loads the orders and subscribes
 * to changes in the completed orders.
 */
package com.gallerix.customer.presenter.orders

import com.gallerix.customer.adapter.orders.FinishedOrdersAdapter
import com.gallerix.customer.adapter.orders.OrdersActiveAdapter
import com.gallerix.customer.adapter.orders.OrdersAdapter
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.realm_repos.findActiveOrders
import com.gallerix.customer.realm_repos.findCompletedOrders
import com.gallerix.customer.utils.doOnChanged

import io.realm.RealmResults

import moxy.InjectViewState

@InjectViewState
class OrdersActivePresenter : OrdersPresenter(), FinishedOrdersAdapter.OnOrderClickListener {

    override val orderStatuses: Array<OrderStatus> = OrderStatus.activeStatuses.toTypedArray()
    override val orders: RealmResults<OrderRealm> = realm.findActiveOrders()

    override val adapter: OrdersAdapter = OrdersActiveAdapter(
            orders,
            this,
            this
    )

    private val finishedOrders: RealmResults<OrderRealm> = realm.findCompletedOrders()
    /**
     * This is a var because the change callback in retrieve() replaces it with a new adapter, so
     * anyone holding the old reference keeps the previous adapter.
     */
    var finishedOrdersAdapter = FinishedOrdersAdapter(finishedOrders, this)

    fun retrieve() {
        tryLoadOrders()
        // Rebuild the finished orders adapter whenever the completed orders change
        finishedOrders.doOnChanged {
            finishedOrdersAdapter = FinishedOrdersAdapter(finishedOrders, this@OrdersActivePresenter)
        }
    }

    override fun onOrderClicked(i: OrderRealm) {
        viewState.openOrderDetailsScreen(i.id)
    }

    override fun onChatClicked(order: OrderRealm) {
        if (chatManager.isConnected) {
            viewState.openChatWithTasker(order.id, order.chatId)
        } else {
            viewState.toastLong("Chat is not available right now.")
        }
    }

    override fun onRepeatOrderClicked(i: OrderRealm) {
        // A repeat goes ahead only when both tasker and price are non-null; otherwise the click
        // does nothing.
        if (i.tasker != null && i.price != null) onOrderActionClick(i)
    }

}
