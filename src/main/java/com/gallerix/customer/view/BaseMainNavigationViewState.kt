/*
 * Buffers presenter calls for main navigation views and relays them to whichever views are
 * attached, using Moxy's view state. Every BaseView call is wrapped in a small command object and
 * registered with the inherited viewCommands queue. It is then sent straight to each attached view
 * and finally released from the queue. Every command uses OneExecutionStateStrategy, so a call
 * made while no view is attached stays queued. It is replayed when a view attaches and then
 * dropped, instead of being restored on every later attach. The inherited views set and
 * viewCommands queue are the only state the methods share.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements BaseMainNavigationView, so each of the sixteen methods it inherits from BaseView
 * needs an override here. Each override is paired with an inner command class that repeats the
 * same call on one view when the queue is replayed.
 */
class `BaseMainNavigationView$$State` : MvpViewState<BaseMainNavigationView>(), BaseMainNavigationView {

    /**
     * Every override follows this trace. With two views attached, showProgress() queues a
     * ShowProgressCommand, calls showProgress() on both views, and then afterApply removes the
     * command. With no view attached, the early return leaves the command queued.
     */
    override fun showProgress() {

        val command = ShowProgressCommand()
        // This must run before the hasNotView check. Moving it below the early return would drop
        // calls made while the screen is detached instead of keeping them for replay.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached, and the command is then left in the queue.
        if (hasNotView()) {
            return
        }

        // The views are called directly rather than through command.apply. On this path the
        // command object serves only for queue bookkeeping.
        for (v in views) {
            v.showProgress()
        }

        // Under the one-execution strategy this removes the command. Skipping it would make the
        // call repeat the next time a view attaches.
        viewCommands.afterApply(command)

    }

    /**
     * This is the replayed form of showProgress(). Its apply runs only when the call was queued
     * while no view was attached.
     */
    inner class ShowProgressCommand : ViewCommand<BaseMainNavigationView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.showProgress()
        }
    }

    override fun showProgress(message: String) {

        // The String is captured in the command, so a queued call replays with the same message.
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showProgress(message)
        }

        viewCommands.afterApply(command)

    }

    /**
     * Shares the "showProgress" tag with the other two overloads. The tag is only a label here,
     * because OneExecutionStateStrategy adds and removes by command instance and never reads it.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<BaseMainNavigationView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(textResId: Int) {

        // The Int is passed through unchanged. No check is made here, so any value, including
        // zero, reaches the view as given.
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showProgress(textResId)
        }

        viewCommands.afterApply(command)

    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<BaseMainNavigationView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.showProgress(textResId)
        }
    }

    override fun hideProgress() {

        // hideProgress is queued separately from showProgress. If both are called while detached,
        // both replay in call order, so the progress ends hidden.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.hideProgress()
        }

        viewCommands.afterApply(command)

    }

    inner class HideProgressCommand : ViewCommand<BaseMainNavigationView>("hideProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.hideProgress()
        }
    }

    override fun toastShort(msg: String) {

        // A short toast issued while detached is not lost. It is shown once when a view next
        // attaches.
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.toastShort(msg)
        }

        viewCommands.afterApply(command)

    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<BaseMainNavigationView>("toastShort", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.toastShort(msg)
        }
    }

    override fun toastShort(resId: Int) {

        // Same flow as the String overload. Kotlin overload resolution picks this one for an Int
        // argument, and a ToastShort1Command stores it.
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.toastShort(resId)
        }

        viewCommands.afterApply(command)

    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<BaseMainNavigationView>("toastShort", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.toastShort(resId)
        }
    }

    override fun toastLong(msg: String) {

        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.toastLong(msg)
        }

        viewCommands.afterApply(command)

    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<BaseMainNavigationView>("toastLong", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.toastLong(msg)
        }
    }

    override fun toastLong(resId: Int) {

        // The resId is stored in a ToastLong1Command, so a replay shows the same long toast.
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.toastLong(resId)
        }

        viewCommands.afterApply(command)

    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<BaseMainNavigationView>("toastLong", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.toastLong(resId)
        }
    }

    override fun showNoInternetConnectionError() {

        // There are no arguments, yet each call still creates a new command. Two calls made while
        // detached therefore queue two commands, and the view shows the error twice when it
        // attaches.
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)

    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<BaseMainNavigationView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {

        // Queued and released like the other alerts. An alert requested while detached still
        // appears once when a view attaches.
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)

    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<BaseMainNavigationView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderNotFoundAlert() {

        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)

    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<BaseMainNavigationView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {

        // The message is captured so the replayed alert shows the same text that was passed in.
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)

    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<BaseMainNavigationView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun openSplashScreenInNewFlow() {

        // Navigation is queued like every other call. A request made while detached opens the
        // screen once when a view attaches, not on every later attach.
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)

    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<BaseMainNavigationView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {

        // orderId is kept as a field of the command and replayed unchanged. For example,
        // openCreateReviewScreen(42) made while detached later calls openCreateReviewScreen(42) on
        // the attached view.
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)

    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<BaseMainNavigationView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    override fun alert(title: String, message: String) {

        // Title and message go into one AlertCommand, so they are always replayed together as one
        // call.
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.alert(title, message)
        }

        viewCommands.afterApply(command)

    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<BaseMainNavigationView>("alert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Same flow as the String overload. Int arguments select this overload, and Alert1Command
     * keeps the pair for replay.
     */
    override fun alert(title: Int, message: Int) {

        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.alert(title, message)
        }

        viewCommands.afterApply(command)

    }

    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<BaseMainNavigationView>("alert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: BaseMainNavigationView) {
            mvpView.alert(title, message)
        }
    }
}
