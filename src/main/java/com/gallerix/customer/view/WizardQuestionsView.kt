/*
 * Declares what the presenter can ask of the wizard screen, with a Moxy strategy on each method
 * that WizardQuestionsView$$State copies into its commands. The progress, toast, alert and error
 * methods that the State class also handles come from BaseView.
 */
package com.gallerix.customer.view

import android.graphics.drawable.BitmapDrawable
import com.gallerix.customer.adapter.CleanWizardQuestionAdapter
import com.gallerix.customer.adapter.WizardQuestionAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Screen contract of the question wizard. What the screen shows is replayed to a recreated view;
 * dialogs and navigation are delivered once.
 */
interface WizardQuestionsView : BaseView {

    /**
     * AddToEndSingleStrategy means the last adapter passed is the one a recreated view receives.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupWizardQuestionAdapter(adapter: WizardQuestionAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCleanAdapter(adapter: CleanWizardQuestionAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWizardQuestionTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupBannerImage(bannerImage: BitmapDrawable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressNumber(progressQuantity: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContinueButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeViewMargin()

    /**
     * OneExecutionStateStrategy means the dialog is shown once and never replayed after
     * recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPromoTextDialog(text: String)

    /**
     * orderId, categoryId and treeNode may be null; task and categoryName may not.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskDetailsScreen(
        task: Task,
        orderId: Int?,
        categoryId: Int?,
        categoryName: String,
        treeNode: TreeNode?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateOrderDetailsScreen(orderId: Int?)

    /**
     * Delivered once, even when it is issued while no view is attached.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
