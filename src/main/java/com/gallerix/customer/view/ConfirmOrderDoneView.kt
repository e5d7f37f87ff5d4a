/*
 * Defines the contract that the order-completion screen must fulfil; ConfirmOrderDoneView$$State
 * records calls to it, and by default each method keeps only its latest call for replay.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CompletedTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.enums.ComplaintType

import io.realm.RealmResults

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ConfirmOrderDoneView : BaseView {
    fun setProgressVisibility(isVisible: Boolean)
    fun setErrorVisibility(isVisible: Boolean)

    fun setupOrderInfo(order: OrderFull, tasks: RealmResults<TaskRealm>)
    fun setupTasksAdapter(adapter: CompletedTasksAdapter)

    /**
     * These navigation calls are delivered once and then dropped, so they do not repeat when the
     * view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupport(complaint: ComplaintType, orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
}
