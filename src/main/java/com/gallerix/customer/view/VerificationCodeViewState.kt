/*
 * Implements VerificationCodeView as a Moxy view state, which a presenter calls in place of the
 * real screen. Each method wraps its arguments in a ViewCommand and hands it to the command queue.
 * It then forwards the call to each attached view, if there is one, and lets the queue finish the
 * command. The strategy class given to each command decides what the queue keeps: the phone number
 * command stays for replay, while every other command is held only until a view has run it.
 * Commands are queued before the view check, so calls made while no view is attached are not lost.
 */
package com.gallerix.customer.view

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Forwards both the VerificationCodeView methods and the BaseView methods it inherits. Each
 * override follows the same four steps, so any new interface method needs a matching override and
 * inner command class here.
 */
class `VerificationCodeView$$State` : MvpViewState<VerificationCodeView>(), VerificationCodeView {
    /**
     * Example: with no view attached, calling setupPhoneNumber("A") and then setupPhoneNumber("B")
     * leaves only the B command queued, because this strategy drops the earlier one. A view that
     * attaches later therefore sees only B.
     */
    override fun setupPhoneNumber(phoneNumber: String) {
        val command = SetupPhoneNumberCommand(phoneNumber)
        // beforeApply must run before the view check so the command is recorded even when nothing
        // is attached. The queue replays it when a view attaches.
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here and skips afterApply, which leaves the
        // command in the queue for the next attach.
        if (hasNotView()) {
            return
        }

        // Calls each attached view directly rather than through command.apply; both paths reach
        // the same view method with the same arguments.
        views.forEach { it.setupPhoneNumber(phoneNumber) }

        // For this strategy afterApply leaves the command in the queue, so the phone number is
        // applied again whenever a view re-attaches.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the phone number so a replayed call uses the same argument. The strategy keeps at most
     * one such command queued.
     */
    inner class SetupPhoneNumberCommand(val phoneNumber:String
        ) :
        ViewCommand<VerificationCodeView>(
            "setupPhoneNumber",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.setupPhoneNumber(phoneNumber)
        }
    }

    override fun showVerificationProgress() {
        val command = ShowVerificationProgressCommand()
        // Queued first, so a progress request made while detached reaches the next attached view
        // once.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showVerificationProgress() }

        // With the once-only strategy, afterApply removes the command from the queue, so it is not
        // shown again on a later attach.
        viewCommands.afterApply(command)
    }

