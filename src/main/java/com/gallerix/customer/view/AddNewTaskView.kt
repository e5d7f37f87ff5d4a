package com.gallerix.customer.view

import com.gallerix.customer.adapter.AddNewTaskAdapter
import com.gallerix.customer.model.data.OrderFull

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The tasks a tasker added, offered to the customer to accept or dismiss all at once.
 */
interface AddNewTaskView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTasksAdapter(adapter: AddNewTaskAdapter, totalPrice: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPaymentInfo(order: OrderFull)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
