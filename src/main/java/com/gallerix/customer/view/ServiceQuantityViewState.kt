/*
 * Keeps a presenter's screen calls valid whether or not a screen is attached. Each call on this
 * class is wrapped in a command object and offered to Moxy's command queue. It is then run right
 * away on every attached view, or held until a view attaches. All commands use the one-execution
 * strategy: a command stays queued only until it has run once. After that it is dropped, so a
 * recreated screen does not repeat a toast, alert or close. The order is fixed for every method:
 * build the command, call beforeApply, run it on the views if there are any, then call afterApply.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.data.Task
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for ServiceQuantityView on the presenter side. It implements the three calls declared
 * there and those inherited through BaseView. The presenter talks to this object, never to the
 * real views, which sit in the views collection kept by MvpViewState.
 */
class `ServiceQuantityView$$State` : MvpViewState<ServiceQuantityView>(), ServiceQuantityView {
    /**
     * Captures the task so the call can be replayed later on a view that attaches after the
     * presenter made it.
     */
    inner class SetupTaskInfoCommand(
        val task: Task
    ) : ViewCommand<ServiceQuantityView>(
        "setupTaskInfo",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Used when the queue replays this command on a newly attached view, instead of the direct
         * loop in setupTaskInfo.
         */
        override fun apply(view: ServiceQuantityView) {
            view.setupTaskInfo(task)
        }
    }

    /**
     * Example: called while the screen is being recreated and no view is attached. The command is
     * queued and the method returns early. When a view attaches, Moxy applies the queued command
     * to it and then removes it, so the task info is set exactly once.
     */
    override fun setupTaskInfo(task: Task) {
        val command = SetupTaskInfoCommand(task)
        // The one-execution strategy adds the command to the queue here. It must come before the
        // view check so the call is not lost when no view is attached.
        viewCommands.beforeApply(command)
        // Returning early skips afterApply on purpose. The command stays queued and is delivered
        // to the next view that attaches.
        if (hasNotView()) return
        // Every attached view gets the call directly, in the order MvpViewState holds them.
        for (view: ServiceQuantityView in views) {
            view.setupTaskInfo(task)
        }
        // Once the call has run on the views, this removes the command from the queue, so later
        // attaches do not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the task that is handed back when the screen closes. As with every command here, it
     * runs once and is not replayed after that.
     */
    inner class CloseWithResultCommand(
        val task: Task
    ) : ViewCommand<ServiceQuantityView>(
        "closeWithResult",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.closeWithResult(task)
        }
    }

    /**
     * If no view is attached, closing is deferred until one attaches, and then it happens once.
     */
    override fun closeWithResult(task: Task) {
        val command = CloseWithResultCommand(task)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.closeWithResult(task)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data because the close call takes no arguments.
     */
    inner class CloseCommand : ViewCommand<ServiceQuantityView>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.close()
        }
    }

    /**
     * Same pattern as closeWithResult. A close made while detached still reaches the next attached
     * view, but only once.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress display inherited through BaseView. Being one-shot, it is not shown again after a
     * view is recreated.
     */
    inner class ShowProgressCommand : ViewCommand<ServiceQuantityView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same "showProgress" tag as the other two showProgress overloads. The queue removes
     * commands by instance in afterApply, so the three stay distinct. The numeric suffix only
     * tells the overloads' command classes apart.
     */
    inner class ShowProgress1Command(
        val message: String
    ) : ViewCommand<ServiceQuantityView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message as an Int resource id and hands it to the view unchanged, leaving the view
     * to resolve it.
     */
    inner class ShowProgress2Command(
        val messageRes: Int
    ) : ViewCommand<ServiceQuantityView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.showProgress(messageRes)
        }
    }

    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.showProgress(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Not tied to any earlier showProgress command. It is queued and run on its own, in the order
     * the calls were made.
     */
    inner class HideProgressCommand : ViewCommand<ServiceQuantityView>(
        "hideProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A toast made while detached is shown once after reattach, not on each later attach.
     */
    inner class ToastShortCommand(
        val message: String
    ) : ViewCommand<ServiceQuantityView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.toastShort(message)
        }
    }

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of toastShort. It has its own command class because the tag is shared with
     * the String overload.
     */
    inner class ToastShort1Command(
        val messageRes: Int
    ) : ViewCommand<ServiceQuantityView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.toastShort(messageRes)
        }
    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.toastShort(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Long-duration toast with literal text, following the same queue-then-run order as the short
     * toasts.
     */
    inner class ToastLongCommand(
        val message: String
    ) : ViewCommand<ServiceQuantityView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.toastLong(message)
        }
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of toastLong, delivered once like every other command here.
     */
    inner class ToastLong1Command(
        val messageRes: Int
    ) : ViewCommand<ServiceQuantityView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.toastLong(messageRes)
        }
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.toastLong(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data. The view decides how the error is shown, and it is shown once per call.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ServiceQuantityView>(
        "showNoInternetConnectionError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<ServiceQuantityView>(
        "showOrderAlreadyCreatedAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<ServiceQuantityView>(
        "showOrderNotFoundAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is supplied by the caller and passed to the view unchanged.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(
        val message: String
    ) : ViewCommand<ServiceQuantityView>(
        "showOtherDeviceSignedInAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ServiceQuantityView>(
        "openSplashScreenInNewFlow",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The reviewId is stored in the command so a deferred navigation opens the same review screen
     * once a view attaches.
     */
    inner class OpenCreateReviewScreenCommand(
        val reviewId: Int
    ) : ViewCommand<ServiceQuantityView>(
        "openCreateReviewScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.openCreateReviewScreen(reviewId)
        }
    }

    override fun openCreateReviewScreen(reviewId: Int) {
        val command = OpenCreateReviewScreenCommand(reviewId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.openCreateReviewScreen(reviewId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds both strings so a deferred alert shows the same title and message when replayed.
     */
    inner class AlertCommand(
        val title: String,
        val message: String
    ) : ViewCommand<ServiceQuantityView>(
        "alert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of alert. Both Int values go to the view unchanged.
     */
    inner class Alert1Command(
        val titleRes: Int,
        val messageRes: Int
    ) : ViewCommand<ServiceQuantityView>(
        "alert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ServiceQuantityView) {
            view.alert(titleRes, messageRes)
        }
    }

    /**
     * Like the String overload, this builds its own command and does not share one with it.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: ServiceQuantityView in views) {
            view.alert(titleRes, messageRes)
        }
        viewCommands.afterApply(command)
    }
}
