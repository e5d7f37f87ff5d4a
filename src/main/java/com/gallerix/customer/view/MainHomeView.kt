/*
 * Declares what the home tab's presenter may ask of its view. Each method's StateStrategyType sets
 * the rule MainHomeView$$State uses to queue that call for views that attach late.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.MainServicesAdapter
import com.gallerix.customer.adapter.MainServicesForSmallScreenAdapter
import com.gallerix.customer.model.dto.profile.ProfileResponse
import com.gallerix.customer.model.dto.service.super_category.Category

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The home tab. What it shows keeps its latest value for a recreated view; navigation and the
 * deep-link check run once.
 */
interface MainHomeView : BaseView {

    /**
     * The state class names the strategy inside each command, so changing an annotation here means
     * changing the matching command there too.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSkeletonVisibility(isVisible: Boolean)

    /**
     * The adapter and the category list go into one command, so a recreated view receives them
     * together.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMainServicesAdapter(adapter: MainServicesAdapter, servicesCleaning: List<Category>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMainServicesForSmallScreenAdapter(adapter: MainServicesForSmallScreenAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupProfileAvatar(profile: ProfileResponse)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun promoCodesAvailable(isAvailable: Boolean)

    /**
     * Being one-shot, this event is reported once per call, even if the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun trackServiceSelectionStarted(serviceCategoryName: String, serviceCategoryId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearchServiceSubCategoryScreen()

    /**
     * Any of the nullable arguments may be null; they are passed through without checks.
     */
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
    fun openDonationScreen(catId: Int, title: String, image: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSplashScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initDynamicLinks()
}
