/*
 * Declares the view contract for a tasker's reviews screen: progress and error visibility, tasker
 * info with review statistics, and the reviews adapter. Each of these four methods keeps only its
 * latest call queued, so a view that attaches later receives just the newest values.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.TaskerReviewsAdapter
import com.gallerix.customer.model.data.ReviewStatistics
import com.gallerix.customer.model.data.TaskerFull

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TaskerReviewsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskerInfo(tasker: TaskerFull, stats: ReviewStatistics)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReviewsAdapter(adapter: TaskerReviewsAdapter)
}
