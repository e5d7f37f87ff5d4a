/*
 * Declares the calls a presenter can make on the notifications screen, on top of BaseView. Each
 * annotation picks the Moxy strategy that decides how a call is kept for views that attach later.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.NotificationsSettingsAdapter
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface NotificationsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: NotificationsSettingsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSaveButton()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSaveButton()

    /**
     * Runs once and is then dropped, so a view that attaches later is not closed again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
