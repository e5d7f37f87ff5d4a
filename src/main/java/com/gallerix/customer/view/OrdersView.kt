package com.gallerix.customer.view

import com.gallerix.customer.adapter.orders.FinishedOrdersAdapter
import com.gallerix.customer.adapter.orders.OrdersAdapter
import com.gallerix.customer.adapter.orders.PendingOrderAdapter

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The orders tab. Lists and shimmers keep their latest value for a recreated view; the screens an
 * order opens open once.
 */
interface OrdersView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPendingOrderAdapter(adapter: PendingOrderAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCompletedOrderAdapter(adapter: FinishedOrdersAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPendingOrdersShimmer(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCompletedOrdersShimmer(isVisible: Boolean)

    /**
     * Only the Realm-backed OrdersPresenter family sends this; OrdersFragment shows the lists of
     * MyOrdersPresenter instead, so it needs no body of its own.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: OrdersAdapter) {
    }

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetailsScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openConfirmOrderScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskerTrackingScreen(orderId: Int)

    /**
     * The OrdersPresenter family opens the chat with the order's ids alone, so the tasker's name
     * and avatar have defaults.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChatWithTasker(orderId: Int, chatId: String, taskerName: String = "", taskerAvatar: String? = null)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSeeReviewScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openReorderScreen(orderId: Int, taskerId: Int, amount: Float, chatId: String? = null)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun callTasker()
}
