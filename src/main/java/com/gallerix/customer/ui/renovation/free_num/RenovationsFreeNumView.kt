/*
 * Declares the commands a presenter sends to this renovation screen, on top of those inherited
 * from BaseView. Each one uses OneExecutionStateStrategy, so Moxy delivers a call once and does
 * not replay it when the view is recreated.
 */
package com.gallerix.customer.ui.renovation.free_num

import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RenovationsFreeNumView : BaseView {

    /**
     *  задвигает/выдвигает кнопку дальше
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setNextButtonVisibility(isVisible: Boolean)

    /**
     *  обновление прогресс бара
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateProgressBar(progress: Int)

    /**
     * открыть экран оформления одной услуги
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetails(task: Task,
                         orderId: Int?,
                         categoryId: Int?,
                         categoryName: String?,
                         treeNode: TreeNode,
                         taskQuantity: Int = 1)

    /**
     * Like the other commands, a unit sent while no view is attached waits and is applied once on
     * the next attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setUnit(unit: String)
}
