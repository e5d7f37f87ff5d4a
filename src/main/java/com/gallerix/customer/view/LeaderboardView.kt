package com.gallerix.customer.view

import com.gallerix.customer.adapter.LeaderboardAdapter

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The contest screen: its terms, which must be answered before the ranking shows, and the ranking.
 */
interface LeaderboardView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun isTermsAndConditionsVisible(visible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTermsAndConditions(data: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: LeaderboardAdapter)

    /**
     * Shows the terms to read only, after they were answered.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onShowTermsAndConditions()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
