/*
 * Declares what the order details screen must show on top of BaseView: the toolbar title, a pager
 * for an order, task approve and dismiss alerts, and a rating prompt. The annotation on each
 * method tells Moxy whether it keeps a call for replay or delivers it once.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.db.TaskRealm

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface OrderDetailsView : BaseView {

    /**
     * Only the latest call is kept, so a view that attaches again gets the current order id.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupToolbarTitle(orderId: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initPagerAdapter(orderId: Int)

    /**
     * Each call is held until one attached view receives it and is then dropped, so the prompt
     * does not come back when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideTaskDetailsView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddRateAndReviewOnFaceboojAndPlayStore()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTaskApproveAlert(task: TaskRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTaskDismissAlert(task: TaskRealm)
}
