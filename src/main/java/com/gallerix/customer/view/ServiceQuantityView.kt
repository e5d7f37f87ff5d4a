/*
 * Declares three screen calls about one task (show its info, close handing it back, or close with
 * nothing), each marked to run once rather than be replayed.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.data.Task
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ServiceQuantityView: BaseView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupTaskInfo(task: Task)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeWithResult(task: Task)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
