package com.gallerix.customer.view

import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The three ways a document is shown share one tag, so only the latest one replays to a recreated
 * view.
 */
interface TermsAndConditionsNewView : BaseView {

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "content")
    fun onContentReceived(content: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "content")
    fun displayUrlInWebView(url: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "content")
    fun loadFromStringResourceSpanned(resId: Int)
}
