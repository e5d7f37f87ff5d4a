/*
 * Declares the calls a presenter makes on the cleaning subcategory screen. Each method's Moxy
 * strategy annotation decides whether a call stays queued for a view that attaches later. Under
 * AddToEndSingleStrategy only the newest call of each method survives, so a recreated view gets
 * the latest adapter, shimmer flag and title.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanSubcategoryAdapter
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Screen contract of the cleaning types list. The list, title and shimmer are replayed to a
 * recreated view; the promo dialog and navigation are delivered once.
 */
interface CleanSubcategoryView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: CleanSubcategoryAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setShimmer(isShimmering: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoTextDialog(text: String)

    /**
     * Both wizard openers take the same title, answer type, image and popup arguments. They differ
     * only in taking a flat service list or a TreeNode tree, and either may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCleanWizardQuestions(
        services: List<ServiceFullDto>?,
        answerType: String,
        pageTitle: String,
        image: String?,
        popup: Int?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCleanWizardQuestionsForWindowsCleaning(
        serviceTree: List<TreeNode>?,
        answerType: String,
        pageTitle: String,
        image: String?,
        popup: Int?
    )
}
