/*
 * Declares what the home screen's view must do and how Moxy replays each call. Methods marked
 * AddToEndSingleStrategy set screen state, so a view that attaches or is recreated receives the
 * latest call of each. Methods marked OneExecutionStateStrategy open screens, track or alert, and
 * run once.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.AddServiceCategoriesAdapter
import com.gallerix.customer.adapter.ServiceCategoriesAdapter
import com.gallerix.customer.model.data.Flow
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.service.super_category.Category

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The categories tab: the category list and the banner of an order left unfinished. The banner
 * moves by animation, so its commands run once; a recreated view starts with it hidden.
 */
interface HomeView : BaseView {

    /**
     * Only the last value is kept, so a recreated view shows the error state as it last stood
     * rather than a replay of every toggle.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCategoriesAdapter(adapter: ServiceCategoriesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAddServiceCategiryAdapter(adapter: AddServiceCategoriesAdapter)

    /**
     * The adapter and the nullable flow travel in one command, so a replay restores both from the
     * same call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupServiceGroupsAdapter(adapter: ServiceCategoriesAdapter, flow: Flow?)

    /**
     * One-shot, so a recreated view does not record the same selection start twice.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun trackServiceSelectionStarted(serviceCategoryName: String, serviceCategoryId: Int)

    /**
     * Takes the same parameters as openWizardScreen but is a separate command, so each is queued
     * and delivered on its own.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWizardScreenFromServiceCategory(
        categoryId: Int,
        orderId: Int?,
        category: Category?,
        imageUrl: String,
        bannerImage: String,
        promoText: String?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWizardScreen(
        categoryId: Int,
        orderId: Int?,
        category: Category?,
        imageUrl: String,
        bannerImage: String,
        promoText: String?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCleanWizardScreen(catId: Int, orderId: Int?, promoText: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateOrderDetailsScreen(orderId: Int, categoryId: Int, categoryName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showUnfinishedOrderAlert(tasks: List<Task>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateUnfinishedOrderAlert(tasks: List<Task>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideUnfinishedOrderAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideUnfinishedOrderAlertInstantly()
}
