/*
 * Holds CleanTaskDetailsView calls so that a screen which is absent or recreated still receives
 * them, using Moxy's view-state command queue. Each interface method, including those inherited
 * through BaseView, wraps its arguments in an inner ViewCommand. It hands the command to
 * viewCommands.beforeApply so the command's strategy can queue or replace it, forwards the call to
 * every attached view, and then calls afterApply. MvpViewState runs the commands' apply methods to
 * replay queued calls into a view when it attaches. Replaying commands keep only the newest call
 * per tag, while one-shot commands are removed once delivered.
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

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so callers use it exactly as they would a view, and this
 * object decides when real views get each call.
 */
class `CleanTaskDetailsView$$State`: MvpViewState<CleanTaskDetailsView>(),
    CleanTaskDetailsView{

    /**
     * The tag string passed to ViewCommand is what AddToEndSingleStrategy matches on. A new
     * setProgressVisibility command removes the queued one, so calling true and then false leaves
     * only false to replay.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :ViewCommand<CleanTaskDetailsView>("setProgressVisibility",AddToEndSingleStrategy::class.java){
        /**
         * Runs when MvpViewState replays the queue into an attaching view, delivering the flag
         * captured at call time.
         */
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * beforeApply comes first so the command is queued even when no view is attached. afterApply
     * runs only after live delivery, and under this strategy it leaves the command queued for
     * later replay. Every method below follows this same order.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        // With no view attached the call is not lost: the queued command is applied when a view
        // attaches, and afterApply then runs during that replay.
        if(hasNotView()) return

        // Attached views get the live call directly rather than through command.apply. Each
        // attached view receives it.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Error and progress flags have separate tags, so each keeps its own latest value. Replacement
     * moves a command to the end of the queue. For example, progress(true), error(true),
     * progress(false) leaves error(true) then progress(false) to replay, in that order.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :ViewCommand<CleanTaskDetailsView>("setErrorVisibility",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same replace-by-tag rule: only the most recent description-button flag survives for replay.
     */
    inner class SetDescriptionButtonVisibilityCommand(val isVisible: Boolean) :ViewCommand<CleanTaskDetailsView>("setDescriptionButtonVisibility",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setDescriptionButtonVisibility(isVisible)
        }
    }

    override fun setDescriptionButtonVisibility(isVisible: Boolean) {
        val command = SetDescriptionButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setDescriptionButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so replay only repeats the mode switch.
     */
    inner class SetupForViewCommand :ViewCommand<CleanTaskDetailsView>("setupForView",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupForView()
        }
    }

    /**
     * setupForView and setupForCreate have different tags, so calling one does not remove the
     * other from the queue. After setupForCreate and then setupForView, a reattached view receives
     * both, in that order.
     */
    override fun setupForView() {
        val command = SetupForViewCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupForView()
        }

        viewCommands.afterApply(command)
    }

    inner class SetupForCreateCommand :ViewCommand<CleanTaskDetailsView>("setupForCreate",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupForCreate()
        }
    }

    override fun setupForCreate() {
        val command = SetupForCreateCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupForCreate()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the Task reference as passed, not a snapshot, so replay hands the view that same
     * object.
     */
    inner class SetupTaskInfoCommand(val task: Task) :ViewCommand<CleanTaskDetailsView>("setupTaskInfo",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupTaskInfo(task)
        }
    }

    /**
     * A second call replaces the queued task, so a view that attaches later sees only the last
     * task set.
     */
    override fun setupTaskInfo(task: Task) {
        val command = SetupTaskInfoCommand(task)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupTaskInfo(task)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queue keeps this adapter instance for as long as the view state holds the command. A
     * recreated view is handed the same instance rather than a newly built one.
     */
    inner class SetupCurrentTaskAdapterCommand(val adapter: CleanCurrentTaskAdapter) :ViewCommand<CleanTaskDetailsView>("setupCurrentTaskAdapter",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupCurrentTaskAdapter(adapter)
        }
    }

    override fun setupCurrentTaskAdapter(adapter: CleanCurrentTaskAdapter) {
        val command = SetupCurrentTaskAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupCurrentTaskAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The answers adapter follows the same rule: only the newest adapter is replayed on attach.
     */
    inner class SetupAnswersAdapterCommand(val adapter: WizardQuestionsAnswersAdapter) :ViewCommand<CleanTaskDetailsView>("setupAnswersAdapter",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupAnswersAdapter(adapter)
        }
    }

    override fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter) {
        val command = SetupAnswersAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupAnswersAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replayed on attach, unlike setupCleanTaskAdditionalService further down, which takes the
     * same adapter type but is one-shot.
     */
    inner class SetupAdditionalServicesAdapterCommand(val adapter: CleanTaskAdditionalServiceAdapter) :ViewCommand<CleanTaskDetailsView>("setupAdditionalServicesAdapter",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupAdditionalServicesAdapter(adapter)
        }
    }

    override fun setupAdditionalServicesAdapter(adapter: CleanTaskAdditionalServiceAdapter) {
        val command = SetupAdditionalServicesAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupAdditionalServicesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The photos adapter replays on its own tag. setPhotoRecyclerViewVisibility replays separately
     * on another tag, so a recreated view gets both the adapter and its visibility.
     */
    inner class SetupPhotosAdapterCommand(val adapter: TaskPhotosAdapter) :ViewCommand<CleanTaskDetailsView>("setupPhotosAdapter",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupPhotosAdapter(adapter)
        }
    }

    override fun setupPhotosAdapter(adapter: TaskPhotosAdapter) {
        val command = SetupPhotosAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupPhotosAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The title adapter is replaced by tag like the other adapters.
     */
    inner class SetupTitleAdapterCommand(val adapter: TitleAdapter) :ViewCommand<CleanTaskDetailsView>("setupTitleAdapter",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupTitleAdapter(adapter)
        }
    }

    override fun setupTitleAdapter(adapter: TitleAdapter) {
        val command = SetupTitleAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupTitleAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: when no view is attached, the command waits in the queue and fires on the next
     * attach. afterApply then removes it, so a later recreation does not reopen the picker.
     */
    inner class ShowImagePickerCommand(val maxCount: Int) :ViewCommand<CleanTaskDetailsView>("showImagePicker",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showImagePicker(maxCount)
        }
    }

    /**
     * maxCount is captured when the call is made, so a queued picker opens with that value even if
     * it is applied later.
     */
    override fun showImagePicker(maxCount: Int) {
        val command = ShowImagePickerCommand(maxCount)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showImagePicker(maxCount)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The delete alert is one-shot and carries no data.
     */
    inner class ShowDeleteTaskAlertCommand :ViewCommand<CleanTaskDetailsView>("showDeleteTaskAlert",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showDeleteTaskAlert()
        }
    }

    override fun showDeleteTaskAlert() {
        val command = ShowDeleteTaskAlertCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showDeleteTaskAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showDescriptionDialog and showDescriptionAlert have different tags and are both one-shot, so
     * neither call affects the other's queued command.
     */
    inner class ShowDescriptionDialogCommand(val description: String) :ViewCommand<CleanTaskDetailsView>("showDescriptionDialog",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showDescriptionDialog(description)
        }
    }

    override fun showDescriptionDialog(description: String) {
        val command = ShowDescriptionDialogCommand(description)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showDescriptionDialog(description)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot, so replay on attach cannot navigate a second time.
     */
    inner class OpenMainScreenCommand :ViewCommand<CleanTaskDetailsView>("openMainScreen",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.openMainScreen()
        }
    }

    override fun openMainScreen() {
        val command = OpenMainScreenCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.openMainScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId may be null and is passed through as null. The command stores the three values
     * exactly as given.
     */
    inner class OpenWizardScreenCommand(val categoryId: Int, val orderId: Int?, val answer: WizardQuestionAnswer) :ViewCommand<CleanTaskDetailsView>("openWizardScreen",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.openWizardScreen(categoryId, orderId, answer)
        }
    }

    override fun openWizardScreen(categoryId: Int, orderId: Int?, answer: WizardQuestionAnswer) {
        val command = OpenWizardScreenCommand(categoryId, orderId, answer)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.openWizardScreen(categoryId, orderId, answer)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores all five values as the caller resolved them. By the time a call reaches here, the
     * interface's defaults have already filled in tasks (null) and isClean (false).
     */
    inner class OpenCreateOrderDetailsScreenCommand(val newTask: Task?, val orderId: Int?, val tasks: ArrayList<Task>?, val isClean: Boolean, val additionalServices: ArrayList<ServiceServices.ServiceCategories>?) :ViewCommand<CleanTaskDetailsView>("openCreateOrderDetailsScreen",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.openCreateOrderDetailsScreen(newTask, orderId, tasks, isClean, additionalServices)
        }
    }

    override fun openCreateOrderDetailsScreen(newTask: Task?, orderId: Int?, tasks: ArrayList<Task>?, isClean: Boolean, additionalServices: ArrayList<ServiceServices.ServiceCategories>?) {
        val command = OpenCreateOrderDetailsScreenCommand(newTask, orderId, tasks, isClean, additionalServices)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.openCreateOrderDetailsScreen(newTask, orderId, tasks, isClean, additionalServices)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same adapter type as setupAdditionalServicesAdapter, but one-shot. Once delivered, this
     * command is gone, and a later-attached view gets an adapter only from the replaying
     * setupAdditionalServicesAdapter command, if one was queued.
     */
    inner class SetupCleanTaskAdditionalServiceCommand(val adapter: CleanTaskAdditionalServiceAdapter) :ViewCommand<CleanTaskDetailsView>("setupCleanTaskAdditionalService",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupCleanTaskAdditionalService(adapter)
        }
    }

    override fun setupCleanTaskAdditionalService(adapter: CleanTaskAdditionalServiceAdapter) {
        val command = SetupCleanTaskAdditionalServiceCommand(adapter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupCleanTaskAdditionalService(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other visibility setters, only the latest value is kept and replayed on attach.
     */
    inner class SetPhotoRecyclerViewVisibilityCommand(val isVisible: Boolean) :ViewCommand<CleanTaskDetailsView>("setPhotoRecyclerViewVisibility",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setPhotoRecyclerViewVisibility(isVisible)
        }
    }

    /**
     * Paired with setupPhotosAdapter: both replay, each under its own tag.
     */
    override fun setPhotoRecyclerViewVisibility(isVisible: Boolean) {
        val command = SetPhotoRecyclerViewVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setPhotoRecyclerViewVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest adapter is kept, so it is re-supplied to a view that attaches later.
     */
    inner class SetupCurrentTaskAdapterRoundCommand(val adapter: CleanCurrentTaskRoundAdapter) :ViewCommand<CleanTaskDetailsView>("setupCurrentTaskAdapterRound",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setupCurrentTaskAdapterRound(adapter)
        }
    }

    /**
     * Called twice, only the second adapter remains for a view that attaches afterwards.
     */
    override fun setupCurrentTaskAdapterRound(adapter: CleanCurrentTaskRoundAdapter) {
        val command = SetupCurrentTaskAdapterRoundCommand(adapter)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setupCurrentTaskAdapterRound(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Visibility of the current-tasks list replays on its own tag. It is independent of which
     * current-task adapter, round or not, was installed.
     */
    inner class SetCurrentTasksAdapterVisibilityCommand(val isVisible: Boolean) :ViewCommand<CleanTaskDetailsView>("setCurrentTasksAdapterVisibility",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.setCurrentTasksAdapterVisibility(isVisible)
        }
    }

    override fun setCurrentTasksAdapterVisibility(isVisible: Boolean) {
        val command = SetCurrentTasksAdapterVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.setCurrentTasksAdapterVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-shot alert carrying the description text, delivered once.
     */
    inner class ShowDescriptionAlertCommand(val description: String) :ViewCommand<CleanTaskDetailsView>("showDescriptionAlert",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showDescriptionAlert(description)
        }
    }

    override fun showDescriptionAlert(description: String) {
        val command = ShowDescriptionAlertCommand(description)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showDescriptionAlert(description)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The replaying strategy re-applies the most recent scroll target on every attach, not just
     * once. Calling (2, 5) and then (3, 5) leaves only (3, 5) queued.
     */
    inner class ScrollQuestionToPositionCommand(val position: Int, val lastPosition: Int) :ViewCommand<CleanTaskDetailsView>("scrollQuestionToPosition",AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.scrollQuestionToPosition(position, lastPosition)
        }
    }

    /**
     * Both integers are forwarded unchanged. No range check is made here, so any bounds handling
     * is up to the view's implementation.
     */
    override fun scrollQuestionToPosition(position: Int, lastPosition: Int) {
        val command = ScrollQuestionToPositionCommand(position, lastPosition)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.scrollQuestionToPosition(position, lastPosition)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The methods from here on come through BaseView, and every one of them uses
     * OneExecutionStateStrategy.
     */
    inner class ShowProgressCommand :ViewCommand<CleanTaskDetailsView>("showProgress",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showProgress()
        }
    }

    /**
     * Under the one-shot strategy, beforeApply adds the command without removing earlier ones. Two
     * calls made while no view is attached are both delivered on attach, in call order.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads share the tag showProgress, and the number suffix only
     * keeps the class names distinct. The one-shot strategy does not replace by tag, so
     * showProgress() followed by showProgress("x") while detached queues both.
     */
    inner class ShowProgress1Command(val message: String) :ViewCommand<CleanTaskDetailsView>("showProgress",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kotlin picks this overload for an Int argument: showProgress(5) reaches here, while
     * showProgress("5") reaches the String one.
     */
    inner class ShowProgress2Command(val messageResId: Int) :ViewCommand<CleanTaskDetailsView>("showProgress",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showProgress(messageResId)
        }
    }

    override fun showProgress(messageResId: Int) {
        val command = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showProgress(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If progress is shown and hidden while no view is attached, both commands queue. The
     * attaching view then receives show and then hide, in call order.
     */
    inner class HideProgressCommand :ViewCommand<CleanTaskDetailsView>("hideProgress",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toast calls are one-shot, so a given call reaches a view once and is not repeated when the
     * screen is recreated.
     */
    inner class ToastShortCommand(val message: String) :ViewCommand<CleanTaskDetailsView>("toastShort",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.toastShort(message)
        }
    }

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource-id form shares the toastShort tag with the String form. Both are queued
     * separately, as above.
     */
    inner class ToastShort1Command(val messageResId: Int) :ViewCommand<CleanTaskDetailsView>("toastShort",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.toastShort(messageResId)
        }
    }

    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.toastShort(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Long toasts follow the same one-shot rule as short ones, under their own tag.
     */
    inner class ToastLongCommand(val message: String) :ViewCommand<CleanTaskDetailsView>("toastLong",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Chosen by an Int argument, like the other Int overloads.
     */
    inner class ToastLong1Command(val messageResId: Int) :ViewCommand<CleanTaskDetailsView>("toastLong",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.toastLong(messageResId)
        }
    }

    override fun toastLong(messageResId: Int) {
        val command = ToastLong1Command(messageResId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.toastLong(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so a queued error replays as a bare call on attach.
     */
    inner class ShowNoInternetConnectionErrorCommand :ViewCommand<CleanTaskDetailsView>("showNoInternetConnectionError",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the alert is not repeated when the screen is recreated.
     */
    inner class ShowOrderAlreadyCreatedAlertCommand :ViewCommand<CleanTaskDetailsView>("showOrderAlreadyCreatedAlert",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, like the other alerts.
     */
    inner class ShowOrderNotFoundAlertCommand :ViewCommand<CleanTaskDetailsView>("showOrderNotFoundAlert",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the message text captured at call time.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :ViewCommand<CleanTaskDetailsView>("showOtherDeviceSignedInAlert",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-shot navigation with no arguments. If it is called while detached, it runs when a view
     * next attaches.
     */
    inner class OpenSplashScreenInNewFlowCommand :ViewCommand<CleanTaskDetailsView>("openSplashScreenInNewFlow",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId is a non-null Int here, unlike the nullable orderId of openWizardScreen.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) :ViewCommand<CleanTaskDetailsView>("openCreateReviewScreen",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both strings are stored and forwarded as given.
     */
    inner class AlertCommand(val title: String, val message: String) :ViewCommand<CleanTaskDetailsView>("alert",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    inner class Alert1Command(val titleResId: Int, val messageResId: Int) :ViewCommand<CleanTaskDetailsView>("alert",OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: CleanTaskDetailsView) {
            mvpView.alert(titleResId, messageResId)
        }
    }

    /**
     * Kotlin selects this overload only when both arguments are Int. A call mixing a String and an
     * Int matches neither alert overload and does not compile.
     */
    override fun alert(titleResId: Int, messageResId: Int) {
        val command = Alert1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

        if(hasNotView()) return

        for (view in views) {
            view.alert(titleResId, messageResId)
        }

        viewCommands.afterApply(command)
    }

}
