/*
 * Routes every OrderDetailsView call through Moxy's command queue so that views which attach later
 * still get what they missed. Each method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply, which applies the command's strategy. If no view is attached it stops
 * there and leaves the command queued. Otherwise it calls each attached view directly and then
 * runs afterApply. The inner command classes replay the same call through apply when a view
 * attaches. The queue is shared by all methods, and the order in which commands are queued is the
 * order of replay.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.db.TaskRealm

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state class by the "<View>$$State" naming convention
class `OrderDetailsView$$State` : MvpViewState<OrderDetailsView>(), OrderDetailsView {

    /**
     * The toolbar title follows the pattern every method here uses.
     */
    override fun setupToolbarTitle(orderId: Int) {
        val command = SetupToolbarTitleCommand(orderId)
        // Under AddToEndSingleStrategy, any earlier command of this class is removed before this
        // one is appended, so the queue holds only one toolbar title.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command waits in the queue until a
        // view attaches.
        if (hasNotView()) return

        // Attached views get a direct call here; the command object is used only for replay.
        for (view in views) {
            view.setupToolbarTitle(orderId)
        }

        // For AddToEndSingleStrategy this leaves the command in the queue, ready for the next view
        // that attaches.
        viewCommands.afterApply(command)
    }

    /**
     * The order id is captured at call time. After setupToolbarTitle(5) and then
     * setupToolbarTitle(7), only the command for 7 remains, so a newly attached view sees order 7.
     */
    inner class SetupToolbarTitleCommand(val orderId: Int) : ViewCommand<OrderDetailsView>("setupToolbarTitle", AddToEndSingleStrategy::class.java) {

        /**
         * Moxy calls this when it replays the queue to a view that has just attached.
         */
        override fun apply(mvpView: OrderDetailsView) {
            mvpView.setupToolbarTitle(orderId)
        }
    }

    /**
     * The pager setup is also kept for replay, so a recreated view gets its adapter built again.
     */
    override fun initPagerAdapter(orderId: Int) {
        val command = InitPagerAdapterCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initPagerAdapter(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call replaces the previous pager command, so a view that attaches late builds the
     * adapter once, for the latest order id, not once per call.
     */
    inner class InitPagerAdapterCommand(val orderId: Int) : ViewCommand<OrderDetailsView>("initPagerAdapter", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.initPagerAdapter(orderId)
        }
    }

    /**
     * The one-execution commands below are delivered once and then removed.
     */
    override fun hideTaskDetailsView() {
        val command = HideTaskDetailsViewCommand()
        // OneExecutionStateStrategy appends the command, and earlier commands of the same kind
        // stay in the queue as well.
        viewCommands.beforeApply(command)

        // If no view is attached, the hide command waits and is delivered to the first view that
        // attaches.
        if (hasNotView()) return

        for (view in views) {
            view.hideTaskDetailsView()
        }

        // Here OneExecutionStateStrategy removes the command, so a view that attaches later never
        // sees it again.
        viewCommands.afterApply(command)
    }

    inner class HideTaskDetailsViewCommand : ViewCommand<OrderDetailsView>("hideTaskDetailsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.hideTaskDetailsView()
        }
    }

    /**
     * The method name is used as it stands; its command's tag repeats it exactly.
     */
    override fun showAddRateAndReviewOnFaceboojAndPlayStore() {
        val command = ShowAddRateAndReviewOnFaceboojAndPlayStoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAddRateAndReviewOnFaceboojAndPlayStore()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddRateAndReviewOnFaceboojAndPlayStoreCommand : ViewCommand<OrderDetailsView>("showAddRateAndReviewOnFaceboojAndPlayStore", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showAddRateAndReviewOnFaceboojAndPlayStore()
        }
    }

    /**
     * The alert carries the task object it is about.
     */
    override fun showTaskApproveAlert(task: TaskRealm) {
        val command = ShowTaskApproveAlertCommand(task)
        viewCommands.beforeApply(command)

        // An alert raised while no view is attached waits in the queue with its task until a view
        // attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showTaskApproveAlert(task)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds on to the TaskRealm it was given until it is delivered, and replay passes
     * that same reference.
     */
    inner class ShowTaskApproveAlertCommand(val task: TaskRealm) : ViewCommand<OrderDetailsView>("showTaskApproveAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showTaskApproveAlert(task)
        }
    }

    /**
     * The dismiss alert follows the same one-shot path as the approve alert.
     */
    override fun showTaskDismissAlert(task: TaskRealm) {
        val command = ShowTaskDismissAlertCommand(task)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTaskDismissAlert(task)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the task reference, as the approve command does.
     */
    inner class ShowTaskDismissAlertCommand(val task: TaskRealm) : ViewCommand<OrderDetailsView>("showTaskDismissAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showTaskDismissAlert(task)
        }
    }

    /**
     * From here on, the methods are members OrderDetailsView inherits from BaseView. Each is
     * queued through the same one-execution path.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<OrderDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showProgress()
        }
    }

    /**
     * This is one of three showProgress overloads, and each has its own command class.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The numeric suffix keeps this class apart from the other overloads' classes. All three use
     * the tag "showProgress", so the tag alone cannot tell which overload was queued.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<OrderDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * The message is passed as an Int id, not as text.
     */
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message id is kept as given and handed unchanged to the view on replay.
     */
    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<OrderDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * Hiding progress is one-shot too. If no view is attached, it waits in the queue behind any
     * queued showProgress command and is replayed after it, in order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<OrderDetailsView>("hideProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Toasts shown while no view is attached are queued and shown once a view attaches.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The text is captured at call time.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<OrderDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * This overload takes an Int resource id instead of text.
     */
    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The suffix 1 tells this class apart from ToastShortCommand; both use the tag "toastShort".
     */
    inner class ToastShort1Command(val messageResId: Int) : ViewCommand<OrderDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.toastShort(messageResId)
        }
    }

    /**
     * This is handled just as toastShort is, with its own command classes.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<OrderDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(messageResId: Int) {
        val command = ToastLong1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command shares the tag "toastLong" with ToastLongCommand.
     */
    inner class ToastLong1Command(val messageResId: Int) : ViewCommand<OrderDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.toastLong(messageResId)
        }
    }

    /**
     * The connection error is one-shot; it is delivered once and then dropped.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<OrderDetailsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<OrderDetailsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<OrderDetailsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message passed in is stored with the command and shown unchanged.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<OrderDetailsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Navigation is one-shot, so a recreated view does not open the splash screen a second time.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<OrderDetailsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Opening the review screen is also one-shot; it carries the order id given at call time.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<OrderDetailsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * The title and message are captured together and delivered as one alert.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<OrderDetailsView>("alert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * This overload takes Int resource ids for both title and message.
     */
    override fun alert(titleResId: Int, messageResId: Int) {
        val command = Alert1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(titleResId, messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The suffix 1 separates this class from AlertCommand; both are queued under the tag "alert".
     */
    inner class Alert1Command(val titleResId: Int, val messageResId: Int) : ViewCommand<OrderDetailsView>("alert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: OrderDetailsView) {
            mvpView.alert(titleResId, messageResId)
        }
    }
}
