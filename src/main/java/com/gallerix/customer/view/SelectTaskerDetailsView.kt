/*
 * Declares what a presenter can ask of the screen where a customer picks a tasker's date, time and
 * price, on top of the calls inherited from BaseView. Each method carries a Moxy strategy that
 * decides what the view state keeps for replay. Lasting screen state uses AddToEndSingleStrategy,
 * while navigation uses OneExecutionStateStrategy so that it runs only once.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.EditDatesAdapter
import com.gallerix.customer.adapter.EditTimesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsDatesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsTimesAdapter
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.other.TimeOfDay

import java.util.Date

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SelectTaskerDetailsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskerInfo(tasker: TaskerFull)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPrice(price: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupDatesAdapter(adapter: SelectTaskerDetailsDatesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTimesAdapter(adapter: SelectTaskerDetailsTimesAdapter)

    /**
     * This overload and the one taking SelectTaskerDetailsDatesAdapter share the tag
     * setupDatesAdapter, so whichever is called last replaces the other in the replay queue. The
     * same holds for the two setupTimesAdapter overloads.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupDatesAdapter(adapter: EditDatesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTimesAdapter(adapter: EditTimesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedDate(date: Date)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedTime(time: TimeOfDay)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderTotalScreen(orderId: Int, taskerId: Int, date: Date)
}
