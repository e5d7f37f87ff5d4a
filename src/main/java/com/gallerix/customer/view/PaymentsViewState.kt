/*
 * Keeps Moxy's command queue for the payments screen and forwards each view call to every attached
 * view. Each method wraps its arguments in an inner command object and hands it to
 * viewCommands.beforeApply, where the command's strategy places it in the queue. If views are
 * attached, the method then calls the same method on each one and lets afterApply update the
 * queue. When no view is attached, the method returns right after queuing, and that queue is what
 * a later-attaching view receives. Screen-state commands use AddToEndSingleStrategy, while
 * dialogs, toasts, progress and navigation use OneExecutionStateStrategy.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.EditPaymentAdapter
import com.gallerix.customer.adapter.PaymentsAdapter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements PaymentsView itself, so callers can use this state object in place of the screen;
 * views holds the attached screens and viewCommands the queue, both inherited from MvpViewState.
 */
class `PaymentsView$$State`: MvpViewState<PaymentsView>(),
    PaymentsView {
    /**
     * Example: with no view attached, setProgressVisibility(true) followed by
     * setProgressVisibility(false) leaves only the false command queued, because
     * AddToEndSingleStrategy drops the earlier command of the same class, so a view attaching
     * later sees just false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // beforeApply comes first so the command is recorded even when nobody is listening and the
        // call is not lost while the screen is detached.
        viewCommands.beforeApply(command)
        // With no attached view, return before afterApply, leaving the command queued for the next
        // view that attaches.
        if(hasNotView()) return
        // Each attached view receives the call, so a screen shown twice stays in step.
        for (view in views)  view.setProgressVisibility(isVisible)
        // afterApply lets the strategy react to delivery; under AddToEndSingleStrategy the command
        // stays queued so it can be replayed.
        viewCommands.afterApply(command)
    }
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.setErrorVisibility(isVisible)
        viewCommands.afterApply(command)
    }
    override fun hideSwipeToRefresh() {
        val command = HideSwipeToRefreshCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.hideSwipeToRefresh()
        viewCommands.afterApply(command)
    }
    /**
     * This overload and the EditPaymentAdapter overload use separate command classes, so both can
     * sit in the queue together. Example: setAdapter(PaymentsAdapter) then
     * setAdapter(EditPaymentAdapter) queues both, and replay applies them in that order, so the
     * edit adapter is set last.
     */
    override fun setAdapter(adapter: PaymentsAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.setAdapter(adapter)
        viewCommands.afterApply(command)
    }
    /**
     * Kotlin picks between the two setAdapter overloads from the static type of the argument, so
     * callers holding a common supertype must cast first.
     */
    override fun setAdapter(adapter: EditPaymentAdapter) {
        val command = SetAdapter1Command(adapter)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.setAdapter(adapter)
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, beforeApply appends the command and afterApply removes it
     * once delivered, so a dialog shown to a live view is not shown again after re-creation, while
     * one issued with no view waits and runs once on attach.
     */
    override fun showSuccessCreateCardDialog(){
        val command = ShowSuccessCreateCardDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showSuccessCreateCardDialog()
        viewCommands.afterApply(command)
    }
    override fun showErrorCreateCardDialog() {
        val command = ShowErrorCreateCardDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showErrorCreateCardDialog()
        viewCommands.afterApply(command)
    }
    override fun showDeleteCardAlert(cardId: Int){
        val command = ShowDeleteCardAlertCommand(cardId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showDeleteCardAlert(cardId)
        viewCommands.afterApply(command)
    }
    override fun showInvalidCardSelectAlert(){
        val command = ShowInvalidCardSelectAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showInvalidCardSelectAlert()
        viewCommands.afterApply(command)
    }
    /**
     * showEmptyCardView is one-shot, so unlike setErrorVisibility its last value is not restored
     * to a view that attaches after it was delivered.
     */
    override fun showEmptyCardView(isVisible: Boolean) {
        val command = ShowEmptyCardViewCommand(isVisible)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showEmptyCardView(isVisible)
        viewCommands.afterApply(command)
    }
    override fun openCreateCardScreen() {
        val command = OpenCreateCardScreenCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.openCreateCardScreen()
        viewCommands.afterApply(command)
    }
    /**
     * An override cannot restate a default, so a call without orderId still gets 0 from
     * PaymentsView, and CloseCommand stores that 0 like any other id.
     */
    override fun close(orderId: Int) {
        val command = CloseCommand(orderId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.close(orderId)
        viewCommands.afterApply(command)
    }

    /**
     * The methods from here down implement the members PaymentsView takes from BaseView; every one
     * of them is queued as a one-shot command.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showProgress()
        viewCommands.afterApply(command)
    }
    /**
     * The String and Int overloads map to ShowProgress1Command and ShowProgress2Command, which
     * share the showProgress tag with ShowProgressCommand but are distinct classes carrying their
     * own argument.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showProgress(message)
        viewCommands.afterApply(command)
    }
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showProgress(messageId)
        viewCommands.afterApply(command)
    }
    /**
     * hideProgress is one-shot too, so if showProgress and hideProgress both arrive while
     * detached, both stay queued and run in call order on attach, leaving progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }
    /**
     * Each toast overload gets its own command class, so a String toast and an Int toast issued
     * while detached are both delivered later.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.toastShort(message)
        viewCommands.afterApply(command)
    }
    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.toastShort(messageId)
        viewCommands.afterApply(command)
    }
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.toastLong(message)
        viewCommands.afterApply(command)
    }
    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.toastLong(messageId)
        viewCommands.afterApply(command)
    }
    /**
     * The alert and navigation calls below follow the same one-shot pattern, so each reaches a
     * view once, either immediately or on the next attach.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()
        viewCommands.afterApply(command)
    }
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showOrderAlreadyCreatedAlert()
        viewCommands.afterApply(command)
    }
    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showOrderNotFoundAlert()
        viewCommands.afterApply(command)
    }
    /**
     * message is captured in the command so a delayed delivery shows the text passed at call time.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.showOtherDeviceSignedInAlert(message)
        viewCommands.afterApply(command)
    }
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()
        viewCommands.afterApply(command)
    }
    /**
     * orderId travels unchanged into OpenCreateReviewScreenCommand, so a replayed navigation opens
     * the same order.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)
        viewCommands.afterApply(command)
    }
    /**
     * The String pair and the Int pair overloads become AlertCommand and Alert1Command, both
     * tagged "alert" and both one-shot.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.alert(title, message)
        viewCommands.afterApply(command)
    }
    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        for (view in views) view.alert(titleId, messageId)
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command captures the call's arguments in vals, and apply repeats the same call on
     * a given view; the string is the command's tag and the class argument selects the strategy
     * consulted by beforeApply and afterApply.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<PaymentsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    inner class SetErrorVisibilityCommand(val isVisible:Boolean ) :
        ViewCommand<PaymentsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    inner class HideSwipeToRefreshCommand: ViewCommand<PaymentsView>("hideSwipeToRefresh", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.hideSwipeToRefresh()
        }
    }
    /**
     * The command holds a reference to the adapter for as long as it stays queued, which under
     * AddToEndSingleStrategy is until another SetAdapterCommand replaces it.
     */
    inner class SetAdapterCommand(val adapter: PaymentsAdapter) :
        ViewCommand<PaymentsView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.setAdapter(adapter)
        }

    }
    /**
     * It shares the "setAdapter" tag with SetAdapterCommand, but AddToEndSingleStrategy matches on
     * command class, so the two never replace each other.
     */
    inner class SetAdapter1Command(val adapter: EditPaymentAdapter) :
        ViewCommand<PaymentsView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.setAdapter(adapter)
        }
    }
    inner class ShowSuccessCreateCardDialogCommand(): ViewCommand<PaymentsView>("showSuccessCreateCardDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.showSuccessCreateCardDialog()
        }
    }
    inner class ShowErrorCreateCardDialogCommand():ViewCommand<PaymentsView>("showErrorCreateCardDialog", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.showErrorCreateCardDialog()
        }
    }
    /**
     * cardId is stored so a delivery delayed until attach still names the card chosen when the
     * alert was requested.
     */
    inner class ShowDeleteCardAlertCommand(val cardId: Int): ViewCommand<PaymentsView>("showDeleteCardAlert", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.showDeleteCardAlert(cardId)
        }
    }
    inner class ShowInvalidCardSelectAlertCommand(): ViewCommand<PaymentsView>("showInvalidCardSelectAlert", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.showInvalidCardSelectAlert()
        }
    }
    inner class ShowEmptyCardViewCommand(val isVisible: Boolean): ViewCommand<PaymentsView>("showEmptyCardView", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.showEmptyCardView(isVisible)
        }
    }
    inner class OpenCreateCardScreenCommand(): ViewCommand<PaymentsView>("openCreateCardScreen", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.openCreateCardScreen()
        }
    }
    /**
     * orderId is stored as given, including the 0 that callers get by default.
     */
    inner class CloseCommand(val orderId: Int): ViewCommand<PaymentsView>("close", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.close(orderId)
        }
    }
    /**
     * ShowProgressCommand takes no arguments; its tag matches the other two showProgress commands,
     * and each class is queued independently.
     */
    inner class ShowProgressCommand() :
        ViewCommand<PaymentsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.showProgress()
        }
    }
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<PaymentsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.showProgress(message)
        }
    }
    inner class ShowProgress2Command(val messageId: Int) :
        ViewCommand<PaymentsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.showProgress(messageId)
        }
    }
    inner class HideProgressCommand() :
        ViewCommand<PaymentsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.hideProgress()
        }
    }
    /**
     * The message is kept in the command until a view receives it, at which point the one-shot
     * strategy drops it.
     */
    inner class ToastShortCommand(val message: String) :
        ViewCommand<PaymentsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.toastShort(message)
        }
    }
    inner class ToastShort1Command(val messageId: Int) :
        ViewCommand<PaymentsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.toastShort(messageId)
        }
    }
    inner class ToastLongCommand(val message: String) :
        ViewCommand<PaymentsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.toastLong(message)
        }
    }
    inner class ToastLong1Command(val messageId: Int) :
        ViewCommand<PaymentsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.toastLong(messageId)
        }
    }
    inner class ShowNoInternetConnectionErrorCommand() :
        ViewCommand<PaymentsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.showNoInternetConnectionError()
        }
    }
    inner class ShowOrderAlreadyCreatedAlertCommand(): ViewCommand<PaymentsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }
    inner class ShowOrderNotFoundAlertCommand(): ViewCommand<PaymentsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String): ViewCommand<PaymentsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }
    inner class OpenSplashScreenInNewFlowCommand(): ViewCommand<PaymentsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }
    inner class OpenCreateReviewScreenCommand(val orderId: Int): ViewCommand<PaymentsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java){
        override fun apply(mvpView: PaymentsView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }
    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<PaymentsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.alert(title, message)
        }
    }
    /**
     * The Int title and message are passed through as given to the view's alert overload; nothing
     * here resolves or checks them.
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int) :
        ViewCommand<PaymentsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentsView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
