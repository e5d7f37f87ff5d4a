/*
 * Declares the terms-and-conditions screen's view calls and, through StateStrategyType, how Moxy's
 * state keeps each one. The setup and display calls keep their latest value for replay, while
 * scrolling and returning run only once.
 */
package com.gallerix.customer.view

import android.content.Intent
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TermsAndConditionsView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class) fun setupViewForSee()
    @StateStrategyType(AddToEndSingleStrategy::class) fun setupViewForAgree()
    @StateStrategyType(AddToEndSingleStrategy::class) fun setErrorVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class) fun setProgressVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class) fun showTermsAndConditions(text: String)
    @StateStrategyType(AddToEndSingleStrategy::class) fun setButtonEnable(isEnabled: Boolean)

    /**
     * These calls are one-shot and are not replayed to a recreated view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class) fun scrollBottom()
    @StateStrategyType(OneExecutionStateStrategy::class) fun returnToScreen(returnIntent: Intent)

}
