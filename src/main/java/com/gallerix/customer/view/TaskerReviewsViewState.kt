/*
 * Forwards every TaskerReviewsView call to all attached views and records it as a command, so a
 * view that attaches later, or is recreated, has the queued commands replayed. Each public method
 * follows the same order: build the command, pass it to viewCommands.beforeApply, stop if no view
 * is attached, call each view, then pass it to afterApply. The four screen-state methods use
 * AddToEndSingleStrategy and keep one command per method name. The remaining methods, inherited
 * from BaseView, use OneExecutionStateStrategy and are dropped from the queue once delivered.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.TaskerReviewsAdapter
import com.gallerix.customer.model.data.ReviewStatistics
import com.gallerix.customer.model.data.TaskerFull

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements TaskerReviewsView itself, so a presenter can hold it in place of a real view; the
 * views collection and the viewCommands queue come from MvpViewState.
 */
class `TaskerReviewsView$$State` : MvpViewState<TaskerReviewsView>(), TaskerReviewsView {
    /**
     * With AddToEndSingleStrategy, beforeApply drops any earlier command tagged
     * setProgressVisibility before queuing this one; for example, calls with true and then false
     * while detached leave only false to replay on attach.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // The command is queued before the view check, so it is kept even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here, and the command already queued is what a later
        // view receives.
        if (hasNotView()) return

        // Every attached view gets the call, so with two views attached both update.
        views.forEach { view ->
            view.setProgressVisibility(isVisible)
        }

        // For AddToEndSingleStrategy the command stays queued after this, so a recreated view
        // replays the latest visibility.
        viewCommands.afterApply(command)
    }

    /**
     * Same pattern as setProgressVisibility but tagged setErrorVisibility, so the progress and
     * error flags are replaced independently of each other.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier queued setupTaskerInfo, so only the last tasker and stats pair reach a
     * view that attaches later.
     */
    override fun setupTaskerInfo(tasker: TaskerFull, stats: ReviewStatistics) {
        val command = SetupTaskerInfoCommand(tasker, stats)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupTaskerInfo(tasker, stats)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The adapter reference itself is queued, so a view recreated after attach receives the same
     * adapter object again rather than a new one.
     */
    override fun setupReviewsAdapter(adapter: TaskerReviewsAdapter) {
        val command = SetupReviewsAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupReviewsAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inherited from BaseView and queued with OneExecutionStateStrategy, so it is delivered once
     * and then removed.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command remains queued until a view attaches and
        // runs it once, after which it is removed.
        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress()
        }

        // Removes this command from the queue because it has now reached the views.
        viewCommands.afterApply(command)
    }

    /**
     * Shares the showProgress tag with the other two overloads; one-execution commands are not
     * replaced by tag, so all three can sit in the queue together.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowProgress2Command holds the Int so that apply can call the Int overload, while the tag
     * stays showProgress.
     */
    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideProgress has its own tag, so queuing it does not cancel a pending showProgress; both are
     * delivered in call order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-execution, so a toast issued while no view is attached is shown once on
     * attach and not again after recreation.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot delivery as the String variant, with a resource id in place of text.
     */
    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Alert commands are queued in call order, so several raised while detached appear one after
     * another when a view attaches.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation runs once, so a view recreated after receiving it does not open the splash screen
     * again.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId is stored in the command and handed unchanged to the view when the command is
     * delivered.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both alert overloads share the tag alert but keep separate queue entries under
     * OneExecutionStateStrategy.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alert(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class holds the call arguments, and apply calls the matching view method with
     * them; this is how a replay reaches a newly attached view.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskerReviewsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskerReviewsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.setErrorVisibility(isVisible)
        }
    }

    /**
     * The tasker and stats are stored as given, and a replay passes the same values on.
     */
    inner class SetupTaskerInfoCommand(val tasker: TaskerFull, val stats: ReviewStatistics) :
        ViewCommand<TaskerReviewsView>("setupTaskerInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.setupTaskerInfo(tasker, stats)
        }
    }

    inner class SetupReviewsAdapterCommand(val adapter: TaskerReviewsAdapter) :
        ViewCommand<TaskerReviewsView>("setupReviewsAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.setupReviewsAdapter(adapter)
        }
    }

    /**
     * The tag string and strategy class tell the viewCommands queue how to treat this command; the
     * tag is the method name, not the class name.
     */
    inner class ShowProgressCommand :
        ViewCommand<TaskerReviewsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.showProgress()
        }
    }

    /**
     * ShowProgress1Command and ShowProgress2Command reuse the showProgress tag, so a lookup by tag
     * cannot tell the three overloads apart.
     */
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<TaskerReviewsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageRes: Int) :
        ViewCommand<TaskerReviewsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.showProgress(messageRes)
        }
    }

    inner class HideProgressCommand :
        ViewCommand<TaskerReviewsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) :
        ViewCommand<TaskerReviewsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageRes: Int) :
        ViewCommand<TaskerReviewsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand(val message: String) :
        ViewCommand<TaskerReviewsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageRes: Int) :
        ViewCommand<TaskerReviewsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.toastLong(messageRes)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<TaskerReviewsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<TaskerReviewsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<TaskerReviewsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<TaskerReviewsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<TaskerReviewsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * Carries the orderId captured at call time, so a later change in the caller does not alter
     * what gets replayed.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<TaskerReviewsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<TaskerReviewsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.alert(title, message)
        }
    }

    /**
     * Holds titleRes and messageRes as plain Ints, and apply passes them to the Int overload of
     * alert.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) :
        ViewCommand<TaskerReviewsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerReviewsView) {
            view.alert(titleRes, messageRes)
        }
    }
}
