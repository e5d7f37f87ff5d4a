/*
 * Declares the screen contract for a cleaning task's details: calls that set visibility, install
 * list adapters, show dialogs and navigate, on top of what BaseView provides. Each method's
 * strategy annotation tells Moxy how its view state keeps the call. AddToEndSingleStrategy keeps
 * the newest call per method and replays it to any view that attaches. OneExecutionStateStrategy
 * delivers a call once, waiting for a view if none is attached.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanCurrentTaskAdapter
import com.gallerix.customer.adapter.CleanCurrentTaskRoundAdapter
import com.gallerix.customer.adapter.CleanTaskAdditionalServiceAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.WizardQuestionAnswer

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CleanTaskDetailsView : BaseView {

    /**
     * Lasting screen state, such as visibility flags and adapters, uses the replaying strategy, so
     * a recreated view is rebuilt from the latest values.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDescriptionButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupForView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupForCreate()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskInfo(task: Task)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCurrentTaskAdapter(adapter: CleanCurrentTaskAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdditionalServicesAdapter(adapter: CleanTaskAdditionalServiceAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupPhotosAdapter(adapter: TaskPhotosAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTitleAdapter(adapter: TitleAdapter)

    /**
     * Dialogs, pickers and navigation are one-shot, so reattaching a view never shows or opens
     * them a second time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showImagePicker(maxCount: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteTaskAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionDialog(description: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMainScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openWizardScreen(categoryId: Int, orderId: Int?, answer: WizardQuestionAnswer)

    /**
     * tasks and isClean have defaults, but additionalServices comes after them and has none. A
     * caller that skips the defaults must pass additionalServices by name, for example
     * openCreateOrderDetailsScreen(task, null, additionalServices = list).
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateOrderDetailsScreen(
            newTask: Task?,
            orderId: Int?,
            tasks: ArrayList<Task>? = null,
            isClean: Boolean = false,
            additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    )

    /**
     * Takes the same adapter type as setupAdditionalServicesAdapter but is one-shot, so this call
     * does not hand the adapter again to a view that attaches later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupCleanTaskAdditionalService(adapter: CleanTaskAdditionalServiceAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPhotoRecyclerViewVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCurrentTaskAdapterRound(adapter: CleanCurrentTaskRoundAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCurrentTasksAdapterVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionAlert(description: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun scrollQuestionToPosition(position: Int, lastPosition: Int)
}
