/*
 * Records each call made on the order-completion view interface as a Moxy command and forwards it
 * to every attached view, so that a view attaching later, for example after recreation, can have
 * the recorded commands replayed to it. Every method takes the same path: build a command holding
 * the arguments, pass it to viewCommands.beforeApply so the queue's strategy can store it, return
 * early when no view is attached, otherwise call the same method on each attached view and then
 * pass the command to afterApply. Commands using AddToEndSingleStrategy (progress and error
 * visibility, order info, tasks adapter) stay queued as the latest state of their kind. Commands
 * using OneExecutionStateStrategy are removed by afterApply once delivered.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CompletedTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.enums.ComplaintType

import io.realm.RealmResults

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so callers use it as if it were the real view; views holds
 * the attached views and viewCommands holds the queue replayed to views that attach later.
 */
class `ConfirmOrderDoneView$$State` : MvpViewState<ConfirmOrderDoneView>(), ConfirmOrderDoneView {
    /**
     * The call is recorded even with no view attached. For example, true then false leaves only
     * the false command queued, because this strategy drops the earlier command of the same kind.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // Recording must come before the attached-view check, otherwise a call made while detached
        // would be lost instead of replayed on attach.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-execution command stays queued and is
        // delivered once when a view attaches.
        if (hasNotView()) {
            return
        }
        // Views that are already attached get the call directly; the queue is not replayed to
        // them.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }
        // For AddToEndSingleStrategy, afterApply leaves the command queued. For one-execution
        // commands the same step removes it after delivery.
        viewCommands.afterApply(command)
    }
    /**
     * Carries the flag, so replay on attach calls setProgressVisibility with the last recorded
     * value; the tag string is the method name.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ConfirmOrderDoneView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setErrorVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ConfirmOrderDoneView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * The command stores the order and this RealmResults reference itself, so a view attaching
     * later receives the same results object that was passed here.
     */
    override fun setupOrderInfo(order: OrderFull, tasks: RealmResults<TaskRealm>) {
        val command = SetupOrderInfoCommand(order, tasks)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupOrderInfo(order, tasks)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupOrderInfoCommand(val order: OrderFull, val tasks: RealmResults<TaskRealm>) : ViewCommand<ConfirmOrderDoneView>("setupOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.setupOrderInfo(order, tasks)
        }
    }
    override fun setupTasksAdapter(adapter: CompletedTasksAdapter) {
        val command = SetupTasksAdapterCommand(adapter)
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
     * The queued command retains this adapter instance and hands it unchanged to any view that
     * attaches later.
     */
    inner class SetupTasksAdapterCommand(val adapter: CompletedTasksAdapter) : ViewCommand<ConfirmOrderDoneView>("setupTasksAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.setupTasksAdapter(adapter)
        }
    }
    /**
     * Opening support is one-shot: if issued while detached it is delivered once to the next
     * attached view and then dropped, so recreating the view does not open support again.
     */
    override fun openSupport(complaint: ComplaintType, orderId: Int) {
        val command = OpenSupportCommand(complaint, orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSupport(complaint, orderId)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenSupportCommand(val complaint: ComplaintType, val orderId: Int) : ViewCommand<ConfirmOrderDoneView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.openSupport(complaint, orderId)
        }
    }
    /**
     * goBack is queued only until it has been delivered once. Two calls made before attach queue
     * two commands, because OneExecutionStateStrategy adds each command without merging
     * duplicates.
     */
    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.goBack()
        }
        viewCommands.afterApply(command)
    }
    inner class GoBackCommand : ViewCommand<ConfirmOrderDoneView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.goBack()
        }
    }
    /**
     * This method and the two overloads below share the tag "showProgress" but use separate
     * command classes, so each replays its own argument; all three are one-execution.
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
    inner class ShowProgressCommand : ViewCommand<ConfirmOrderDoneView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.showProgress()
        }
    }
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
    /**
     * The numeric suffix only separates this overload's command class from ShowProgressCommand and
     * ShowProgress2Command.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ConfirmOrderDoneView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.showProgress(message)
        }
    }
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(messageId)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<ConfirmOrderDoneView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.showProgress(messageId)
        }
    }
    /**
     * hideProgress is also one-execution, so a show and hide issued while detached replay in order
     * on attach. For example, showProgress() then hideProgress() ends with progress hidden.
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
    inner class HideProgressCommand : ViewCommand<ConfirmOrderDoneView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.hideProgress()
        }
    }
    /**
     * Toast commands are one-execution, so a message is not repeated when the view is recreated;
     * the String and resource-id overloads have separate command classes under the same tag.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastShortCommand(val message: String) : ViewCommand<ConfirmOrderDoneView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.toastShort(message)
        }
    }
    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastShort(messageId)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastShort1Command(val messageId: Int) : ViewCommand<ConfirmOrderDoneView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.toastShort(messageId)
        }
    }
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastLongCommand(val message: String) : ViewCommand<ConfirmOrderDoneView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.toastLong(message)
        }
    }
    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastLong(messageId)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastLong1Command(val messageId: Int) : ViewCommand<ConfirmOrderDoneView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.toastLong(messageId)
        }
    }
    /**
     * The alerts below follow the same one-execution pattern: queued while detached, delivered
     * once, then removed by afterApply.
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
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ConfirmOrderDoneView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.showNoInternetConnectionError()
        }
    }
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
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<ConfirmOrderDoneView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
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
    inner class ShowOrderNotFoundAlertCommand : ViewCommand<ConfirmOrderDoneView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.showOrderNotFoundAlert()
        }
    }
    /**
     * The message text is kept in the command, so an alert shown on a later attach uses the text
     * passed here.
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
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<ConfirmOrderDoneView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }
    /**
     * If queued while detached, this command runs on the first view to attach and is then
     * discarded.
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
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ConfirmOrderDoneView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }
    /**
     * orderId is captured at call time, so a later attach opens the review screen for that value.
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
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ConfirmOrderDoneView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }
    /**
     * Title and message are stored in one command, so replay shows them together as a single
     * alert.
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
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<ConfirmOrderDoneView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.alert(title, message)
        }
    }
    /**
     * Resource-id overload of alert; Alert1Command keeps both ids for replay under the same
     * "alert" tag as AlertCommand.
     */
    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alert(titleId, messageId)
        }
        viewCommands.afterApply(command)
    }
    inner class Alert1Command(val titleId: Int, val messageId: Int) : ViewCommand<ConfirmOrderDoneView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ConfirmOrderDoneView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
