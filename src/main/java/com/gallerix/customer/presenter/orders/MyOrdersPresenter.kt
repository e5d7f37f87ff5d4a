package com.gallerix.customer.presenter.orders

import com.gallerix.customer.R
import com.gallerix.customer.adapter.orders.FinishedOrdersAdapter
import com.gallerix.customer.adapter.orders.OrdersAdapter
import com.gallerix.customer.adapter.orders.PendingOrderAdapter
import com.gallerix.customer.model.db.OrderRealm
import com.gallerix.customer.model.dto.basic.OrderDto
import com.gallerix.customer.model.enums.OrderStatus
import com.gallerix.customer.model.enums.OrderStatus.*
import com.gallerix.customer.realm_repos.findAllOrders
import com.gallerix.customer.realm_repos.findOrderById
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults
import moxy.InjectViewState

/**
 * The orders tab: the active orders on top and the completed and cancelled ones below, as the
 * server lists them. It is an OrdersPresenter so that "order again" runs the reorder and
 * order-from-subscription flow there, on the copies of the orders that it keeps in Realm.
 */
@InjectViewState
class MyOrdersPresenter : OrdersPresenter() {

    override val orderStatuses: Array<OrderStatus> =
        (OrderStatus.activeStatuses + OrderStatus.completedStatuses).distinct().toTypedArray()

    /**
     * Must stay above adapter, which reads orders while it is being initialized.
     */
    override val orders: RealmResults<OrderRealm> = realm.findAllOrders()

    /**
     * The base class's list of the Realm copies; OrdersFragment shows the two lists below instead.
     */
    override val adapter = OrdersAdapter(orders, this, this)

    private val pendingOrderAdapter = PendingOrderAdapter(
        onOrderClick = ::onPendingOrderClick,
        onChatClick = ::onPendingOrderChatClick,
        onCallClick = { viewState.callTasker() }
    )

    private val finishedOrdersAdapter = FinishedOrdersAdapter(
        onOrderClick = { order -> order.id?.let { viewState.openOrderDetailsScreen(it) } },
        onReorderClick = ::onReorderClick
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setPendingOrderAdapter(pendingOrderAdapter)
        viewState.setCompletedOrderAdapter(finishedOrdersAdapter)
    }

    /**
     * The base class stores every order in Realm here; the lists load beside it. Guests have no
     * orders.
     */
    override fun onResume() {
        super.onResume()
        if (!preferences().isGuest) {
            loadPendingOrders()
            loadCompletedOrders()
        }
    }

    override fun onChatClicked(order: OrderRealm) {
        if (chatManager.isConnected) {
            viewState.openChatWithTasker(order.id, order.chatId)
        } else {
            viewState.toastLong(R.string.msg_cant_open_chat_check_please_internet_connection)
        }
    }

    private fun loadPendingOrders() {
        val statuses = OrderStatus.activeStatuses.map { it.networkValue }.toTypedArray()
        subscription += restApi().orderService.getMyOrders(*statuses)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // The shimmer stands in only for a list that has nothing to show yet.
            .doOnSubscribe { if (pendingOrderAdapter.currentList.isEmpty()) viewState.setPendingOrdersShimmer(true) }
            .doAfterTerminate { viewState.setPendingOrdersShimmer(false) }
            .subscribeBy(onSuccess = { response ->
                // A completed order stays among the active ones only while its warranty runs.
                pendingOrderAdapter.submitList(response.collection.filter {
                    OrderStatus.fromNetworkValue(it.status) != COMPLETED || it.onWarranty == true
                })
            }, onError = { handleError(it) })
    }

    private fun loadCompletedOrders() {
        val statuses = OrderStatus.completedStatuses.map { it.networkValue }.toTypedArray()
        subscription += restApi().orderService.getMyOrders(*statuses)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (finishedOrdersAdapter.currentList.isEmpty()) viewState.setCompletedOrdersShimmer(true) }
            .doAfterTerminate { viewState.setCompletedOrdersShimmer(false) }
            .subscribeBy(onSuccess = { response ->
                finishedOrdersAdapter.submitList(response.collection)
            }, onError = { handleError(it) })
    }

    /**
     * The row and its action button do the same thing: what the button names for the status.
     */
    private fun onPendingOrderClick(order: OrderDto) {
        val orderId = order.id ?: return
        when (OrderStatus.fromNetworkValue(order.status)) {
            WAITING_CONFIRMATION -> viewState.openConfirmOrderScreen(orderId)
            PAID, VIEWED, PENDING -> onPendingOrderChatClick(order)
            TRANSPORTATION -> viewState.openTaskerTrackingScreen(orderId)
            else -> viewState.openOrderDetailsScreen(orderId)
        }
    }

    private fun onPendingOrderChatClick(order: OrderDto) {
        val orderId = order.id ?: return
        val chatId = order.chatId
        when {
            chatId == null -> viewState.toastLong(R.string.msg_order_chat_not_available)
            !chatManager.isConnected -> viewState.toastLong(R.string.msg_cant_open_chat_check_please_internet_connection)
            else -> viewState.openChatWithTasker(
                orderId,
                chatId,
                "${order.tasker?.firstName.orEmpty()} ${order.tasker?.lastName.orEmpty()}".trim(),
                order.tasker?.avatar?.url
            )
        }
    }

    /**
     * Runs OrdersPresenter's flow on the Realm copy, which carries the tasker, price, review and
     * subscription that flow reads; an order not stored yet is skipped.
     */
    private fun onReorderClick(order: OrderDto) {
        order.id?.let { realm.findOrderById(it) }?.let { onOrderActionClick(it) }
    }
}
