/*
 * Declares every call a presenter can make on the tasker details screen, and gives each one a Moxy
 * state strategy that decides what happens to it when no view is attached. Methods marked
 * AddToEndSingleStrategy describe screen state. Only the newest call per method name is kept, and
 * it is replayed to a view that attaches later. Methods marked OneExecutionStateStrategy are
 * one-off actions such as navigation and timetable progress. Each is held until a view is
 * attached, run once, and then dropped. TaskerDetailsView$$State records these calls and replays
 * them.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.AchievementAdapter
import com.gallerix.customer.adapter.CleanSubscriptionsAdapter
import com.gallerix.customer.adapter.EditDatesAdapter
import com.gallerix.customer.adapter.EditTimesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsDatesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsTimesAdapter
import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.dto.basic.ReviewStatsDto
import com.gallerix.customer.model.other.TimeOfDay
import java.util.Date
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A tasker's profile with the order's price and the tasker's free times. Both date and time
 * adapter kinds are sent: the tasker screen shows the SelectTaskerDetails* ones, the edit dialog
 * the Edit* ones, and each ignores the other.
 */
interface TaskerDetailsView : BaseView {

    /**
     * The newest true or false is what a reattached view receives, because an older value for this
     * method is dropped from the kept state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskerInfo(tasker: TaskerFull)

    /**
     * stats is nullable, and a null value is recorded and replayed like any other value.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskerReviewInfo(tasker: TaskerFull, stats: ReviewStatsDto?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReviews(reviews: List<Review>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPrice(price: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAchievementsAdapter(adapter: AchievementAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAchievementsVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPortfolioAdapter(adapter: PortfolioAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPortfolioVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupSubsAdapter(adapter: CleanSubscriptionsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBundlesVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAnotherTaskerVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupSelectTaskerButton(isVisible: Boolean)

    /**
     * This overload shares its command tag with the EditDatesAdapter overload. Of the two dates
     * adapters, only the one sent last is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupDatesAdapter(adapter: SelectTaskerDetailsDatesAdapter)

    /**
     * This overload shares its command tag with the EditTimesAdapter overload, so only the times
     * adapter sent last is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTimesAdapter(adapter: SelectTaskerDetailsTimesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupDatesAdapter(adapter: EditDatesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTimesAdapter(adapter: EditTimesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupBottomTimesAdapterVisibility(isVisible: Boolean)

    /**
     * Only the last position sent is kept for a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun selectTime(position: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedDate(date: Date)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedTime(time: TimeOfDay)

    /**
     * This is a one-off call. If it is made while no view is attached, it runs once when a view
     * attaches. Show and hide are separate commands, so both are held and run in the order they
     * were sent.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTimetableProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideTimetableProgress()

    /**
     * images and position are sent together in one call, so they are always replayed as a pair.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFullScreenPortfolio(images: List<String>, position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openReviewsScreen(taskerId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectTaskerScreen(orderId: Int)

    /**
     * orderDate may be null. It is passed through unchanged along with the other three values.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectTaskerDetailsScreen(orderId: Int, taskerId: Int, orderDate: Date?, price: Float)

    /**
     * date may be null, and it is passed on unchanged.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderTotalScreen(orderId: Int, taskerId: Int, date: Date?)
}
