/*
 * Records each call to the task details screen as a Moxy command and forwards it to the attached
 * views, so that a view attaching later can be brought up to date. Every overridden method builds
 * its command and passes it to viewCommands.beforeApply, which lets the command's strategy update
 * the queue. It then returns early when no view is attached; otherwise it calls the same method on
 * each attached view and then calls viewCommands.afterApply. That queue is the only shared state:
 * AddToEndSingleStrategy commands stay in it as current screen state, while
 * OneExecutionStateStrategy commands leave it once delivered. Each command's apply repeats the
 * call during replay.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.TaskDetailsQuestionsAnswersAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.data.WizardQuestionAnswer
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so callers can use it as if it were the screen; the views
 * collection, viewCommands queue and hasNotView all come from MvpViewState.
 */
class `TaskDetailsView$$State` : MvpViewState<TaskDetailsView>(), TaskDetailsView {

    /**
     * Order matters here and in every method below: the command is queued before the attached-view
     * check, so a call made while no view is attached is still remembered and replayed later.
     */
    override fun setProgressVisibility(isVisible: Boolean) {

        val command: SetProgressVisibilityCommand

        command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays in the queue; Moxy replays
        // it when a view attaches and only then removes it.
        if (hasNotView()) {
            return
        }

        // Calls go straight to each attached view rather than through command.apply; apply is used
        // only when the queue is replayed onto a view that attaches later.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        // afterApply lets the strategy drop the command now that the views have it; under
        // AddToEndSingleStrategy the command stays as part of the restorable state.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this kind at the end of the queue:
     * after setProgressVisibility(true) and then setProgressVisibility(false), a view attaching
     * later receives only false.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskDetailsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * Replays the stored flag onto a view that is being restored from the queue.
         */
        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }


