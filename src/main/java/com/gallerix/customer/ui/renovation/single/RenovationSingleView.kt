/*
 * Declares what the presenter can ask this screen to do on top of BaseView. Each call runs once on
 * the attached view and is not replayed afterwards.
 */
package com.gallerix.customer.ui.renovation.single

import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RenovationSingleView : BaseView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setProgressBar(progress: Int)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setButtons(answer1: String, answer2: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openOrderDetails(task: Task, orderId: Int?, categoryId: Int?, categoryName: String, treeNode: TreeNode, taskQuantity: Int = 1)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun changeImage(url: String)
}
