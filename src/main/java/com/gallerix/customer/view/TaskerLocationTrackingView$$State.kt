/*
 * Each call becomes a command object that goes through viewCommands.beforeApply, is then made
 * directly on every attached view, and finally goes through afterApply. With no view attached, the
 * method stops after beforeApply and the command waits for the next view. What the queue holds
 * depends on each command's strategy. The three setup calls use AddToEndSingleStrategy, so the
 * latest of each stays queued even after delivery. The other eighteen use
 * OneExecutionStateStrategy and are dropped once applied. Each command class stores its arguments
 * and hands them unchanged to the view on replay.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.data.OrderFull
import com.google.android.gms.maps.model.LatLng

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each TaskerLocationTrackingView call as a command for views that attach later and forwards it to the
 * attached ones; the strategy of each command decides what stays queued.
 */
class `TaskerLocationTrackingView$$State` : MvpViewState<TaskerLocationTrackingView>(), TaskerLocationTrackingView {
    /**
     * Every method in this class takes the same four steps in the same order: build the command,
     * let its strategy place it in the queue, call each attached view, then let the strategy react
     * to the delivery.
     */
    override fun setupOrderInfo(order: OrderFull) {
        val command = SetupOrderInfoCommand(order)
        // Under AddToEndSingleStrategy this removes any queued SetupOrderInfoCommand and appends
        // the new one, so at most one order card waits in the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupOrderInfo(order)
        }
        // AddToEndSingleStrategy keeps the command after delivery, so a view attaching later still
        // receives the order card.
        viewCommands.afterApply(command)
    }
    /**
     * AddToEndSingleStrategy finds the earlier entry to replace by command class, not by the
     * "setupOrderInfo" tag given here.
     */
    inner class SetupOrderInfoCommand(val order: OrderFull) : ViewCommand<TaskerLocationTrackingView>("setupOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.setupOrderInfo(order)
        }
    }
    /**
     * Called with url A and then url B, the queue ends up holding only the B command, so a view
     * attaching later loads just the second image.
     */
    override fun setupTaskerMarkerImage(url: String, gender: String) {
        val command = SetupTaskerMarkerImageCommand(url, gender)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupTaskerMarkerImage(url, gender)
        }
        viewCommands.afterApply(command)
    }
    /**
     * url and gender live in one command, so a newer call replaces both values together.
     */
    inner class SetupTaskerMarkerImageCommand(val url: String, val gender: String) : ViewCommand<TaskerLocationTrackingView>("setupTaskerMarkerImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.setupTaskerMarkerImage(url, gender)
        }
    }
    /**
     * Replacement also moves the entry to the end: setupOrderInfo, setupLocation(p1),
     * setupOrderInfo leave the queue as [p1, order], and a further setupLocation(p2) makes it
     * [order, p2], which is the order a new view receives them in.
     */
    override fun setupLocation(latLng: LatLng) {
        val command = SetupLocationCommand(latLng)
        // Each position update removes the previous SetupLocationCommand, so after a hundred
        // updates the queue still holds one, with the latest LatLng.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupLocation(latLng)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Because this command stays queued after delivery, a view attaching later can place the pin
     * at the last known position without waiting for a new update.
     */
    inner class SetupLocationCommand(val latLng: LatLng) : ViewCommand<TaskerLocationTrackingView>("setupLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.setupLocation(latLng)
        }
    }
    /**
     * taskerAvatar is the only nullable argument in this class; a null is stored and passed on as
     * it is.
     */
    override fun openChatWithTasker(orderId: Int, chatId: String, taskerName: String, taskerAvatar: String?) {
        val command = OpenChatWithTaskerCommand(orderId, chatId, taskerName, taskerAvatar)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openChatWithTasker(orderId, chatId, taskerName, taskerAvatar)
        }
        // Under OneExecutionStateStrategy afterApply takes the command out of the queue, so the
        // chat opens once for the views attached now and not again for a later one.
        viewCommands.afterApply(command)
    }
    /**
     * Called while no view is attached, the command waits in the queue, opens the chat when a view
     * attaches, and then leaves the queue after that one application.
     */
    inner class OpenChatWithTaskerCommand(val orderId: Int, val chatId: String, val taskerName: String, val taskerAvatar: String?) : ViewCommand<TaskerLocationTrackingView>("openChatWithTasker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.openChatWithTasker(orderId, chatId, taskerName, taskerAvatar)
        }
    }
    override fun showCannotReceiveTaskerLocationError() {
        val command = ShowCannotReceiveTaskerLocationErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCannotReceiveTaskerLocationError()
        }
        viewCommands.afterApply(command)
    }
    /**
     * The command has no arguments, yet each call makes a new instance; two calls while detached
     * queue two entries and the error shows twice on attach.
     */
    inner class ShowCannotReceiveTaskerLocationErrorCommand : ViewCommand<TaskerLocationTrackingView>("showCannotReceiveTaskerLocationError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.showCannotReceiveTaskerLocationError()
        }
    }
    /**
     * Worked example: showProgress() then hideProgress() while detached queue both in that order,
     * so the next view shows progress and then hides it, and both entries leave the queue.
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
        // The one-shot strategy removes the entry here, so nothing in this class records whether
        // progress is still showing.
        viewCommands.afterApply(command)
    }
    inner class ShowProgressCommand : ViewCommand<TaskerLocationTrackingView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.showProgress()
        }
    }
    /**
     * message is held in the command, so a replay shows the text passed at this call.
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
    inner class ShowProgress1Command(val message: String) : ViewCommand<TaskerLocationTrackingView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.showProgress(message)
        }
    }
    /**
     * textResId is carried as a plain Int; this class neither resolves nor checks it.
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
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<TaskerLocationTrackingView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.showProgress(textResId)
        }
    }
    /**
     * A hide issued while detached queues behind any earlier show, so the next view receives them
     * in call order.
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
    inner class HideProgressCommand : ViewCommand<TaskerLocationTrackingView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.hideProgress()
        }
    }
    /**
     * toastShort(String) and toastShort(Int) build different command classes but take the same
     * path through the queue.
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
    inner class ToastShortCommand(val msg: String) : ViewCommand<TaskerLocationTrackingView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.toastShort(msg)
        }
    }
    /**
     * resId reaches the view as the same Int; a value naming no resource is not caught here.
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
    inner class ToastShort1Command(val resId: Int) : ViewCommand<TaskerLocationTrackingView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.toastShort(resId)
        }
    }
    /**
     * Each toast call while detached adds its own entry: three calls queue three toasts, shown one
     * after another when a view attaches.
     */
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
    inner class ToastLongCommand(val msg: String) : ViewCommand<TaskerLocationTrackingView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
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
    inner class ToastLong1Command(val resId: Int) : ViewCommand<TaskerLocationTrackingView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.toastLong(resId)
        }
    }
    /**
     * Delivered once: at once to attached views, otherwise to the next view that attaches.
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
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<TaskerLocationTrackingView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.showNoInternetConnectionError()
        }
    }
    /**
     * Two calls while detached queue two entries, since the one-shot strategy neither merges nor
     * replaces commands.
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
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<TaskerLocationTrackingView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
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
    inner class ShowOrderNotFoundAlertCommand : ViewCommand<TaskerLocationTrackingView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.showOrderNotFoundAlert()
        }
    }
    /**
     * message is stored in the command, so a delayed delivery shows the text from this call.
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
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<TaskerLocationTrackingView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }
    /**
     * Once delivered the entry is gone, so a view attached afterwards is not sent into the splash
     * flow again.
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
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<TaskerLocationTrackingView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }
    /**
     * With several views attached, each one is asked to open the review for this orderId.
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
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<TaskerLocationTrackingView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }
    /**
     * The tag "alert" is shared with the Int overload, but OneExecutionStateStrategy removes only
     * the exact command applied, so the tag plays no part in what is kept.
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
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<TaskerLocationTrackingView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.alert(title, message)
        }
    }
    /**
     * title and message here are resource ids passed on as Int values; they are not resolved in
     * this class.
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
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<TaskerLocationTrackingView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TaskerLocationTrackingView) {
            mvpView.alert(title, message)
        }
    }
}
