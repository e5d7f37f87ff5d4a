/*
 * Moxy view state for the order-details screen, sitting between the presenter and whatever views
 * are attached. Every method wraps its arguments in a command object and calls
 * viewCommands.beforeApply, so the command's strategy can update the replay queue. It then
 * forwards the call to each attached view and calls afterApply so the strategy can tidy up. When
 * no view is attached, the method returns right after beforeApply, and the queued command waits
 * until the base class replays the queue to the next view that attaches. Each nested command class
 * holds the call's arguments and repeats the same call in apply.
 */
package com.gallerix.customer.view

import com.google.android.gms.maps.model.LatLng
import com.gallerix.customer.adapter.BadgeAddressesAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksRoundAdapter
import com.gallerix.customer.adapter.CleanTaskAdditionalServiceAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object instead of a real view, so calls made while the screen is
 * detached are queued rather than lost. views, viewCommands and hasNotView come from MvpViewState.
 */
class `CleanCreateOrderDetailsView$$State` : MvpViewState<CleanCreateOrderDetailsView>(),
    CleanCreateOrderDetailsView {

    /**
     * Example: with no view attached, calling this with true and then false leaves only the false
     * command queued. AddToEndSingleStrategy removes the earlier command of the same class before
     * adding the new one.
     */
    override fun setProgressVisibility(isVisible: Boolean) {

        // The command keeps the argument so that apply can repeat the same call on a view that
        // attaches later.
        val command =
            SetProgressVisibilityCommand(
                isVisible
            )

        // This has to run before the view check, because this is where the strategy records the
        // command. Skipping it would lose the call for views that attach later.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. A one-execution command therefore stays queued until a
        // view attaches, while a replayed command is already in the queue either way.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the same argument.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        // For AddToEndSingleStrategy this step changes nothing, so the command stays queued and is
        // replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Works like setProgressVisibility: the newest error visibility replaces any earlier one in
     * the queue.
     */
    override fun setErrorVisibility(isVisible: Boolean) {

        val command =
            SetErrorVisibilityCommand(
                isVisible
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so only one HideSwipeToRefreshCommand is ever queued, and a recreated
     * view hides its refresh indicator again.
     */
    override fun hideSwipeToRefresh() {

        val command = HideSwipeToRefreshCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideSwipeToRefresh()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores the OrderFull reference as given, so a view attached later receives that
     * same object.
     */
    override fun setOrderInfo(order: OrderFull) {

        val command =
            SetOrderInfoCommand(
                order
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setOrderInfo(order)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The adapter instance itself is queued, so a recreated view gets the same adapter object and
     * not a new one.
     */
    override fun setBadgeAddressesAdapter(adapter: BadgeAddressesAdapter) {

        val command =
            SetBadgeAddressesAdapterCommand(
                adapter
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBadgeAddressesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last requested badge visibility survives in the queue.
     */
    override fun setBadgeAddressVisibility(isVisible: Boolean) {

        val command =
            SetBadgeAddressVisibilityCommand(
                isVisible
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBadgeAddressVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last requested task-list visibility survives in the queue.
     */
    override fun setTasksAdapterVisibility(isVisible: Boolean) {

        val command =
            SetTasksAdapterVisibilityCommand(
                isVisible
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setTasksAdapterVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With one-execution strategy, text sent while detached is queued and delivered once to the
     * next view. After it has been applied it is dropped, so a view recreated later does not
     * receive it again.
     */
    override fun setComment(comment: String) {

        val command =
            SetCommentCommand(
                comment
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setComment(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot delivery as setComment. A problem text applied once is not restored after the
     * view is recreated.
     */
    override fun setProblem(problem: String) {

        val command =
            SetProblemCommand(
                problem
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setProblem(problem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replayed on attach like the other adapter setters. A second call replaces the first adapter
     * in the queue.
     */
    override fun setupTasksAdapter(adapter: CleanCreateOrderTasksAdapter) {

        val command =
            SetupTasksAdapterCommand(
                adapter
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupTasksAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept separately from setupTasksAdapter because each command class is matched only against
     * its own class. A view that attaches later can therefore receive both adapters.
     */
    override fun setupTasksRoundAdapter(adapter: CleanCreateOrderTasksRoundAdapter) {

        val command =
            SetupTasksRoundAdapterCommand(
                adapter
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupTasksRoundAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest LatLng is queued, so a recreated view centres on the last position sent.
     */
    override fun setMapPlace(latLng: LatLng) {

        val command =
            SetMapPlaceCommand(
                latLng
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setMapPlace(latLng)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dialogs use one-execution strategy, so the alert appears once and is not shown again every
     * time the view reattaches.
     */
    override fun showSelectAddressAlert() {

        val command = ShowSelectAddressAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSelectAddressAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shown once. If it is issued while detached, the next attached view opens it.
     */
    override fun showAddCommentAlert() {

        val command = ShowAddCommentAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddCommentAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy never drops earlier commands. If this is called twice while
     * detached, for example with taskId 3 and then 5, both commands stay queued and both dialogs
     * open when a view attaches.
     */
    override fun showDeleteTaskAlert(taskId: Int) {

        val command =
            ShowDeleteTaskAlertCommand(
                taskId
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDeleteTaskAlert(taskId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot dialog, delivered at most once to the views present when it is applied.
     */
    override fun showDeleteOrderAlert() {

        val command = ShowDeleteOrderAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDeleteOrderAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot. Once applied, the command leaves the queue, so coming back to the
     * screen does not open the picker again.
     */
    override fun openPlacePicker() {

        val command = OpenPlacePickerCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openPlacePicker()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both ids are passed on in the order they were given: taskId first, then orderId.
     */
    override fun openTaskDetailsScreen(taskId: Int, orderId: Int) {

        val command =
            OpenTaskDetailsScreenCommand(
                taskId,
                orderId
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openTaskDetailsScreen(taskId, orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId is passed on unchanged. The screen opens once, on the current views or on the next
     * view to attach.
     */
    override fun openSelectAddressScreen(orderId: Int) {

        val command =
            OpenSelectAddressScreenCommand(
                orderId
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSelectAddressScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot navigation, carrying orderId.
     */
    override fun openSelectTaskerScreen(orderId: Int) {

        val command =
            OpenSelectTaskerScreenCommand(
                orderId
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSelectTaskerScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot navigation, carrying orderId.
     */
    override fun openSelectCategoryScreen(orderId: Int) {

        val command =
            OpenSelectCategoryScreenCommand(
                orderId
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSelectCategoryScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. Like the other navigation calls, it is delivered once.
     */
    override fun openMainScreen() {

        val command = OpenMainScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openMainScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setupTasksAdapter, this uses OneExecutionStateStrategy. The adapter reaches only the
     * views attached when it is applied, or the next one to attach, and is never reapplied after
     * that.
     */
    override fun setupCleanTaskAdditionalService(adapter: CleanTaskAdditionalServiceAdapter) {

        val command =
            SetupCleanTaskAdditionalServiceCommand(
                adapter
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupCleanTaskAdditionalService(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * An override cannot redeclare default values, so callers going through this object still get
     * the interface defaults for tasks, isClean and isRenovations. All six values are passed on
     * unchanged.
     */
    override fun reOpenCleanCreateOrderDetailsScreen(
        newTask: Task?,
        orderId: Int?,
        tasks: ArrayList<Task>?,
        isClean: Boolean,
        isRenovations: Boolean,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) {

        // All six values are stored in the command, including any nulls, so a delayed apply uses
        // exactly what the presenter sent.
        val command =
            ReOpenCleanCreateOrderDetailsScreenCommand(
                newTask, orderId, tasks, isClean, isRenovations, additionalServices
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.reOpenCleanCreateOrderDetailsScreen(newTask, orderId, tasks, isClean, isRenovations, additionalServices)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Showing and hiding the next button are two separate one-execution commands. If show and then
     * hide are issued while detached, both run in that order on attach and the button ends up
     * hidden.
     */
    override fun showNextButton() {

        val command = ShowNextButtonCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNextButton()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs with showNextButton. The order of the queued calls decides the final state.
     */
    override fun hideNextButton() {

        val command = HideNextButtonCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideNextButton()
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here on, the methods override declarations inherited from BaseView and follow the same
     * command pattern.
     */
    override fun showProgress() {

        val command = ShowProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Overload taking message text. ShowProgress1Command is its own class, even though it shares
     * the showProgress tag.
     */
    override fun showProgress(message: String) {

        val command =
            ShowProgress1Command(
                message
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * messageRes is an Int passed to the view unchanged; ShowProgress2Command keeps it apart from
     * the other two overloads.
     */
    override fun showProgress(messageRes: Int) {

        val command =
            ShowProgress2Command(
                messageRes
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If showProgress and hideProgress are both issued while detached, both are queued and
     * replayed in order, so the view ends with progress hidden.
     */
    override fun hideProgress() {

        val command = HideProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A toast is one-shot, so it is never shown again after the view is recreated.
     */
    override fun toastShort(message: String) {

        val command =
            ToastShortCommand(
                message
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Int overload of toastShort, using its own command class ToastShort1Command.
     */
    override fun toastShort(messageRes: Int) {

        val command =
            ToastShort1Command(
                messageRes
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot delivery as toastShort, for the long variant.
     */
    override fun toastLong(message: String) {

        val command =
            ToastLongCommand(
                message
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Int overload of toastLong, using its own command class ToastLong1Command.
     */
    override fun toastLong(messageRes: Int) {

        val command =
            ToastLong1Command(
                messageRes
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered once. Several calls made while detached each stay queued and each run on attach.
     */
    override fun showNoInternetConnectionError() {

        val command = ShowNoInternetConnectionErrorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot alert with no arguments.
     */
    override fun showOrderAlreadyCreatedAlert() {

        val command = ShowOrderAlreadyCreatedAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot alert with no arguments.
     */
    override fun showOrderNotFoundAlert() {

        val command = ShowOrderNotFoundAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message text is kept in the command and shown once.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {

        val command =
            ShowOtherDeviceSignedInAlertCommand(
                message
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot navigation with no arguments, delivered once like the other navigation calls.
     */
    override fun openSplashScreenInNewFlow() {

        val command = OpenSplashScreenInNewFlowCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId is captured and passed to the view when the command runs.
     */
    override fun openCreateReviewScreen(orderId: Int) {

        val command =
            OpenCreateReviewScreenCommand(
                orderId
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text overload. AlertCommand keeps the title and message in the order given.
     */
    override fun alert(title: String, message: String) {

        val command =
            AlertCommand(
                title,
                message
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Int overload. Alert1Command keeps titleRes and messageRes apart from the text version.
     */
    override fun alert(titleRes: Int, messageRes: Int) {

        val command =
            Alert1Command(
                titleRes,
                messageRes
            )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Declared inner so the state's methods can create it. AddToEndSingleStrategy matches earlier
     * commands by class, so each command type here must remain its own class for replacement to
     * work.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * Replay calls this on a view that attaches later, repeating the original call with the
         * stored value.
         */
        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setProgressVisibility(isVisible)
        }
    }

    /**
     * Its strategy matches the interface annotation, so only the latest error visibility is kept.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setErrorVisibility(isVisible)
        }
    }

    /**
     * Has no fields; replay just calls hideSwipeToRefresh again.
     */
    inner class HideSwipeToRefreshCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "hideSwipeToRefresh",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.hideSwipeToRefresh()
        }
    }

    /**
     * Holds the OrderFull reference that setOrderInfo received.
     */
    inner class SetOrderInfoCommand(val order: OrderFull) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setOrderInfo",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setOrderInfo(order)
        }
    }

    /**
     * Holds the badge adapter so the same instance can be handed to a recreated view.
     */
    inner class SetBadgeAddressesAdapterCommand(val adapter: BadgeAddressesAdapter) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setBadgeAddressesAdapter",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setBadgeAddressesAdapter(adapter)
        }
    }

    inner class SetBadgeAddressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setBadgeAddressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setBadgeAddressVisibility(isVisible)
        }
    }

    /**
     * Kept for replay under AddToEndSingleStrategy, like the other visibility commands.
     */
    inner class SetTasksAdapterVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setTasksAdapterVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setTasksAdapterVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy, as in the interface, so this command is removed from the queue
     * once it has been applied.
     */
    inner class SetCommentCommand(val comment: String) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setComment",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setComment(comment)
        }
    }

    /**
     * One-shot command that holds the problem text.
     */
    inner class SetProblemCommand(val problem: String) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setProblem",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setProblem(problem)
        }
    }

    /**
     * Kept for replay, so the tasks adapter survives view recreation.
     */
    inner class SetupTasksAdapterCommand(val adapter: CleanCreateOrderTasksAdapter) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setupTasksAdapter",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setupTasksAdapter(adapter)
        }
    }

    /**
     * A separate class from SetupTasksAdapterCommand, so the two adapters never replace each other
     * in the queue.
     */
    inner class SetupTasksRoundAdapterCommand(val adapter: CleanCreateOrderTasksRoundAdapter) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setupTasksRoundAdapter",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setupTasksRoundAdapter(adapter)
        }
    }

    /**
     * Holds the latest map position, replayed on attach.
     */
    inner class SetMapPlaceCommand(val latLng: LatLng) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setMapPlace",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setMapPlace(latLng)
        }
    }

    inner class ShowSelectAddressAlertCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showSelectAddressAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showSelectAddressAlert()
        }
    }

    inner class ShowAddCommentAlertCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showAddCommentAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showAddCommentAlert()
        }
    }

    /**
     * Holds taskId for the delete dialog and is removed after it runs.
     */
    inner class ShowDeleteTaskAlertCommand(val taskId: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showDeleteTaskAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showDeleteTaskAlert(taskId)
        }
    }

    inner class ShowDeleteOrderAlertCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showDeleteOrderAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showDeleteOrderAlert()
        }
    }

    inner class OpenPlacePickerCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "openPlacePicker",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.openPlacePicker()
        }
    }

    /**
     * The two ids are stored and reapplied in the same order as the interface method.
     */
    inner class OpenTaskDetailsScreenCommand(val taskId: Int, val orderId: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "openTaskDetailsScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.openTaskDetailsScreen(taskId, orderId)
        }
    }

    inner class OpenSelectAddressScreenCommand(val orderId: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "openSelectAddressScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.openSelectAddressScreen(orderId)
        }
    }

    inner class OpenSelectTaskerScreenCommand(val orderId: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "openSelectTaskerScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.openSelectTaskerScreen(orderId)
        }
    }

    inner class OpenSelectCategoryScreenCommand(val orderId: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "openSelectCategoryScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.openSelectCategoryScreen(orderId)
        }
    }

    inner class OpenMainScreenCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "openMainScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.openMainScreen()
        }
    }

    /**
     * One-shot here, unlike the task adapter commands, so the additional-service adapter is not
     * restored on a later attach.
     */
    inner class SetupCleanTaskAdditionalServiceCommand(val adapter: CleanTaskAdditionalServiceAdapter) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "setupCleanTaskAdditionalService",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.setupCleanTaskAdditionalService(adapter)
        }
    }

    /**
     * The six fields follow the order of the interface method's parameters, and apply passes them
     * back in that order.
     */
    inner class ReOpenCleanCreateOrderDetailsScreenCommand(
        val newTask: Task?,
        val orderId: Int?,
        val tasks: ArrayList<Task>?,
        val isClean: Boolean,
        val isRenovations: Boolean,
        val additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "reOpenCleanCreateOrderDetailsScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.reOpenCleanCreateOrderDetailsScreen(newTask, orderId, tasks, isClean, isRenovations, additionalServices)
        }
    }

    /**
     * Has no fields and is removed after it runs.
     */
    inner class ShowNextButtonCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showNextButton",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showNextButton()
        }
    }

    inner class HideNextButtonCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "hideNextButton",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.hideNextButton()
        }
    }

    /**
     * This class and the next two all carry the showProgress tag but are different classes, one
     * per overload.
     */
    inner class ShowProgressCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showProgress()
        }
    }

    /**
     * Holds the message text for the string overload of showProgress.
     */
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showProgress(message)
        }
    }

    /**
     * Holds the Int argument for the third showProgress overload.
     */
    inner class ShowProgress2Command(val messageRes: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showProgress(messageRes)
        }
    }

    /**
     * One-shot command that hides progress.
     */
    inner class HideProgressCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "hideProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.hideProgress()
        }
    }

    /**
     * This class and ToastShort1Command share the toastShort tag but are separate classes.
     */
    inner class ToastShortCommand(val message: String) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageRes: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand(val message: String) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.toastLong(message)
        }
    }

    /**
     * Holds the Int argument for the toastLong overload.
     */
    inner class ToastLong1Command(val messageRes: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.toastLong(messageRes)
        }
    }

    /**
     * One-shot command with no fields.
     */
    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showNoInternetConnectionError",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showOrderAlreadyCreatedAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showOrderNotFoundAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showOrderNotFoundAlert()
        }
    }

    /**
     * Holds the message text for the other-device alert.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "showOtherDeviceSignedInAlert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<CleanCreateOrderDetailsView>(
            "openSplashScreenInNewFlow",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * Holds orderId for the review screen and is removed after it runs.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    /**
     * This class and Alert1Command share the alert tag; each repeats its own overload of alert.
     */
    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.alert(title, message)
        }
    }

    /**
     * Holds the two Int arguments for the resource-based alert overload.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) :
        ViewCommand<CleanCreateOrderDetailsView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CleanCreateOrderDetailsView) {
            view.alert(titleRes, messageRes)
        }
    }

}
