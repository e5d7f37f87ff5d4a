/*
 * Declares what the task details screen can be asked to do and, for each call, which Moxy strategy
 * governs its replay; TaskDetailsView$$State implements these methods and queues each one
 * according to its annotation. AddToEndSingleStrategy marks calls that describe current screen
 * state and are kept so that a view attaching later is restored. OneExecutionStateStrategy marks
 * dialogs, navigation and other actions that are delivered only once.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.TaskDetailsQuestionsAnswersAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TaskDetailsView : BaseView {

    /**
     * If a strategy is changed here, it must match the strategy class named in the corresponding
     * command in TaskDetailsView$$State, because that is where queuing actually happens.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupForView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupForCreate()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskInfo(task: Task)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupQuestionAdapter(adapter: TaskDetailsQuestionsAnswersAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPhotosAdapter(adapter: TaskPhotosAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTitleAdapter(adapter: TitleAdapter)

    /**
     * From here on, most calls are one-shot: pickers, alerts, dialogs and screen transitions are
     * not repeated when a view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showImagePicker(maxCount: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteTaskAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionDialog(description: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideDescriptionDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMainScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWizardScreen(categoryId: Int, orderId: Int?, answer: WizardQuestionAnswer)

    /**
     * isRenovations defaults to false for callers that use this interface, but the state class
     * override still receives all five values.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateOrderDetailsScreen(
        newTask: Task?, orderId: Int?, categoryId: Int, categoryName: String,
        isRenovations: Boolean = false
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectAnswerDialog(serviceTree: TreeNode)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openServiceQuantityScreen(task: Task)

    /**
     * This visibility setter is annotated one-shot, while setPhotoRecyclerViewVisibility below is
     * kept for replay.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setContinueButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhotoRecyclerViewVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionAlert(description: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollQuestionToPosition(position: Int, lastPosition: Int)

}
