/*
 * Declares the promo-code screen on top of BaseView; both added calls use a one-time strategy, so
 * they are not replayed once delivered.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.SimplePromoAdapter
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface PromoCodesView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setAdapter(adapter: SimplePromoAdapter)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun emptyView(isEmpty: Boolean)
}
