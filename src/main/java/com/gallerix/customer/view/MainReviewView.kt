/*
 * Declares the review screen's contract: the star count, tasker details and opening review
 * creation with a rating are each kept in Moxy's queue, so the latest call replays when a view
 * attaches again.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.data.Tasker
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MainReviewView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupStarsCount(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun openCreateReviewScreen(orderId: Int, numberOfStar: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskerInfo(tasker: Tasker?)


}
