/*
 * Queues every SupportView call made by a presenter and forwards it, so that a screen attached
 * later still receives what it missed. Each method wraps its arguments in an inner command and
 * lets the command's strategy update the saved queue. If any view is attached, it then calls the
 * same method on each view and lets the strategy finish. The state calls use
 * AddToEndSingleStrategy and keep only the latest command per tag. One-shot calls such as
 * progress, toasts, alerts and navigation use OneExecutionStateStrategy and leave the queue once
 * delivered. The methods after hideErrorLoadView are the BaseView ones.
 */
package com.gallerix.tasker.view

import com.gallerix.customer.adapter.ComplaintsAdapter
import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.model.enums.ComplaintType

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "<View>$$State" class name
class `SupportView$$State` : MvpViewState<SupportView>(), SupportView {
    /**
     * Holds the adapter reference itself, so a replayed command hands a re-attached view the very
     * same adapter instance.
     */
    inner class SetupAdapterCommand(val adapter: ComplaintsAdapter) : ViewCommand<SupportView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.setupAdapter(adapter) } }

    /**
     * Order matters here and in every method below. beforeApply runs even with no view attached,
     * because that call stores the command for replay. The early return then skips both delivery
     * and afterApply.
     */
    override fun setupAdapter(adapter: ComplaintsAdapter) {
        val command = SetupAdapterCommand(adapter)
        // Under AddToEndSingleStrategy, beforeApply drops any earlier queued command tagged
        // setupAdapter and appends this one. Calling it twice therefore leaves one entry, holding
        // the second adapter.
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        // Attached views get the call directly here rather than from the queue.
        views.forEach { it.setupAdapter(adapter) }
        viewCommands.afterApply(command)
    }
    /**
     * orderId is passed through as nullable and is not checked here.
     */
    inner class OpenComplaintDetailsCommand(val orderId: Int?, val complaintType: ComplaintType, val complaint: Complaint) : ViewCommand<SupportView>("openComplaintDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.openComplaintDetails(orderId, complaintType, complaint) } }

    override fun openComplaintDetails(orderId: Int?, complaintType: ComplaintType, complaint: Complaint) {
        val command = OpenComplaintDetailsCommand(orderId, complaintType, complaint)
        // With OneExecutionStateStrategy, beforeApply appends the command and afterApply removes
        // it. With no view attached, the return below skips afterApply, so the navigation waits in
        // the queue and fires once on the next attach.
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.openComplaintDetails(orderId, complaintType, complaint) }
        viewCommands.afterApply(command)
    }
    inner class ChangeVisibilityEmptyViewCommand(val visible: Boolean) : ViewCommand<SupportView>("changeVisibilityEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.changeVisibilityEmptyView(visible) } }

    /**
     * The tag is the method name, so the queue keeps a single visibility command. For example,
     * calling true then false while detached replays only false.
     */
    override fun changeVisibilityEmptyView(visible: Boolean) {
        val command = ChangeVisibilityEmptyViewCommand(visible)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.changeVisibilityEmptyView(visible) }
        viewCommands.afterApply(command)
    }
    /**
     * Show and hide use different tags, so both can sit in the queue, and each new call moves its
     * command to the end. For example, show, hide, show leaves the queue as hide then show, which
     * replays as visible.
     */
    inner class ShowErrorLoadViewCommand : ViewCommand<SupportView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.showErrorLoadView() } }

    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showErrorLoadView() }
        viewCommands.afterApply(command)
    }
    inner class HideErrorLoadViewCommand : ViewCommand<SupportView>("hideErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.hideErrorLoadView() } }

    /**
     * A hide while detached still queues a command, so the replay ends hidden if it was the last
     * of the pair to be called.
     */
    override fun hideErrorLoadView() {
        val command = HideErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.hideErrorLoadView() }
        viewCommands.afterApply(command)
    }
    /**
     * The three showProgress overloads share the tag showProgress and differ only by command
     * class. OneExecutionStateStrategy removes by command instance, not by tag, so the shared tag
     * does not merge them.
     */
    inner class ShowProgressCommand : ViewCommand<SupportView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.showProgress() } }

    /**
     * Progress is one-shot: a progress shown while detached is replayed once on attach. It is not
     * restored on later attaches, even if hideProgress has not run.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }
    inner class ShowProgress1Command(val text: String) : ViewCommand<SupportView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.showProgress(text) } }

    /**
     * This overload carries literal text to the view.
     */
    override fun showProgress(text: String) {
        val command = ShowProgress1Command(text)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgress(text) }
        viewCommands.afterApply(command)
    }
    inner class ShowProgress2Command(val textRes: Int) : ViewCommand<SupportView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.showProgress(textRes) } }

    /**
     * textRes is passed on as a resource id; turning it into text is up to the view.
     */
    override fun showProgress(textRes: Int) {
        val command = ShowProgress2Command(textRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showProgress(textRes) }
        viewCommands.afterApply(command)
    }
    inner class HideProgressCommand : ViewCommand<SupportView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.hideProgress() } }

    /**
     * hideProgress is queued separately from showProgress. If both are called while detached, both
     * replay on attach in the order they were called.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }
    inner class ToastShortCommand(val text: String) : ViewCommand<SupportView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.toastShort(text) } }

    /**
     * The String and Int overloads of toastShort share one tag, as do those of toastLong; under
     * this strategy the tag does not affect which queued toast survives.
     */
    override fun toastShort(text: String) {
        val command = ToastShortCommand(text)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.toastShort(text) }
        viewCommands.afterApply(command)
    }
    inner class ToastShort1Command(val textRes: Int) : ViewCommand<SupportView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.toastShort(textRes) } }

    /**
     * Every call makes a new command instance. Three toasts sent while detached therefore all
     * replay, one after another.
     */
    override fun toastShort(textRes: Int) {
        val command = ToastShort1Command(textRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.toastShort(textRes) }
        viewCommands.afterApply(command)
    }
    inner class ToastLongCommand(val text: String) : ViewCommand<SupportView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.toastLong(text) } }

    override fun toastLong(text: String) {
        val command = ToastLongCommand(text)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.toastLong(text) }
        viewCommands.afterApply(command)
    }
    inner class ToastLong1Command(val textRes: Int) : ViewCommand<SupportView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.toastLong(textRes) } }

    override fun toastLong(textRes: Int) {
        val command = ToastLong1Command(textRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.toastLong(textRes) }
        viewCommands.afterApply(command)
    }
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SupportView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.showNoInternetConnectionError() } }

    /**
     * This alert takes no arguments, yet each call still queues a separate instance, so repeated
     * calls made while detached replay repeatedly.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showNoInternetConnectionError() }
        viewCommands.afterApply(command)
    }
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<SupportView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.showOrderAlreadyCreatedAlert() } }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showOrderAlreadyCreatedAlert() }
        viewCommands.afterApply(command)
    }
    inner class ShowOrderNotFoundAlertCommand : ViewCommand<SupportView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.showOrderNotFoundAlert() } }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showOrderNotFoundAlert() }
        viewCommands.afterApply(command)
    }
    inner class ShowOtherDeviceSignedInAlertCommand(val device: String) : ViewCommand<SupportView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.showOtherDeviceSignedInAlert(device) } }

    /**
     * The device string reaches each attached view unchanged.
     */
    override fun showOtherDeviceSignedInAlert(device: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(device)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.showOtherDeviceSignedInAlert(device) }
        viewCommands.afterApply(command)
    }
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SupportView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.openSplashScreenInNewFlow() } }

    /**
     * Because the command is removed once it has been delivered, re-attaching the screen
     * afterwards does not start the new flow again.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.openSplashScreenInNewFlow() }
        viewCommands.afterApply(command)
    }
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<SupportView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.openCreateReviewScreen(orderId) } }

    /**
     * Unlike in openComplaintDetails, orderId is non-null here.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.openCreateReviewScreen(orderId) }
        viewCommands.afterApply(command)
    }
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<SupportView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.alert(title, message) } }

    /**
     * Title and message are literal text. The resource-id overload below shares the tag alert.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach { it.alert(title, message) }
        viewCommands.afterApply(command)
    }
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) : ViewCommand<SupportView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SupportView) { mvpView.alert(titleRes, messageRes) } }

    /**
     * titleRes and messageRes are resource ids, passed on unresolved.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        // Each attached view receives the alert before afterApply removes the command from the
        // queue.
        views.forEach { it.alert(titleRes, messageRes) }
        viewCommands.afterApply(command)
    }
}