    inner class ShowVerificationProgressCommand() :
        ViewCommand<VerificationCodeView>(
            "showVerificationProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showVerificationProgress()
        }
    }


    /**
     * returnIntent may be null and is passed on unchanged. The command keeps that reference until
     * a view runs it.
     */
    override fun openTermsAndConditionsScreen(session: String, returnIntent: Intent?) {
        val command = OpenTermsAndConditionsScreenCommand(session, returnIntent)
        viewCommands.beforeApply(command)

        // If no view is attached, the navigation waits in the queue and happens on the next attach
        // rather than being dropped.
        if (hasNotView()) {
            return
        }

        views.forEach { it.openTermsAndConditionsScreen(session, returnIntent) }

        viewCommands.afterApply(command)
    }

    inner class OpenTermsAndConditionsScreenCommand(val session:String, val returnIntent:Intent?
        ) :
        ViewCommand<VerificationCodeView>(
            "openTermsAndConditionsScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.openTermsAndConditionsScreen(session, returnIntent)
        }
    }


    override fun returnToScreen(intent: Intent) {
        val command = ReturnToScreenCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.returnToScreen(intent) }

        viewCommands.afterApply(command)
    }

    inner class ReturnToScreenCommand(val intent:Intent
        ) :
        ViewCommand<VerificationCodeView>(
            "returnToScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.returnToScreen(intent)
        }
    }

    /**
     * An SMS code that arrives while the screen is detached is kept and delivered once on
     * reattach.
     */
    override fun onSMSCodeRetrieved(code: String) {
        val command = OnSMSCodeRetrievedCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.onSMSCodeRetrieved(code) }

        viewCommands.afterApply(command)
    }

    inner class OnSMSCodeRetrievedCommand(val code:String) : ViewCommand<VerificationCodeView>("onSMSCodeRetrieved", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.onSMSCodeRetrieved(code)
        }
    }

    /**
     * Carries no arguments. Like the other once-only commands, it runs for the views attached at
     * the time, or for the next view to attach.
     */
    override fun restartApp() {
        val command = RestartAppCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.restartApp() }

        viewCommands.afterApply(command)
    }

    inner class RestartAppCommand() : ViewCommand<VerificationCodeView>("restartApp", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.restartApp()
        }
    }


    /**
     * Follows the same once-only path; the code string is held in the command until it is
     * delivered.
     */
    override fun showTestCode(code: String) {
        val command = ShowTestCodeCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showTestCode(code) }

        viewCommands.afterApply(command)
    }

    inner class ShowTestCodeCommand(val code:String) : ViewCommand<VerificationCodeView>("showTestCode", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showTestCode(code)
        }
    }

    override fun showCodeResent() {
        val command = ShowCodeResentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showCodeResent() }

        viewCommands.afterApply(command)
    }

    inner class ShowCodeResentCommand() : ViewCommand<VerificationCodeView>("showCodeResent", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showCodeResent()
        }
    }

    /**
     * From here on, the overrides cover methods inherited from BaseView. Each one is queued with
     * the once-only strategy.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand() : ViewCommand<VerificationCodeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showProgress()
        }
    }

    /**
     * Overloads get numbered command classes because inner class names must differ, while all
     * three progress commands share the name "showProgress".
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress1Command(val message:String) : ViewCommand<VerificationCodeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * The Int overload carries the message id as given; it is not turned into text here.
     */
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(messageId) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageId:Int) : ViewCommand<VerificationCodeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * Hiding progress is its own once-only command. If showProgress() and then hideProgress() are
     * both called while detached, both run on attach in that order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand() : ViewCommand<VerificationCodeView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.hideProgress()
        }
    }

    /**
     * The text toast and the resource-id toast are separate overloads with separate command
     * classes that share the name "toastShort".
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.toastShort(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(val message:String) : ViewCommand<VerificationCodeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.toastShort(message)
        }
    }

    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.toastShort(messageId) }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageId:Int) : ViewCommand<VerificationCodeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.toastShort(messageId)
        }
    }

    /**
     * Same pattern as toastShort, under the name "toastLong"; the String and Int overloads queue
     * independently.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.toastLong(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message:String) : ViewCommand<VerificationCodeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.toastLong(messageId) }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageId:Int) : ViewCommand<VerificationCodeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.toastLong(messageId)
        }
    }

    /**
     * Error and alert commands take the same path: queued, forwarded if a view is attached, then
     * dropped once run.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNoInternetConnectionError() }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<VerificationCodeView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showOrderAlreadyCreatedAlert() }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<VerificationCodeView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showOrderNotFoundAlert() }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<VerificationCodeView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message is captured in the command, so a delayed delivery shows the text passed at call
     * time.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showOtherDeviceSignedInAlert(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message:String) : ViewCommand<VerificationCodeView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Opening the splash flow is once-only, so re-attaching after it has run does not open the
     * splash screen again.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openSplashScreenInNewFlow() }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<VerificationCodeView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The id is passed through as given; no check is made on its value here.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.openCreateReviewScreen(id) }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val id:Int) : ViewCommand<VerificationCodeView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    /**
     * alert has a String pair overload and an Int pair overload. Both use the name "alert" and
     * each call is delivered once.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.alert(title, message) }

        viewCommands.afterApply(command)
    }

    inner class AlertCommand(val title:String, val message:String) : ViewCommand<VerificationCodeView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.alert(titleId, messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the two Int arguments in call order, title first and then message, and replays them in
     * that order.
     */
    inner class Alert1Command(val titleId:Int, val messageId:Int) : ViewCommand<VerificationCodeView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VerificationCodeView) {
            mvpView.alert(titleId, messageId)
        }
    }


}
