package com.gallerix.customer.ui.portfolio_view

import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.model.portfolio.Album
import com.gallerix.customer.view.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The adapter and the selected position are kept and replayed to every view that attaches; the
 * other calls use OneExecutionStateStrategy and are delivered once.
 */
interface ViewPortfolioView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: PortfolioAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onPositionChanged(album: Album, position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun imageListVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCancel()
}
