package com.gallerix.customer.ui.portfolio_view

import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.model.portfolio.Album
import com.gallerix.customer.view.BaseView

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every call uses OneExecutionStateStrategy: it reaches a later-attached view once and is not
 * replayed to a view re-attached after that.
 */
interface ViewPortfolioView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAdapter(adapter: PortfolioAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPositionChanged(album: Album, position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun imageListVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCancel()
}
