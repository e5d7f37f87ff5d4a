/*
 * Declares what the payments screen can be asked to do, such as listing and editing cards, showing
 * dialogs and navigating. Moxy reads each method's strategy annotation to decide whether a call is
 * queued and replayed to a view that attaches later.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.EditPaymentAdapter
import com.gallerix.customer.adapter.PaymentsAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PaymentsView: BaseView {
    /**
     * Under AddToEndSingleStrategy only the latest call of each kind is kept for replay, so a
     * re-created screen gets back the last visibility and adapter it was given.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSwipeToRefresh()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: PaymentsAdapter)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: EditPaymentAdapter)
    /**
     * One-shot calls such as dialogs, alerts and navigation run once on a view and are not
     * replayed afterwards.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessCreateCardDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorCreateCardDialog()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteCardAlert(cardId: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInvalidCardSelectAlert()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showEmptyCardView(isVisible: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateCardScreen()
    /**
     * Callers that omit orderId pass 0.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close(orderId: Int = 0)
}
