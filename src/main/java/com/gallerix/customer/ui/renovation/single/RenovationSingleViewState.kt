/*
 * Routes RenovationSingleView calls from a Moxy presenter to whichever views are currently
 * attached. Each override wraps its arguments in an inner ViewCommand and passes it to
 * viewCommands.beforeApply. It then calls the same method on every attached view and ends with
 * afterApply. Every command here uses OneExecutionStateStrategy, which adds the command to the
 * queue before delivery and removes it afterwards. A call made while no view is attached therefore
 * waits in the queue and is applied once, in call order, when a view attaches.
 */
package com.gallerix.customer.ui.renovation.single

import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object as if it were the view, so a presenter call never needs to
 * check whether a fragment or activity is currently alive.
 */
class `RenovationSingleView$$State` : MvpViewState<RenovationSingleView>(), RenovationSingleView {

    /**
     * Example: setProgressBar(40) called while detached queues SetProgressBarCommand(40) and
     * returns early. On reattach Moxy applies it, calling setProgressBar(40), and afterApply drops
     * it. If 40 and then 60 arrive while detached, both are queued and replayed as 40 then 60.
     */
    override fun setProgressBar(progressBarPosition: Int) {
        val command = SetProgressBarCommand(progressBarPosition)
        // Queuing has to come before the view check below, or a call made while detached would be
        // lost rather than replayed later.
        viewCommands.beforeApply(command)

        // With no attached view, the method returns before afterApply, so the command stays queued
        // until a view attaches.
        if (hasNotView()) return

        // With several views attached, each one receives the call, in the iteration order of the
        // views collection.
        views.forEach {
            it.setProgressBar(progressBarPosition)
        }

        // After live delivery, the strategy removes the command from the queue, so a later
        // reattach does not show the same progress again.
        viewCommands.afterApply(command)
    }

