package com.gallerix.customer.view

import com.gallerix.customer.adapter.renovations.RenovationsQuestionAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Screen contract of the first renovation question. The list, shimmer and header image are
 * replayed to a recreated view; dialogs and navigation are delivered once.
 */
interface SelectRenovationView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: RenovationsQuestionAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setShimmer(isShimmering: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeImage(url: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContinueButton(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setRecyclerViewFocus(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoTextDialog(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskDetails(task: Task, orderId: Int?, categoryId: Int?, treeNode: TreeNode?)
}