    /**
     * Queued separately from the progress flag because it is a different command type. A view
     * attaching later therefore gets both the latest progress flag and the latest error flag, in
     * the order in which they were last set.
     */
    override fun setErrorVisibility(isVisible: Boolean) {

        val command: SetErrorVisibilityCommand

        command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskDetailsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setErrorVisibility(isVisible)
        }

    }


    /**
     * setupForView and setupForCreate are separate command types, so both can sit in the queue at
     * once. After setupForView, setupForCreate and then setupForView again, a newly attached view
     * runs setupForCreate first and setupForView last, because the repeated call moves its command
     * to the end.
     */
    override fun setupForView() {

        val command: SetupForViewCommand

        command = SetupForViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupForView()
        }

        viewCommands.afterApply(command)
    }

    inner class SetupForViewCommand :
        ViewCommand<TaskDetailsView>(
            "setupForView",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setupForView()
        }

    }


    /**
     * Queued independently of setupForView; whichever of the two was called more recently is
     * applied last on replay.
     */
    override fun setupForCreate() {

        val command: SetupForCreateCommand

        command = SetupForCreateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupForCreate()
        }

        viewCommands.afterApply(command)
    }

    inner class SetupForCreateCommand :
        ViewCommand<TaskDetailsView>(
            "setupForCreate",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setupForCreate()
        }

    }

    /**
     * The command holds the Task reference passed here until a later setupTaskInfo call replaces
     * it, so a view attaching later is handed that same object.
     */
    override fun setupTaskInfo(task: Task) {

        val command: SetupTaskInfoCommand

        command = SetupTaskInfoCommand(task)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupTaskInfo(task)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupTaskInfoCommand(val task: Task) :
        ViewCommand<TaskDetailsView>(
            "setupTaskInfo",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setupTaskInfo(task)
        }

    }


    /**
     * Each adapter setter stores the adapter instance in its command, so a view attaching later is
     * bound to the same instance last passed here; only the most recent adapter for each setter is
     * kept.
     */
    override fun setupQuestionAdapter(adapter: TaskDetailsQuestionsAnswersAdapter) {

        val command: SetupQuestionAdapterCommand

        command = SetupQuestionAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupQuestionAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupQuestionAdapterCommand(val adapter: TaskDetailsQuestionsAnswersAdapter) :
        ViewCommand<TaskDetailsView>(
            "setupQuestionAdapter",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setupQuestionAdapter(adapter)
        }

    }


    /**
     * Queued as its own command type, separate from the question adapter, so both adapters are
     * restored on attach.
     */
    override fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter) {

        val command: SetupAnswersAdapterCommand

        command = SetupAnswersAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupAnswersAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupAnswersAdapterCommand(val adapter: WizardQuestionsAnswersAdapter) :
        ViewCommand<TaskDetailsView>(
            "setupAnswersAdapter",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setupAnswersAdapter(adapter)
        }

    }


    /**
     * The photos adapter and setPhotoRecyclerViewVisibility are separate queued commands, so a
     * view attaching later gets both the adapter and the last visibility flag.
     */
    override fun setupPhotosAdapter(adapter: TaskPhotosAdapter) {

        val command: SetupPhotosAdapterCommand

        command = SetupPhotosAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupPhotosAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupPhotosAdapterCommand(val adapter: TaskPhotosAdapter) :
        ViewCommand<TaskDetailsView>(
            "setupPhotosAdapter",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setupPhotosAdapter(adapter)
        }

    }

    /**
     * Follows the same replay rule as the other adapters: the newest TitleAdapter passed here
     * replaces any earlier one in the queue.
     */
    override fun setupTitleAdapter(adapter: TitleAdapter) {

        val command: SetupTitleAdapterCommand

        command = SetupTitleAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupTitleAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupTitleAdapterCommand(val adapter: TitleAdapter) :
        ViewCommand<TaskDetailsView>(
            "setupTitleAdapter",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setupTitleAdapter(adapter)
        }

    }

    /**
     * Under OneExecutionStateStrategy, an attached view opens the picker once and the command then
     * leaves the queue. With no view attached, the command waits and is delivered to the next view
     * that attaches, then removed. maxCount is passed through unchanged.
     */
    override fun showImagePicker(maxCount: Int) {

        val command: ShowImagePickerCommand

        command = ShowImagePickerCommand(maxCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showImagePicker(maxCount)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowImagePickerCommand(val maxCount: Int) :
        ViewCommand<TaskDetailsView>(
            "showImagePicker",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showImagePicker(maxCount)
        }

    }


    /**
     * One-shot like the picker, so a view attaching after the alert was delivered does not show it
     * again.
     */
    override fun showDeleteTaskAlert() {

        val command: ShowDeleteTaskAlertCommand

        command = ShowDeleteTaskAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDeleteTaskAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDeleteTaskAlertCommand :
        ViewCommand<TaskDetailsView>(
            "showDeleteTaskAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showDeleteTaskAlert()
        }

    }


    /**
     * Showing and hiding the description dialog are two separate one-shot commands. If both are
     * issued while no view is attached, both wait in the queue and replay in call order, so the
     * dialog is shown and then hidden.
     */
    override fun showDescriptionDialog(description: String) {

        val command: ShowDescriptionDialogCommand

        command = ShowDescriptionDialogCommand(description)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDescriptionDialog(description)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDescriptionDialogCommand(val description: String) :
        ViewCommand<TaskDetailsView>(
            "showDescriptionDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showDescriptionDialog(description)
        }

    }


    /**
     * Only adds its own one-shot call to the queue; it does not remove a pending
     * showDescriptionDialog command.
     */
    override fun hideDescriptionDialog() {

        val command: HideDescriptionDialogCommand

        command = HideDescriptionDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDescriptionDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class HideDescriptionDialogCommand :
        ViewCommand<TaskDetailsView>(
            "hideDescriptionDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.hideDescriptionDialog()
        }

    }


    /**
     * Navigation is one-shot, so replaying the queue onto a view that attaches later does not open
     * the main screen a second time.
     */
    override fun openMainScreen() {

        val command: OpenMainScreenCommand

        command = OpenMainScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openMainScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenMainScreenCommand :
        ViewCommand<TaskDetailsView>(
            "openMainScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.openMainScreen()
        }

    }

    /**
     * orderId may be null and is stored and passed on as null; answer is held by reference only
     * until the command is delivered.
     */
    override fun openWizardScreen(categoryId: Int, orderId: Int?, answer: WizardQuestionAnswer) {

        val command: OpenWizardScreenCommand

        command = OpenWizardScreenCommand(categoryId, orderId, answer)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openWizardScreen(categoryId, orderId, answer)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenWizardScreenCommand(
        val categoryId: Int,
        val orderId: Int?,
        val answer: WizardQuestionAnswer
    ) :
        ViewCommand<TaskDetailsView>(
            "openWizardScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.openWizardScreen(categoryId, orderId, answer)
        }

    }

    /**
     * An override cannot restate a default argument, so isRenovations is required here; callers
     * going through TaskDetailsView still get the interface's default of false.
     */
    override fun openCreateOrderDetailsScreen(
        newTask: Task?, orderId: Int?, categoryId: Int,
        categoryName: String, isRenovations: Boolean
    ) {

        val command: OpenCreateOrderDetailsScreenCommand

        command =
            OpenCreateOrderDetailsScreenCommand(newTask, orderId, categoryId, categoryName, isRenovations)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateOrderDetailsScreen(newTask, orderId, categoryId, categoryName, isRenovations)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateOrderDetailsScreenCommand(
        val newTask: Task?, val orderId: Int?, val categoryId: Int,
        val categoryName: String, val isRenovations: Boolean
    ) :
        ViewCommand<TaskDetailsView>(
            "openCreateOrderDetailsScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.openCreateOrderDetailsScreen(newTask, orderId, categoryId, categoryName, isRenovations)
        }

    }

    /**
     * The TreeNode is kept in the command only while it waits for delivery; once a view has
     * received the call, the command is dropped.
     */
    override fun openSelectAnswerDialog(serviceTree: TreeNode) {

        val command: OpenSelectAnswerDialogCommand

        command = OpenSelectAnswerDialogCommand(serviceTree)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSelectAnswerDialog(serviceTree)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSelectAnswerDialogCommand(val serviceTree: TreeNode) :
        ViewCommand<TaskDetailsView>(
            "openSelectAnswerDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.openSelectAnswerDialog(serviceTree)
        }

    }

    /**
     * One-shot, so the quantity screen is not opened again when a view is attached afterwards.
     */
    override fun openServiceQuantityScreen(task: Task) {

        val command: OpenServiceQuantityScreenCommand

        command = OpenServiceQuantityScreenCommand(task)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openServiceQuantityScreen(task)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenServiceQuantityScreenCommand(val task: Task) :
        ViewCommand<TaskDetailsView>(
            "openServiceQuantityScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.openServiceQuantityScreen(task)
        }

    }

    /**
     * Unlike setProgressVisibility, setErrorVisibility and setPhotoRecyclerViewVisibility, this
     * setter is one-shot, so a view attaching after delivery does not receive the flag again.
     */
    override fun setContinueButtonVisibility(isVisible: Boolean) {

        val command: SetContinueButtonVisibilityCommand

        command = SetContinueButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setContinueButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetContinueButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskDetailsView>(
            "setContinueButtonVisibility",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setContinueButtonVisibility(isVisible)
        }

    }

    /**
     * Uses AddToEndSingleStrategy, so the last flag is restored on attach; for example, false
     * followed by true leaves only true in the queue.
     */
    override fun setPhotoRecyclerViewVisibility(isVisible: Boolean) {

        val command: SetPhotoRecyclerViewVisibilityCommand

        command = SetPhotoRecyclerViewVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPhotoRecyclerViewVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetPhotoRecyclerViewVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskDetailsView>(
            "setPhotoRecyclerViewVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.setPhotoRecyclerViewVisibility(isVisible)
        }

    }


    /**
     * A separate one-shot command from showDescriptionDialog; the two can both be pending and are
     * delivered in call order.
     */
    override fun showDescriptionAlert(description: String) {

        val command: ShowDescriptionAlertCommand

        command = ShowDescriptionAlertCommand(description)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDescriptionAlert(description)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDescriptionAlertCommand(val description: String) :
        ViewCommand<TaskDetailsView>(
            "showDescriptionAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showDescriptionAlert(description)
        }

    }


    /**
     * Only the newest scroll request is kept for replay: after (2, 9) and then (5, 9), a view
     * attaching later scrolls to position 5 with lastPosition 9 and never sees position 2.
     */
    override fun scrollQuestionToPosition(position: Int, lastPosition: Int) {

        val command: ScrollQuestionToPositionCommand

        command = ScrollQuestionToPositionCommand(position, lastPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollQuestionToPosition(position, lastPosition)
        }

        viewCommands.afterApply(command)
    }

    inner class ScrollQuestionToPositionCommand(val position: Int, val lastPosition: Int) :
        ViewCommand<TaskDetailsView>(
            "scrollQuestionToPosition",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.scrollQuestionToPosition(position, lastPosition)
        }

    }

    /**
     * Each of the three showProgress overloads has its own command class, distinguished by a
     * numeric suffix, although all use the tag showProgress; each command queues and delivers only
     * its own arguments.
     */
    override fun showProgress() {

        val command: ShowProgressCommand

        command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<TaskDetailsView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showProgress()
        }

    }

    /**
     * Carries the message text rather than a resource id, and is otherwise delivered exactly like
     * the no-argument overload.
     */
    override fun showProgress(message: String) {

        val command: ShowProgress1Command

        command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress1Command(val message: String) :
        ViewCommand<TaskDetailsView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showProgress(message)
        }

    }

    /**
     * messageRes is passed on as an Int; the command does not resolve it to text.
     */
    override fun showProgress(messageRes: Int) {

        val command: ShowProgress2Command

        command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageRes: Int) :
        ViewCommand<TaskDetailsView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showProgress(messageRes)
        }

    }

    /**
     * hideProgress is a separate one-shot command from every showProgress variant, so a show and a
     * hide issued while no view is attached both replay, in the order they were called.
     */
    override fun hideProgress() {

        val command: HideProgressCommand

        command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<TaskDetailsView>(
            "hideProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.hideProgress()
        }

    }

    /**
     * Toast commands are one-shot, so a toast issued while no view is attached is shown by the
     * next view to attach and then dropped from the queue.
     */
    override fun toastShort(message: String) {

        val command: ToastShortCommand

        command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(val message: String) :
        ViewCommand<TaskDetailsView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.toastShort(message)
        }

    }

    /**
     * ToastShort1Command carries a resource id and shares the toastShort tag with the String
     * variant, but the two are distinct classes, so pending instances of both are kept and
     * delivered.
     */
    override fun toastShort(messageRes: Int) {

        val command: ToastShort1Command

        command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageRes: Int) :
        ViewCommand<TaskDetailsView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.toastShort(messageRes)
        }

    }

    /**
     * Queued and delivered exactly like toastShort; the only difference is which view method
     * receives the message.
     */
    override fun toastLong(message: String) {

        val command: ToastLongCommand

        command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String) :
        ViewCommand<TaskDetailsView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.toastLong(message)
        }

    }

    override fun toastLong(messageRes: Int) {

        val command: ToastLong1Command

        command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageRes: Int) :
        ViewCommand<TaskDetailsView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.toastLong(messageRes)
        }

    }

    /**
     * One-shot, so the no-connection error is shown once for each call rather than again on every
     * later attach.
     */
    override fun showNoInternetConnectionError() {

        val command: ShowNoInternetConnectionErrorCommand

        command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<TaskDetailsView>(
            "showNoInternetConnectionError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showNoInternetConnectionError()
        }

    }

    /**
     * Both order alerts are one-shot and independent of each other, so issuing both queues two
     * separate alerts.
     */
    override fun showOrderAlreadyCreatedAlert() {

        val command: ShowOrderAlreadyCreatedAlertCommand

        command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<TaskDetailsView>(
            "showOrderAlreadyCreatedAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }

    }

    override fun showOrderNotFoundAlert() {

        val command: ShowOrderNotFoundAlertCommand

        command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<TaskDetailsView>(
            "showOrderNotFoundAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showOrderNotFoundAlert()
        }

    }

    /**
     * The message string is stored only until the command is delivered and is released with it.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {

        val command: ShowOtherDeviceSignedInAlertCommand

        command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<TaskDetailsView>(
            "showOtherDeviceSignedInAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }

    }

    /**
     * Takes no arguments, so the command records only that the call happened.
     */
    override fun openSplashScreenInNewFlow() {

        val command: OpenSplashScreenInNewFlowCommand

        command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<TaskDetailsView>(
            "openSplashScreenInNewFlow",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.openSplashScreenInNewFlow()
        }

    }

    /**
     * orderId is a non-null Int here, unlike the nullable orderId of openWizardScreen.
     */
    override fun openCreateReviewScreen(orderId: Int) {

        val command: OpenCreateReviewScreenCommand

        command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<TaskDetailsView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.openCreateReviewScreen(orderId)
        }

    }

    /**
     * alert(String, String) and alert(Int, Int) map to AlertCommand and Alert1Command; both are
     * tagged alert but are separate classes with separate fields.
     */
    override fun alert(title: String, message: String) {

        val command: AlertCommand

        command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<TaskDetailsView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.alert(title, message)
        }

    }

    /**
     * titleRes and messageRes are delivered as ids without being resolved, and each call queues
     * its own one-shot command.
     */
    override fun alert(titleRes: Int, messageRes: Int) {

        val command: Alert1Command

        command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class Alert1Command(val titleRes: Int, val messageRes: Int) :
        ViewCommand<TaskDetailsView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: TaskDetailsView) {
            mvpView.alert(titleRes, messageRes)
        }

    }


}
