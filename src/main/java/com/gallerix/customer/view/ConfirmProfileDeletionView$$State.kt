/*
 * Records every call on the profile deletion confirmation screen as a command object and forwards
 * it to each attached view, so a view that attaches later can replay what it missed. Each public
 * method follows one order: build the command, let viewCommands.beforeApply update the queue,
 * return if no view is attached, call every attached view, then run viewCommands.afterApply.
 * AddToEndSingleStrategy commands keep only the newest instance of their class, which is how the
 * phone number and the verification mode survive a recreated view. OneExecutionStateStrategy
 * commands leave the queue after one delivery, and each inner command's apply repeats the call on
 * a single view during replay.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by the view's name plus the "$$State" suffix.
class `ConfirmProfileDeletionView$$State` : MvpViewState<ConfirmProfileDeletionView>(), ConfirmProfileDeletionView {

    /**
     * The number is captured here, so a replay hands a new view the value from this call; since
     * the strategy replaces by command class, setPhoneNumber("a") then setPhoneNumber("b") leaves
     * only the "b" command queued.
     */
    inner class SetPhoneNumberCommand internal constructor(val number: String) : ViewCommand<ConfirmProfileDeletionView>("setPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            // Runs once per view during replay; views already attached when setPhoneNumber ran get
            // the direct call in the method below instead.
            view.setPhoneNumber(number)
        }
    }

    override fun setPhoneNumber(number: String) {
        val command = SetPhoneNumberCommand(number)
        // beforeApply runs before the view check so the command is queued even with no view
        // attached; without it a later view would never receive the number.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, before afterApply, and the queued command
        // waits for the next view.
        if (hasNotView()) return

        views.forEach { view -> view.setPhoneNumber(number) }

        // For AddToEndSingleStrategy afterApply leaves the queue as is, so the command stays as
        // the saved number until the next setPhoneNumber call.
        viewCommands.afterApply(command)
    }

    /**
     * Enter and exit are different command classes, so each replaces only its own earlier instance
     * and their queue order decides the replayed mode: enter, exit, enter drops the first enter
     * and leaves exit then enter, so a new view ends in verification mode.
     */
    inner class EnterVerificationModeCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("enterVerificationMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.enterVerificationMode()
        }
    }

    override fun enterVerificationMode() {
        // A fresh command per call; the strategy removes any older enter command and appends this
        // one after any queued exit command.
        val command = EnterVerificationModeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.enterVerificationMode() }

        viewCommands.afterApply(command)
    }

    /**
     * After enter then exit the queue holds enter followed by exit, so a replay enters and then
     * leaves verification mode.
     */
    inner class ExitVerificationModeCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("exitVerificationMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.exitVerificationMode()
        }
    }

    override fun exitVerificationMode() {
        val command = ExitVerificationModeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.exitVerificationMode() }

        viewCommands.afterApply(command)
    }

    /**
     * One-time delivery: beforeApply adds the command and afterApply removes it once views have
     * it, so the completion reaches a screen once; called while detached, it stays queued and runs
     * when a view next attaches.
     */
    inner class AccountDeletionCompletedCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("accountDeletionCompleted", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.accountDeletionCompleted()
        }
    }

    override fun accountDeletionCompleted() {
        val command = AccountDeletionCompletedCommand()
        viewCommands.beforeApply(command)

        // Returning before afterApply is what keeps the completion queued while no view is
        // attached.
        if (hasNotView()) return

        views.forEach { view -> view.accountDeletionCompleted() }

        viewCommands.afterApply(command)
    }

    /**
     * Also one-time; if completion and return are both called while detached, both are queued and
     * replay in call order.
     */
    inner class ReturnToLoginPageCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("returnToLoginPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.returnToLoginPage()
        }
    }

    override fun returnToLoginPage() {
        val command = ReturnToLoginPageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view receives the call; afterApply then drops the command, so views
        // attaching afterwards do not go back to the login page again.
        views.forEach { view -> view.returnToLoginPage() }

        viewCommands.afterApply(command)
    }

    /**
     * The tag "showProgress" is shared by the three progress commands; here the class, not the
     * tag, tells them apart.
     */
    inner class ShowProgressCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the text; the suffix 1 only separates this overload from the other two progress
     * commands.
     */
    inner class ShowProgress1Command internal constructor(val message: String) : ViewCommand<ConfirmProfileDeletionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries an int resource id that the view receives unchanged.
     */
    inner class ShowProgress2Command internal constructor(val messageRes: Int) : ViewCommand<ConfirmProfileDeletionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.showProgress(messageRes)
        }
    }

    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * A separate class from the progress commands, so neither replaces the other: showProgress
     * then hideProgress while detached queues both, and a new view runs show and then hide in that
     * order.
     */
    inner class HideProgressCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideProgress() }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand internal constructor(val message: String) : ViewCommand<ConfirmProfileDeletionView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.toastShort(message)
        }
    }

    /**
     * A toast asked for while detached is shown once on the next attach, not on every later
     * recreation.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.toastShort(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command internal constructor(val messageRes: Int) : ViewCommand<ConfirmProfileDeletionView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.toastShort(messageRes)
        }
    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.toastShort(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Long toast with text; the tag "toastLong" is shared with ToastLong1Command.
     */
    inner class ToastLongCommand internal constructor(val message: String) : ViewCommand<ConfirmProfileDeletionView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.toastLong(message)
        }
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.toastLong(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command internal constructor(val messageRes: Int) : ViewCommand<ConfirmProfileDeletionView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.toastLong(messageRes)
        }
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.toastLong(messageRes) }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.showNoInternetConnectionError()
        }
    }

    /**
     * A connection error raised with no view attached is shown once when a view attaches.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showNoInternetConnectionError() }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet each call creates its own command, so two calls while detached
     * replay two alerts.
     */
    inner class ShowOrderAlreadyCreatedAlertCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOrderAlreadyCreatedAlert() }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOrderNotFoundAlert() }

        viewCommands.afterApply(command)
    }

    /**
     * The message is stored in the command, so the replayed alert shows the text from the original
     * call.
     */
    inner class ShowOtherDeviceSignedInAlertCommand internal constructor(val message: String) : ViewCommand<ConfirmProfileDeletionView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOtherDeviceSignedInAlert(message) }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand internal constructor() : ViewCommand<ConfirmProfileDeletionView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openSplashScreenInNewFlow() }

        viewCommands.afterApply(command)
    }

    /**
     * The order id is captured at call time and passed unchanged on replay.
     */
    inner class OpenCreateReviewScreenCommand internal constructor(val orderId: Int) : ViewCommand<ConfirmProfileDeletionView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openCreateReviewScreen(orderId) }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "alert" tag with Alert1Command; this one stores title and message as text.
     */
    inner class AlertCommand internal constructor(val title: String, val message: String) : ViewCommand<ConfirmProfileDeletionView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.alert(title, message) }

        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are int resource ids, passed in title, message order.
     */
    inner class Alert1Command internal constructor(val titleRes: Int, val messageRes: Int) : ViewCommand<ConfirmProfileDeletionView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ConfirmProfileDeletionView) {
            view.alert(titleRes, messageRes)
        }
    }

    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.alert(titleRes, messageRes) }

        // As in every method here, afterApply runs only after the views were called, which for
        // this one-time command is where it leaves the queue.
        viewCommands.afterApply(command)
    }
}
