/*
 * Declares the calls a presenter makes to drive the review screen. Each annotation picks a Moxy
 * strategy: kept calls hold only their latest value for replay, and one-time calls wait in a queue
 * until a single view receives them.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.TipOffersAdapter
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.model.data.Tasker

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The review screen, in create or see mode. What it shows is kept for a re-attached view; closing,
 * dialogs and pages it opens are delivered once.
 */
interface ReviewView : BaseView {

    /**
     * Create and see modes are separate methods, so each keeps its own last call. Both are
     * replayed, in the order they were last issued.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupViewForCreate()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupViewForSee()

    /**
     * Progress and error visibility are kept separately. Setting one does not clear the other, so
     * a re-attached view shows the last value sent for each.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskerInfo(tasker: Tasker)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupReviewInfo(review: Review)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupStarsCount(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTipScreenVisibility(isTipsPage: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTipOffersAdapter(adapter: TipOffersAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContinueBtnVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotRatingSetError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSecretReviewInfoDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGooglePlayRatingDialog()

    /**
     * Both ids may be null and are passed through unchanged. The call waits for a view and is
     * dropped once delivered.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun redirectToGooglePayPopup(googlePayTransactionId: String?, googlePayTransactionUrl: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onTipClicked()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onTipIgnore()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetails(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