    /**
     * The argument is captured as a val at call time, so a replay uses the value the presenter
     * sent and not any later one.
     */
    inner class SetProgressBarCommand(val progressBarPosition: Int) : ViewCommand<RenovationSingleView>("setProgressBar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.setProgressBar(progressBarPosition)
        }
    }


    /**
     * Both answer texts travel together in one command, so a replay always restores a matching
     * pair of buttons.
     */
    override fun setButtons(answer1: String, answer2: String) {
        val command = SetButtonsCommand(answer1, answer2)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setButtons(answer1, answer2)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string matches the method name. Under this strategy the command is added and later
     * removed as its own instance, so it is not merged with earlier setButtons calls.
     */
    inner class SetButtonsCommand(val answer1: String, val answer2: String) : ViewCommand<RenovationSingleView>("setButtons", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.setButtons(answer1, answer2)
        }
    }


    /**
     * The last parameter arrives as the interface's taskQuantity, which is 1 when the caller omits
     * it. The two nullable Int values are passed through unchanged, including null.
     */
    override fun openOrderDetails(task: Task, minReflinkLevel: Int?, selectedCategoryId: Int?, selectedCategoryName: String, tree: TreeNode, currentTaskId: Int) {
        val command = OpenOrderDetailsCommand(task, minReflinkLevel, selectedCategoryId, selectedCategoryName, tree, currentTaskId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openOrderDetails(task, minReflinkLevel, selectedCategoryId, selectedCategoryName, tree, currentTaskId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments are held by reference. A replayed navigation sees the same Task and
     * TreeNode objects, with whatever state they carry when the replay happens.
     */
    inner class OpenOrderDetailsCommand(val task: Task, val minReflinkLevel: Int?, val selectedCategoryId: Int?, val selectedCategoryName: String, val tree: TreeNode, val currentTaskId: Int) : ViewCommand<RenovationSingleView>("openOrderDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.openOrderDetails(task, minReflinkLevel, selectedCategoryId, selectedCategoryName, tree, currentTaskId)
        }
    }

    /**
     * An image change made while detached is delivered on reattach. If several were made, they are
     * all applied in turn, and the last URL wins on screen.
     */
    override fun changeImage(url: String) {
        val command = ChangeImageCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.changeImage(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The URL is forwarded as given. Nothing here checks that it is non-empty or valid.
     */
    inner class ChangeImageCommand(val url: String) : ViewCommand<RenovationSingleView>("changeImage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.changeImage(url)
        }
    }

    /**
     * The overloads of showProgress share one tag, "showProgress", but each has its own command
     * class. A replay therefore calls the same overload the presenter used.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command has no fields, yet each call creates a new instance, so two calls made while
     * detached are both queued and replayed.
     */
    inner class ShowProgressCommand : ViewCommand<RenovationSingleView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.showProgress()
        }
    }

    /**
     * The message string is kept with the command, so the text shown on replay is the one that was
     * current when the call was made.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The numeric suffix tells this overload's command apart from the no-argument variant. The
     * String argument picks which overload apply calls.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<RenovationSingleView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * Only the Int id is queued. Turning it into text is left to the view when the call is
     * applied.
     */
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showProgress(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other showProgress commands, this one is removed after delivery. A progress
     * indicator shown before a detach is not re-shown by it on a second reattach.
     */
    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<RenovationSingleView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * Moxy keeps separate commands per call, so the queue replays showProgress and hideProgress in
     * the order they were made, not just the latest one.
     */
    override fun hideProgress() {
        val command =
            HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<RenovationSingleView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Toasts made while detached are queued as well, so a short message raised during a
     * configuration change appears once the view returns.
     */
    override fun toastShort(message: String) {
        val command =
            ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One command class exists per overload, so the String and Int toastShort calls each replay
     * through the matching method.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<RenovationSingleView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * The resource id is forwarded as is. The Int overload is chosen at compile time from the
     * argument type.
     */
    override fun toastShort(messageId: Int) {
        val command =
            ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastShort(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageId: Int) : ViewCommand<RenovationSingleView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.toastShort(messageId)
        }
    }

    /**
     * Works the same way as toastShort. The view alone decides how long the message stays.
     */
    override fun toastLong(message: String) {
        val command =
            ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<RenovationSingleView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * Passes the Int id through for the view to resolve at apply time.
     */
    override fun toastLong(messageId: Int) {
        val command =
            ToastLong1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toastLong(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageId: Int) : ViewCommand<RenovationSingleView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.toastLong(messageId)
        }
    }

    /**
     * No arguments are captured. Each call still queues its own instance, so repeated calls while
     * detached show the error repeatedly on reattach.
     */
    override fun showNoInternetConnectionError() {
        val command =
            ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<RenovationSingleView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    /**
     * Dispatched once and then dropped, so the alert does not come back after later detach and
     * attach cycles.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command =
            ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<RenovationSingleView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    /**
     * Follows the same beforeApply, view check, forward, afterApply order as every other method
     * here.
     */
    override fun showOrderNotFoundAlert() {
        val command =
            ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<RenovationSingleView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message string is stored in the command so that a replay shows the same text.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command =
            ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<RenovationSingleView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Navigation is queued like any other command. If it is requested while detached, it runs as
     * soon as a view attaches.
     */
    override fun openSplashScreenInNewFlow() {
        val command =
            OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<RenovationSingleView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The order id travels with the command, so a delayed replay opens the review screen for the
     * order that was requested.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command =
            OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<RenovationSingleView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * The title and message stay together in one command, so a replay cannot pair a title with a
     * different message.
     */
    override fun alert(title: String, message: String) {
        val command =
            AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag is shared with the Int overload. The separate command classes keep the two variants
     * apart when applied.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<RenovationSingleView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Both ids are forwarded unchanged for the view to resolve, and the overload is chosen by the
     * Int argument types.
     */
    override fun alert(titleId: Int, messageId: Int) {
        val command =
            Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.alert(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The final command works like the others: it is queued before delivery, and after live
     * delivery it is removed, so each alert is shown once.
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int) : ViewCommand<RenovationSingleView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RenovationSingleView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
