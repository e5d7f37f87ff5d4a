/*
 * Defines the screen contract for adding a service category: a presenter drives the screen only
 * through these calls, and each call carries a Moxy strategy that decides whether it is replayed
 * to a view that attaches later. AddToEndSingleStrategy marks lasting screen state, such as
 * visibility flags, titles, adapters and the banner, where only the newest call of each method is
 * kept. OneExecutionStateStrategy marks one-off actions, such as navigation, closing and the
 * shimmer toggle, which reach a view once and are then dropped.
 */
package com.gallerix.customer.view

import android.graphics.drawable.BitmapDrawable

import com.gallerix.customer.adapter.AddServiceCategoriesAdapter
import com.gallerix.customer.adapter.TaskDetailsQuestionsAnswersAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.model.dto.service.super_category.Category

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The companion state class also replays the progress, toast, alert and navigation calls that come
 * from BaseView, so presenters can call those methods here too.
 */
interface SelectAddServiceCategoryView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWizardQuestionTitle(title: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWizardQuestionImage(imageUrl: String)
    /**
     * Replayed like the other visibility setters, so a recreated view gets the last value set.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhotoRecyclerViewVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setContinueButtonVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFinishContinueButtonVisibility(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskInfo(task: Task)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAnswersAdapter(answersAdapter: WizardQuestionsAnswersAdapter)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPhotosAdapter(photosAdapter: TaskPhotosAdapter)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTitleAdapter(titleAdapter: TitleAdapter)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupQuestionAdapter(questionAdapter: TaskDetailsQuestionsAnswersAdapter)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupBannerImage(bannerImage: BitmapDrawable)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAddServiceCategiryAdapter(addServiceCategoriesAdapter: AddServiceCategoriesAdapter)
    /**
     * The navigation calls pass orderId as a nullable Int unchanged, so a null order id reaches
     * the view as null. They are one-shot, so a recreated view does not open the same screen
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateOrderDetailsScreen(newTask: Task, orderId: Int?, categoryId: Int, categoryName: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWizardScreen(categoryId: Int, orderId: Int?, category: Category, imageUrl: String, bannerImage: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskDetailsScreen(task: Task, orderId: Int?, treeNode: TreeNode)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupWizardQuestionAdapter(wizardQuestionAdapter: WizardQuestionAdapter)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
    /**
     * Unlike the visibility setters above, this is one-shot: a view recreated after receiving it
     * gets no shimmer call on restore.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setIsShimmering(isShimmering: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRenovations(category: Category, orderId: Int?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openModifyTaskQuantity(task: Task)

}
