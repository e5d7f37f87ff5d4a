/*
 * Sits between a presenter and any attached CleanAdditionalServiceView instances, recording each
 * call as a command object before forwarding it. Every method builds its command and hands it to
 * viewCommands.beforeApply. If no view is attached it returns early; otherwise it calls the same
 * method on every view in views and then calls afterApply. The strategy named in each command
 * decides what stays queued: AddToEndSingleStrategy keeps only the newest setupAdapter, while
 * OneExecutionStateStrategy commands are dropped once delivered. Commands still queued are
 * replayed through their apply methods when a view attaches.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanAdditionalServiceAdapter
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task

import java.util.ArrayList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter calls these methods exactly as it would on
 * a real view, whether or not one is attached.
 */
class `CleanAdditionalServiceView$$State`: MvpViewState<CleanAdditionalServiceView>(),
    CleanAdditionalServiceView {
    /**
     * Example: setupAdapter(a) then setupAdapter(b) with no view attached leaves only b's command
     * queued, because the single strategy drops the earlier command of the same class in
     * beforeApply; a view attaching later receives b once.
     */
    override fun setupAdapter(adapter: CleanAdditionalServiceAdapter) {
        val command = SetupAdapterCommand(adapter)
        // beforeApply runs before the hasNotView check so the command is queued even when nothing
        // is attached; calling it after the check would lose calls made while detached.
        viewCommands.beforeApply(command)
        // With no view, afterApply is skipped, so a one-execution command stays queued and is
        // delivered when a view attaches.
        if (hasNotView()) return
        // Every attached view gets the call, not only the first.
        for (view in views) view.setupAdapter(adapter)
        // afterApply runs only after all views received the call, so a strategy that discards
        // delivered commands removes this one only once every view has it.
        viewCommands.afterApply(command)
    }

    /**
     * The last parameter is named additionalServices here but additionalServices2 in the
     * interface; Kotlin matches overrides by position, so named-argument calls must use the name
     * of the static type they go through.
     */
    override fun openTaskDetailsScreen(
        task: Task,
        orderId: Int?,
        categoryId: Int?,
        selectedServices: ArrayList<ServiceServices.ServiceCategories>,
        tasks: ArrayList<Task>,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>
    ) {
        // The command stores the three lists as passed, not copies, so changes made to them before
        // a queued command replays are what the view sees.
        val command = OpenTaskDetailsScreenCommand(
            task,
            orderId,
            categoryId,
            selectedServices,
            tasks,
            additionalServices
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openTaskDetailsScreen(
                task,
                orderId,
                categoryId,
                selectedServices,
                tasks,
                additionalServices
            )
        }
        viewCommands.afterApply(command)
    }

    override fun setButtonVisibility(isFront: Boolean) {
        val command = SetButtonVisibilityCommand(isFront)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setButtonVisibility(isFront)
        viewCommands.afterApply(command)
    }

    /**
     * An override cannot restate defaults, so the interface's tasks = null and isClean = false
     * still apply when callers omit them on this class.
     */
    override fun openCreateOrderDetailsScreen(
        newTask: Task,
        orderId: Int?,
        tasks: ArrayList<Task>?,
        isClean: Boolean,
        additionalServices: ArrayList<ServiceServices.ServiceCategories>?
    ) {
        // isClean and the nullable lists are stored unchanged; a null tasks stays null through
        // replay.
        val command = OpenCreateOrderDetailsScreenCommand(newTask, orderId, tasks, isClean, additionalServices)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateOrderDetailsScreen(newTask, orderId, tasks, isClean, additionalServices)
        viewCommands.afterApply(command)
    }

    /**
     * This and the methods below implement BaseView members; they follow the same
     * queue-then-forward steps and all use the one-execution strategy.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }

    /**
     * Each showProgress overload has its own command class because each stores different arguments
     * for replay.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }

    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(messageId)
        viewCommands.afterApply(command)
    }

    /**
     * If show and hide calls both queue while detached, they replay in call order, so the later
     * call decides what the view ends up showing.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    /**
     * The text is kept in the command so a replay shows the same message.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastShort(message)
        viewCommands.afterApply(command)
    }

    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastShort(messageId)
        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastLong(message)
        viewCommands.afterApply(command)
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toastLong(messageId)
        viewCommands.afterApply(command)
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showOrderAlreadyCreatedAlert()
        viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showOrderNotFoundAlert()
        viewCommands.afterApply(command)
    }

    /**
     * The message is stored so the alert can be replayed with the same text after a view attaches.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showOtherDeviceSignedInAlert(message)
        viewCommands.afterApply(command)
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }

    /**
     * orderId is a non-null Int here, unlike the nullable ids used by the screen-opening methods
     * above.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * Title and message are both kept so a replayed alert matches the original.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alert(title, message)
        viewCommands.afterApply(command)
    }

        /**
         * Keeps ids rather than text; they are passed unchanged to the view when delivered.
         */
        override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.alert(titleId, messageId)
        viewCommands.afterApply(command)
    }
    /**
     * Inner command classes hold a reference to the enclosing state object. The string given to
     * ViewCommand is the command's tag, and the class argument names the strategy that beforeApply
     * and afterApply use.
     */
    inner class SetupAdapterCommand(val adapter: CleanAdditionalServiceAdapter): ViewCommand<CleanAdditionalServiceView>(
        "setupAdapter", AddToEndSingleStrategy::class.java){
        /**
         * Replay calls apply on a newly attached view, repeating the original call with the stored
         * adapter.
         */
        override fun apply(mvpView: CleanAdditionalServiceView) {
            mvpView.setupAdapter(adapter)
        }
    }

    inner class OpenTaskDetailsScreenCommand(
        val task: Task,
        val orderId: Int?,
        val categoryId: Int?,
        val selectedServices: ArrayList<ServiceServices.ServiceCategories>,
        val tasks: ArrayList<Task>,
        val additionalServices: ArrayList<ServiceServices.ServiceCategories>
    ): ViewCommand<CleanAdditionalServiceView>(
        "openTaskDetailsScreen", OneExecutionStateStrategy::class.java){
        /**
         * Repeats the navigation with the same six stored values in their original order.
         */
        override fun apply(mvpView: CleanAdditionalServiceView) {
            mvpView.openTaskDetailsScreen(task, orderId, categoryId, selectedServices, tasks, additionalServices)
        }
    }

    inner class SetButtonVisibilityCommand(val isFront: Boolean): ViewCommand<CleanAdditionalServiceView>(
        "setButtonVisibility", OneExecutionStateStrategy::class.java){
        /**
         * Delivers only the stored flag; once delivered, the one-execution strategy removes it, so
         * a later view gets no replay.
         */
        override fun apply(mvpView: CleanAdditionalServiceView) {
            mvpView.setButtonVisibility(isFront)
        }
    }

    inner class OpenCreateOrderDetailsScreenCommand(
        val newTask: Task,
        val orderId: Int?,
        val tasks: ArrayList<Task>?,
        val isClean: Boolean,
        val additionalServices: ArrayList<ServiceServices.ServiceCategories>?): ViewCommand<CleanAdditionalServiceView>(
        "openCreateOrderDetailsScreen", OneExecutionStateStrategy::class.java){
            /**
             * Passes the stored isClean and nullable lists through without substituting defaults.
             */
            override fun apply(mvpView: CleanAdditionalServiceView) {
                mvpView.openCreateOrderDetailsScreen(newTask, orderId, tasks, isClean, additionalServices)
            }
    }
    /**
     * There are no arguments to store, so the command carries only its tag and strategy.
     */
    inner class ShowProgressCommand: ViewCommand<CleanAdditionalServiceView>(
        "showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.showProgress()
        }
    }

    /**
     * Shares the tag showProgress with the other two progress commands. The one-execution strategy
     * removes a command by instance, not by tag, so the shared tag does not make them replace one
     * another.
     */
    inner class ShowProgress1Command(val message: String): ViewCommand<CleanAdditionalServiceView>(
        "showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.showProgress(message)
        }
    }

    /**
     * Stores the Int messageId, which selects the Int overload on replay.
     */
    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<CleanAdditionalServiceView>(
        "showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.showProgress(messageId)
        }
    }

    /**
     * Has no arguments; if queued while detached, it replays in its place among the other queued
     * commands.
     */
    inner class HideProgressCommand: ViewCommand<CleanAdditionalServiceView>(
        "hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String): ViewCommand<CleanAdditionalServiceView>(
        "toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.toastShort(message)
        }
    }

    /**
     * The Int overload of toastShort gets its own class so replay calls the matching overload.
     */
    inner class ToastShort1Command(val messageId: Int): ViewCommand<CleanAdditionalServiceView>(
        "toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.toastShort(messageId)
        }
    }

    inner class ToastLongCommand(val message: String): ViewCommand<CleanAdditionalServiceView>(
        "toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.toastLong(message)
        }
    }

    /**
     * Like ToastShort1Command, but it replays toastLong with the stored id.
     */
    inner class ToastLong1Command(val messageId: Int): ViewCommand<CleanAdditionalServiceView>(
        "toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.toastLong(messageId)
        }
    }

    /**
     * A one-shot error: once delivered, a reattaching view does not show it again.
     */
    inner class ShowNoInternetConnectionErrorCommand: ViewCommand<CleanAdditionalServiceView>(
        "showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand: ViewCommand<CleanAdditionalServiceView>(
        "showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand: ViewCommand<CleanAdditionalServiceView>(
        "showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.showOrderNotFoundAlert()
        }
    }

    /**
     * Holds the message so a view attaching after the call still receives the alert once.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String): ViewCommand<CleanAdditionalServiceView>(
        "showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand: ViewCommand<CleanAdditionalServiceView>(
        "openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * Replays navigation with the stored orderId.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int): ViewCommand<CleanAdditionalServiceView>(
        "openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String): ViewCommand<CleanAdditionalServiceView>(
        "alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.alert(title, message)
        }
    }

    /**
     * Two Int fields select the resource-id overload of alert on replay rather than the String
     * one.
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int): ViewCommand<CleanAdditionalServiceView>(
        "alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanAdditionalServiceView) {
            view.alert(titleId, messageId)
        }
    }
}
