/*
 * Sits between the presenter and any attached RenovationsFreeNumView, implementing each view
 * method it overrides by wrapping the arguments in a command object. Every call goes through the
 * same steps. The command is handed to the viewCommands queue, then invoked on each attached view
 * if there are any, then reported back so the queue can drop it. Because every command uses
 * OneExecutionStateStrategy, a call made while no view is attached stays queued and is applied
 * once when a view attaches, and a call already delivered is not replayed later. The overloads
 * inherited through BaseView follow the same pattern as the four screen-specific commands.
 */
package com.gallerix.customer.ui.renovation.free_num

import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * It is both the MvpViewState that owns the attached views and the viewCommands queue, and a
 * RenovationsFreeNumView, so a presenter can call it exactly as it would call the screen.
 */
open class `RenovationsFreeNumView$$State` : MvpViewState<RenovationsFreeNumView>(), RenovationsFreeNumView {

    /**
     * Captures isVisible so the call can be replayed later; apply simply forwards the stored value
     * to whichever view it is given.
     */
    inner class SetNextButtonVisibilityCommand(val isVisible : Boolean) : ViewCommand<RenovationsFreeNumView>("setNextButtonVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.setNextButtonVisibility(isVisible) } }
    /**
     * beforeApply must run before the hasNotView check, because that is what leaves the command
     * queued when nothing is attached, so a visibility change sent during a configuration change
     * still reaches the next view.
     */
    override fun setNextButtonVisibility(isVisible: Boolean) {
        val command = SetNextButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays in the queue; calling afterApply
        // with no view would drop a call that never ran.
        if(hasNotView()) return
        // views can hold more than one attached view, and each one receives the same value.
        for (view in views) view.setNextButtonVisibility(isVisible)
        // For OneExecutionStateStrategy this removes the command, so attaching a view later does
        // not apply the button change again.
        viewCommands.afterApply(command) }



    inner class UpdateProgressBarCommand(val progress : Int) : ViewCommand<RenovationsFreeNumView>("updateProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.updateProgressBar(progress) } }
    /**
     * Example: updateProgressBar(40) while detached queues one command, and updateProgressBar(60)
     * queues a second; on attach both are applied in order, 40 then 60, and then removed.
     */
    override fun updateProgressBar(progress: Int) {
        val command = UpdateProgressBarCommand(progress)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.updateProgressBar(progress)
        viewCommands.afterApply(command) }


    /**
     * Keeps all six arguments, nullable ones included, so the screen receives exactly what the
     * presenter passed, with nulls unchanged.
     */
    inner class OpenOrderDetailsCommand(val task: Task,
                                        val orderId: Int?,
                                        val categoryId: Int?,
                                        val categoryName: String?,
                                        val treeNode: TreeNode,
                                        val taskQuantity: Int
    ) : ViewCommand<RenovationsFreeNumView>("openOrderDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.openOrderDetails(task, orderId, categoryId, categoryName, treeNode, taskQuantity) } }
    /**
     * No default appears here, but Kotlin gives overrides the interface's default, so
     * openOrderDetails(task, null, null, null, node) called on this state still passes
     * taskQuantity 1.
     */
    override fun openOrderDetails(task: Task, orderId: Int?, categoryId: Int?, categoryName: String?, treeNode: TreeNode, taskQuantity: Int) {
        val command = OpenOrderDetailsCommand(task, orderId, categoryId, categoryName, treeNode, taskQuantity)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.openOrderDetails(task, orderId, categoryId, categoryName, treeNode, taskQuantity)
        viewCommands.afterApply(command) }

    inner class SetUnitCommand(val unit: String) : ViewCommand<RenovationsFreeNumView>("setUnit", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.setUnit(unit) } }
    /**
     * Same queue-then-dispatch sequence; a unit sent before the view exists waits in the queue and
     * is set once on attach.
     */
    override fun setUnit(unit: String) {
        val command = SetUnitCommand(unit)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.setUnit(unit)
        viewCommands.afterApply(command) }

    /**
     * showProgress, hideProgress, the toasts, the alerts and the navigation commands below are not
     * declared in RenovationsFreeNumView itself; they override methods it inherits through
     * BaseView.
     */
    inner class ShowProgressCommand : ViewCommand<RenovationsFreeNumView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.showProgress() } }
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command) }

    /**
     * The three showProgress overloads share the tag "showProgress"; only the class name suffix
     * tells them apart, and apply calls the overload that matches the stored argument type.
     */
    inner class ShowProgress1Command(val message : String) : ViewCommand<RenovationsFreeNumView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.showProgress(message) } }
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command) }

    /**
     * messageRes is stored as a plain Int and passed through untouched; nothing here turns it into
     * text.
     */
    inner class ShowProgress2Command(val messageRes : Int) : ViewCommand<RenovationsFreeNumView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.showProgress(messageRes) } }
    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showProgress(messageRes)
        viewCommands.afterApply(command) }

    inner class HideProgressCommand : ViewCommand<RenovationsFreeNumView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.hideProgress() } }
    /**
     * There are no arguments to keep, but a new command is still created per call, so two hides
     * sent while detached are both queued and both applied on attach.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command) }

    inner class ToastShortCommand(val message : String) : ViewCommand<RenovationsFreeNumView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.toastShort(message) } }
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.toastShort(message)
        viewCommands.afterApply(command) }

    /**
     * This is the Int overload of toastShort; sharing the "toastShort" tag with the String version
     * does not merge them, since each call is its own queued command.
     */
    inner class ToastShort1Command(val messageRes : Int) : ViewCommand<RenovationsFreeNumView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.toastShort(messageRes) } }
    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.toastShort(messageRes)
        viewCommands.afterApply(command) }

    /**
     * toastLong mirrors toastShort, with a String and an Int overload under one tag, each queued
     * once and dropped after delivery.
     */
    inner class ToastLongCommand(val message : String) : ViewCommand<RenovationsFreeNumView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.toastLong(message) } }
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.toastLong(message)
        viewCommands.afterApply(command) }

    inner class ToastLong1Command(val messageRes : Int) : ViewCommand<RenovationsFreeNumView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.toastLong(messageRes) } }
    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.toastLong(messageRes)
        viewCommands.afterApply(command) }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<RenovationsFreeNumView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.showNoInternetConnectionError() } }
    /**
     * If this is raised while no screen is attached, the error is shown once by the next attached
     * view rather than lost.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command) }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<RenovationsFreeNumView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.showOrderAlreadyCreatedAlert() } }
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showOrderAlreadyCreatedAlert()
        viewCommands.afterApply(command) }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<RenovationsFreeNumView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.showOrderNotFoundAlert() } }
    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showOrderNotFoundAlert()
        viewCommands.afterApply(command) }

    /**
     * The message is captured at call time, so the text shown after a delayed attach is the one
     * the presenter sent, not a later value.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message : String) : ViewCommand<RenovationsFreeNumView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.showOtherDeviceSignedInAlert(message) } }
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showOtherDeviceSignedInAlert(message)
        viewCommands.afterApply(command) }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<RenovationsFreeNumView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.openSplashScreenInNewFlow() } }
    /**
     * Navigation is one-shot too: once forwarded and removed it is not repeated if the screen is
     * recreated, so the splash screen is not opened twice.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command) }

    /**
     * Unlike openOrderDetails, orderId here is a non-null Int, so a caller holding a nullable id
     * must resolve it first.
     */
    inner class OpenCreateReviewScreenCommand(val orderId : Int) : ViewCommand<RenovationsFreeNumView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.openCreateReviewScreen(orderId) } }
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command) }

    inner class AlertCommand(val title : String, val message : String) : ViewCommand<RenovationsFreeNumView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.alert(title, message) } }
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.alert(title, message)
        viewCommands.afterApply(command) }

    /**
     * This is the resource-id variant of alert; the Alert1 name only separates it from
     * AlertCommand, and the tag stays "alert".
     */
    inner class Alert1Command(val titleRes : Int, val messageRes : Int) : ViewCommand<RenovationsFreeNumView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationsFreeNumView) { mvpView.alert(titleRes, messageRes) } }
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.alert(titleRes, messageRes)
        viewCommands.afterApply(command) }

}
