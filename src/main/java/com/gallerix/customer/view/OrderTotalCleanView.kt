/*
 * Declares what the checkout screen of one order can be told, with each method's Moxy
 * StateStrategyType deciding what a view that attaches later receives. Screen state such as
 * progress, order info, timeout, adapters, totals, promo code, insurance, Google Pay choice and
 * subscriptions uses AddToEndSingleStrategy, so only the newest call per method name is replayed.
 * Alerts, dialogs, scrolling, checkout start and navigation use OneExecutionStateStrategy and
 * reach a view once. Paired methods such as showPromoDiscount and hidePromoDiscount keep separate
 * entries and replay in the order of their latest calls.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.adapter.CleanSubscriptionsAdapter
import com.gallerix.customer.adapter.OrderTotalCleanAdapter
import com.gallerix.customer.adapter.OrderTotalCleanReceiptAdapter
import com.gallerix.customer.adapter.SimplePromoAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.SubBundle
import com.gallerix.customer.model.enums.PromoType
import java.util.Date
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The checkout of one order: what the screen shows keeps its latest call for a view that attaches
 * later; alerts, dialogs and navigation run once.
 */
interface OrderTotalCleanView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupOrderInfo(order: OrderFull)

    /**
     * Minutes and seconds arrive as separate values; each call replaces the previous pair, so a
     * re-attached view gets the last pair sent.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTimeout(minutes: Int, seconds: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTasksAdapter(adapter: OrderTotalCleanAdapter, receiptAdapter: OrderTotalCleanReceiptAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCardsAdapter(adapter: CleanOrderTotalCardsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAmountPrice(price: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTotalView(tasksCount: Int, totalPrice: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPromoCodeVisibility(isVisible: Boolean)

    /**
     * The last message is replayed on every re-attach until another setupPromoCodeError call
     * replaces it; no other method here removes it.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPromoCodeError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPromoDiscount(promoType: PromoType, value: Float)

    /**
     * Worked order: showPromoDiscount then hidePromoDiscount replays as shown, then hidden; a
     * later showPromoDiscount moves to the end, so the replay ends with the discount shown.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePromoDiscount()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun promoBoxChecked(isChecked: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun emptyPromoCodesView(isEmpty: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPromoCodeAdapter(adapter: SimplePromoAdapter)

    /**
     * promoCode may be null and is passed together with isUserEntryMode as one call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun promoCodeUserEntryMode(isUserEntryMode: Boolean, promoCode: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setInsuranceToggleVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun isInsuranceIncluded(isIncluded: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setGooglePaySelected(isSelected: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSubscriptions()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSubscriptions()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSubscriptions(adapter: CleanSubscriptionsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSubscriptionDetails(amount: String, startPrice: String, futurePrice: String, discountText: String, periodPrice: String)

    /**
     * Selected and unselected are kept under separate names, so both may replay; whichever was
     * called last runs last.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onSubscriptionSelected(subBundle: SubBundle)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onSubscriptionUnselected()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToSubscriptionItem(position: Int)

    /**
     * Delivered once, unlike isInsuranceIncluded, whose last value is replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onInsuranceDisabled()

    /**
     * Runs once: if no view is attached it waits for the next one, starts there and is then
     * dropped. transactionUrl may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun beginGooglePayCheckout(transactionUrl: String?, price: Float)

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

    /**
     * date may be null and is passed on as given.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectDateTimesScreen(orderId: Int, taskerId: Int, date: Date?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAddresScreen(orderId: Int)
}
