/*
 * Declares the commands a presenter can send to the order receipt screen, on top of those
 * inherited from BaseView. Each annotation chooses whether a call is replayed to a recreated
 * screen, and how.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.ReceiptTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface OrderReceiptView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: ReceiptTasksAdapter)

    @OneExecution
    fun addAdditionalServices(adapter: ReceiptTasksAdapter, order: OrderFull)

    /**
     * Every call is kept and replayed in order, so a reattached view receives each total in turn
     * and ends on the latest.
     */
    @AddToEnd
    fun setTotalPrice(amount: Float)
}
