/*
 * Declares the calls a presenter can make on the tasker-choice screen, and gives each call the
 * Moxy strategy that SelectTaskerView$$State applies to it. With AddToEndSingleStrategy, a new
 * call replaces the earlier queued call of the same method. With OneExecutionStateStrategy, a call
 * is queued only until one view has received it.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.SelectTaskerAdapter
import com.gallerix.customer.adapter.SelectTaskerDatesAdapter
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.db.ProfileRealm
import java.util.Calendar
import java.util.Date
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The tasker list of one order. The lists, the chosen date and the empty states keep their latest
 * call for a view that attaches later; dialogs and navigation run once.
 */
interface SelectTaskerView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: SelectTaskerAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupDatesAdapter(adapter: SelectTaskerDatesAdapter)

    /**
     * A null date is kept like any other value, so a view that attaches later is also given null
     * rather than an earlier date.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupSelectedDate(date: Date?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContinueButtonVisibility(isVisible: Boolean)

    /**
     * This is a separate call from hideEmptyView, not a flag, so a view that attaches later sees
     * whichever of the two was called last.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideEmptyView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyFavoriteTaskersMessage(show: Boolean)

    /**
     * This runs once like the navigation calls below, so a view recreated after the call reached
     * it does not receive it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onTaskerInfoClick(position: Int, tasker: TaskerFull)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDatePicker(calendar: Calendar, maxDays: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskerDetailsScreen(orderId: Int, taskerId: Int, date: Date?, price: Float, chatId: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectTaskerDetailsScreen(orderId: Int, taskerId: Int, date: Date?, price: Float, chatId: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderTotalScreen(orderId: Int, taskerId: Int, date: Date?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSupportChat(profile: ProfileRealm?, additionalData: Map<String, String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChat(tasker: TaskerFull)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRequestSentDialog()
}
