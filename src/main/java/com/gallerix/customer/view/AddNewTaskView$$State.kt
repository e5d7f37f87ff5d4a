/*
 * Turns each AddNewTaskView call into a ViewCommand and hands it to viewCommands before anything
 * else. It then calls the same method on every attached view, if there are any. Each command's
 * strategy decides its fate. AddToEndSingleStrategy keeps only the newest command of its kind in
 * the queue. OneExecutionStateStrategy drops a command once a view has run it. Every method
 * follows the same fixed order: build, beforeApply, check for views, deliver, afterApply.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.AddNewTaskAdapter
import com.gallerix.customer.model.data.OrderFull

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each AddNewTaskView call as a command for views that attach later and forwards it to the
 * attached ones; the strategy of each command decides what stays queued.
 */
class `AddNewTaskView$$State` : MvpViewState<AddNewTaskView>(), AddNewTaskView {
    /**
     * With AddToEndSingleStrategy, beforeApply removes any earlier SetupTasksAdapterCommand from
     * the queue and appends this one. For example, calls with totalPrice 10f and then 25f leave
     * only the 25f command, so a view that attaches later shows only the latest adapter and total.
     */
    override fun setupTasksAdapter(adapter: AddNewTaskAdapter, totalPrice: Float) {
        val command = SetupTasksAdapterCommand(adapter, totalPrice)
        // beforeApply must run before the view check, because it is the step that keeps the
        // command for views that attach later. Moving it after the early return would lose every
        // call made while no view is attached.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here: the command stays queued and afterApply is
        // skipped. A one-execution command therefore waits in the queue and runs once on the next
        // view that attaches.
        if (hasNotView()) {
            return
        }
        // Attached views get the method called directly with the arguments; the command's apply is
        // used only when the queue is replayed to a view.
        for (view in views) {
            view.setupTasksAdapter(adapter, totalPrice)
        }
        // afterApply runs only after every attached view has had the call. For
        // AddToEndSingleStrategy it leaves the command queued; for OneExecutionStateStrategy it
        // removes it, so the call is not repeated when a view is recreated.
        viewCommands.afterApply(command)
    }
    /**
     * The command keeps the arguments from the moment of the call so apply can replay them later.
     * The tag "setupTasksAdapter" and the strategy class are what the queue uses to find and
     * replace earlier commands of the same kind.
     */
    inner class SetupTasksAdapterCommand(val adapter: AddNewTaskAdapter, val totalPrice: Float) : ViewCommand<AddNewTaskView>("setupTasksAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.setupTasksAdapter(adapter, totalPrice)
        }
    }
    /**
     * Like setupTasksAdapter: only the newest order is kept, so a recreated view shows payment
     * info for the last order passed in.
     */
    override fun setupPaymentInfo(order: OrderFull) {
        val command = SetupPaymentInfoCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupPaymentInfo(order)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupPaymentInfoCommand(val order: OrderFull) : ViewCommand<AddNewTaskView>("setupPaymentInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.setupPaymentInfo(order)
        }
    }
    /**
     * close runs once. If no view is attached it waits in the queue, closes the first view that
     * attaches, and is then dropped, so later recreated views are not closed again.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }
    inner class CloseCommand : ViewCommand<AddNewTaskView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.close()
        }
    }
    /**
     * The three showProgress overloads share the tag "showProgress" but each has its own command
     * class, so a replay calls the right overload with the right argument.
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
    inner class ShowProgressCommand : ViewCommand<AddNewTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.showProgress()
        }
    }
    /**
     * The message string is captured now, so a queued replay shows this text even if the caller's
     * text changes afterwards.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowProgress1Command(val message: String) : ViewCommand<AddNewTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.showProgress(message)
        }
    }
    /**
     * textResId is kept as an Int and resolved by the view when it runs, so a replayed command
     * uses the view's current resources.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(textResId)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<AddNewTaskView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.showProgress(textResId)
        }
    }
    /**
     * Progress commands are queued in call order. showProgress followed by hideProgress with no
     * view attached leaves both commands queued, and on attach they replay in that order so the
     * progress ends hidden.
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
    inner class HideProgressCommand : ViewCommand<AddNewTaskView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.hideProgress()
        }
    }
    /**
     * Toasts run once, so a rotation after the toast shows does not show it again.
     */
    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastShort(msg)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastShortCommand(val msg: String) : ViewCommand<AddNewTaskView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.toastShort(msg)
        }
    }
    /**
     * Same as the string form, but the view turns resId into text itself when the command runs.
     */
    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastShort(resId)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastShort1Command(val resId: Int) : ViewCommand<AddNewTaskView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.toastShort(resId)
        }
    }
    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastLong(msg)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastLongCommand(val msg: String) : ViewCommand<AddNewTaskView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.toastLong(msg)
        }
    }
    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastLong(resId)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastLong1Command(val resId: Int) : ViewCommand<AddNewTaskView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.toastLong(resId)
        }
    }
    /**
     * One-execution, so the error appears once, either now or on the next view to attach, and is
     * not repeated after that.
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
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<AddNewTaskView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.showNoInternetConnectionError()
        }
    }
    /**
     * Both order alerts run once; each shows a distinct alert without arguments.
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
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<AddNewTaskView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }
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
    inner class ShowOrderNotFoundAlertCommand : ViewCommand<AddNewTaskView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.showOrderNotFoundAlert()
        }
    }
    /**
     * The message is carried in the command so a delayed replay shows the same text the caller
     * passed.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<AddNewTaskView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }
    /**
     * Navigation runs once; replaying it on a recreated view would open the splash screen again.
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
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<AddNewTaskView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }
    /**
     * orderId is fixed when the command is built, so a queued replay opens the review screen for
     * the order as it was at call time.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<AddNewTaskView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }
    /**
     * Two alert overloads: this one takes ready strings, and the one below takes resource ids that
     * the view resolves.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<AddNewTaskView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.alert(title, message)
        }
    }
    /**
     * title and message here are resource ids held as Int, sharing the tag "alert" with the string
     * form but replayed through Alert1Command.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<AddNewTaskView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddNewTaskView) {
            mvpView.alert(title, message)
        }
    }
}
