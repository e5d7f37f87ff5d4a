/*
 * Declares the screen contract for the renovation question flow: a progress value, the answers
 * adapter and its layout, a continue button, an image, and opening order details.
 */
package com.gallerix.customer.view.renovation

import com.gallerix.customer.adapter.renovations.RenovationsAnswerAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RenovationProgressView : BaseView {

    /**
     * Every command in this contract uses the one-execution strategy, so a call made while no view
     * is attached is delivered once and is not replayed later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProgressBar(progress: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAdapter(adapter: RenovationsAnswerAdapter)

    /**
     * A caller that leaves out taskQuantity sends 1, and the order and category ids may reach the
     * view as null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetails(
        task: Task,
        orderId: Int?,
        categoryId: Int?,
        categoryName: String,
        treeNode: TreeNode,
        taskQuantity: Int = 1
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initRecyclerViewLayoutManager(type: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showContinueButton(selectedItemPosition: Int, show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changeImage(url : String?)

}
