/*
 * Declares the calls a presenter makes on the service subcategory search screen. Under Moxy's
 * strategies, each call is by default kept once per command type and replayed to any view that
 * attaches later. Calls marked one-shot are delivered once and then dropped.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.ServiceSubcategoriesAdapter
import com.gallerix.customer.model.data.ServiceCategory
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchServiceSubcategoriesView : BaseView {

    fun setupAdapter(serviceSubcategoriesAdapter: ServiceSubcategoriesAdapter)

    fun setupEmptyView()

    fun setupBtnClearVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearQuery()

    fun clearFocusFromQuery()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showQueryLengthTooltip()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideQueryLengthTooltip()

    fun showSearchProgress()

    fun hideSearchProgress()

    /**
     * One-shot, so a view that attaches after the wizard was opened does not open it a second
     * time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWizardScreen(categoryId: Int, orderId: Int?, category: ServiceCategory?,
        imageUrl: String)
}
