/*
 * Declares what an order summary screen must do when a presenter calls it: show order data,
 * prices, promo state and a timeout, raise one-off dialogs and alerts, and open other screens.
 * Each method carries a Moxy state strategy. The strategy decides whether a call is kept and
 * replayed onto a view that attaches later.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.OrderTotalTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.enums.PromoType
import java.util.Date
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Extends BaseView, so implementations must also handle the shared progress, toast, alert and
 * navigation calls that the state class overrides alongside these.
 */
interface OrderTotalView : BaseView {

    /**
     * Under AddToEndSingleStrategy only the latest call per method is kept. A reattached view
     * therefore gets the last visibility, order, timeout, adapter, price and promo values, once
     * each.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupOrderInfo(order: OrderFull)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTimeout(minutes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTasksAdapter(adapter: OrderTotalTasksAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAmountPrice(price: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTotalView(tasksCount: Int, totalPrice: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPromoCodeVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPromoCodeError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPromoDiscount(promoType: PromoType, value: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePromoDiscount()

    /**
     * OneExecutionStateStrategy runs each call once and then drops it. A recreated screen will not
     * reopen a dialog or repeat a navigation it already performed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderAcceptedDialog(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGuestBlockedDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotAttachCardAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimeoutExpiredAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPriceChangedAlert(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAlert(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openHomeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectTaskerScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPaymentsScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectDateTimesScreen(orderId: Int, taskerId: Int, date: Date)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAddresScreen(orderId: Int)
}
