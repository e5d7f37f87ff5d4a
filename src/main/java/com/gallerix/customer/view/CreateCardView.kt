/*
 * Declares what a presenter can ask of this screen: progress, error and binding-URL setters whose
 * latest value is kept and replayed to a re-attached view, and two close signals delivered only
 * once.
 */
package com.gallerix.customer.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CreateCardView : BaseView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setBindingUrl(url: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithFailure()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun closeWithOk()
}
