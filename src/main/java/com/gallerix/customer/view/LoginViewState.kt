/*
 * Implements LoginView as a Moxy view state that stands between the presenter and any attached
 * views. Each override wraps its arguments in a ViewCommand and gives it to
 * viewCommands.beforeApply. It returns if no view is attached; otherwise it calls the method on
 * every view in views and ends with viewCommands.afterApply. The strategy class named in each
 * command decides what stays queued: AddToEndSingleStrategy keeps the newest command of that
 * class, and OneExecutionStateStrategy drops a command once it has run. A view receives the queued
 * commands when it attaches, so calls made while no view is attached are delivered late rather
 * than lost.
 */
package com.gallerix.customer.view

import android.content.Intent
import com.gallerix.customer.model.data.TempProfile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Besides the LoginView methods, it overrides the progress, toast, alert and navigation calls that
 * LoginView inherits from BaseView, all with the one-shot strategy.
 */
class `LoginView$$State`: MvpViewState<LoginView>(), LoginView {

    /**
     * Stores the flag so the call can be replayed later, and apply only forwards it.
     * AddToEndSingleStrategy compares command classes, so queuing a new one removes the older
     * copy.
     */
    inner class SetupSkipVisibilityCommand(val visible: Boolean)
        : ViewCommand<LoginView>("setupSkipVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.setupSkipVisibility(visible)
        }
    }

    /**
     * Example: setupSkipVisibility(true) and then setupSkipVisibility(false) while no view is
     * attached leave only the false command queued, so a view attaching afterwards gets one call
     * with false.
     */
    override fun setupSkipVisibility(visible: Boolean) {
        val command = SetupSkipVisibilityCommand(visible)
        // Runs before the no-view check; otherwise a call made while detached would never be
        // queued and a later view would not see it.
        viewCommands.beforeApply(command)

        // The early return keeps the command queued as beforeApply left it and skips afterApply,
        // since nothing has run yet.
        if (hasNotView()) {
            return
        }

        // Calls each view directly with the same argument instead of going through command.apply,
        // with the same effect.
        for (view in views) {
            view.setupSkipVisibility(visible)
        }

        // AddToEndSingleStrategy leaves the command queued here, so the current visibility is
        // restored when the view is recreated.
        viewCommands.afterApply(command)
    }

    inner class SetBackButtonVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<LoginView>("setBackButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.setBackButtonVisibility(isVisible)
        }
    }

    /**
     * Follows the setupSkipVisibility flow, so only the newest back-button state survives for
     * views that attach later.
     */
    override fun setBackButtonVisibility(isVisible: Boolean) {
        val command = SetBackButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBackButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps both arguments together. A later call replaces this one in the queue even when only
     * withFocus differs, since the strategy compares command classes.
     */
    inner class SetupPhoneNumberErrorCommand(val error: String, val withFocus: Boolean)
        : ViewCommand<LoginView>("setupPhoneNumberError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.setupPhoneNumberError(error, withFocus)
        }
    }

    /**
     * On attach, the last queued error is re-delivered with the error text and withFocus value
     * exactly as given here.
     */
    override fun setupPhoneNumberError(error: String, withFocus: Boolean) {
        val command = SetupPhoneNumberErrorCommand(error, withFocus)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupPhoneNumberError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A separate class from SetupPhoneNumberErrorCommand, so a password error and a phone-number
     * error can both stay queued at once.
     */
    inner class SetupPasswordErrorCommand(val error: String, val withFocus: Boolean)
        : ViewCommand<LoginView>("setupPasswordError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.setupPasswordError(error, withFocus)
        }
    }

    /**
     * Same order of steps as setupPhoneNumberError; the last password error given is the one a
     * newly attached view receives.
     */
    override fun setupPasswordError(error: String, withFocus: Boolean) {
        val command = SetupPasswordErrorCommand(error, withFocus)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupPasswordError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has no fields, so each instance carries only the call itself; it stays queued until it has
     * run once and is then removed.
     */
    inner class ShowLoginProgressCommand
        : ViewCommand<LoginView>("showLoginProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showLoginProgress()
        }
    }

    /**
     * If no view is attached, the command waits in the queue and runs when a view attaches, then
     * is removed, so it never runs twice.
     */
    override fun showLoginProgress() {
        val command = ShowLoginProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoginProgress()
        }

        // OneExecutionStateStrategy removes the command here, so a view attaching after this point
        // does not get it.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list passed in without copying it, so a replayed call sees whatever the list
     * contains when it is replayed.
     */
    inner class ShowLoginErrorsCommand(val errors: List<String>)
        : ViewCommand<LoginView>("showLoginErrors", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showLoginErrors(errors)
        }
    }

    /**
     * An empty list is forwarded unchanged; nothing here checks its size or contents.
     */
    override fun showLoginErrors(errors: List<String>) {
        val command = ShowLoginErrorsCommand(errors)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoginErrors(errors)
        }

        viewCommands.afterApply(command)
    }

    inner class TryToLoginViaGoogleCommand
        : ViewCommand<LoginView>("tryToLoginViaGoogle", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.tryToLoginViaGoogle()
        }
    }

    /**
     * A sign-in requested while detached starts when the next view attaches, and only that once.
     */
    override fun tryToLoginViaGoogle() {
        val command = TryToLoginViaGoogleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.tryToLoginViaGoogle()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Captures both the profile and the return intent, so a delayed replay navigates with the
     * values of the original call.
     */
    inner class OpenAccountCreationScreenCommand(val profile: TempProfile, val returnIntent: Intent)
        : ViewCommand<LoginView>("openAccountCreationScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.openAccountCreationScreen(profile, returnIntent)
        }
    }

    /**
     * Because this command is one-shot, a view created again after this navigation does not open
     * account creation a second time.
     */
    override fun openAccountCreationScreen(profile: TempProfile, returnIntent: Intent) {
        val command = OpenAccountCreationScreenCommand(profile, returnIntent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openAccountCreationScreen(profile, returnIntent)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenRestorePasswordScreenCommand
        : ViewCommand<LoginView>("openRestorePasswordScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.openRestorePasswordScreen()
        }
    }

    /**
     * Same flow as the other one-shot commands; with several views attached, each one receives the
     * call.
     */
    override fun openRestorePasswordScreen() {
        val command = OpenRestorePasswordScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openRestorePasswordScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class ReturnToScreenCommand(val intent: Intent)
        : ViewCommand<LoginView>("returnToScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.returnToScreen(intent)
        }
    }

    /**
     * The intent is passed through untouched, and its contents are up to the caller.
     */
    override fun returnToScreen(intent: Intent) {
        val command = ReturnToScreenCommand(intent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.returnToScreen(intent)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenPhoneInfoDialogCommand
        : ViewCommand<LoginView>("openPhoneInfoDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.openPhoneInfoDialog()
        }
    }

    /**
     * Queued calls replay in the order they were made, so the dialog opens after any earlier
     * queued command.
     */
    override fun openPhoneInfoDialog() {
        val command = OpenPhoneInfoDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openPhoneInfoDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This class, ShowProgress1Command and ShowProgress2Command share the tag showProgress but are
     * distinct classes, one per overload.
     */
    inner class ShowProgressCommand
        : ViewCommand<LoginView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showProgress()
        }
    }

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

    inner class ShowProgress1Command(val message: String)
        : ViewCommand<LoginView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * The overload with text goes through ShowProgress1Command so the replayed call reaches the
     * same overload.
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

    inner class ShowProgress2Command(val messageRes: Int)
        : ViewCommand<LoginView>("showProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showProgress(messageRes)
        }
    }

    /**
     * messageRes is stored as a plain Int and handed on as is; no lookup happens here.
     */
    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand
        : ViewCommand<LoginView>("hideProgress", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Example: showProgress() then hideProgress() while detached queue both; on attach they run in
     * that order, so the view ends with progress hidden.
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

    inner class ToastShortCommand(val message: String)
        : ViewCommand<LoginView>("toastShort", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * toastShort and toastLong each have a text overload and an Int overload, each with its own
     * command class carrying that one argument.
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

    inner class ToastShort1Command(val messageRes: Int)
        : ViewCommand<LoginView>("toastShort", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.toastShort(messageRes)
        }
    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String)
        : ViewCommand<LoginView>("toastLong", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.toastLong(message)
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

    inner class ToastLong1Command(val messageRes: Int)
        : ViewCommand<LoginView>("toastLong", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.toastLong(messageRes)
        }
    }

    /**
     * Like every toast here, a call made while detached shows once on the next attached view and
     * is then dropped.
     */
    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand
        : ViewCommand<LoginView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    /**
     * Takes no arguments. Repeated calls while detached each queue their own command, so each is
     * shown on attach.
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

    inner class ShowOrderAlreadyCreatedAlertCommand
        : ViewCommand<LoginView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showOrderAlreadyCreatedAlert()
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

    inner class ShowOrderNotFoundAlertCommand
        : ViewCommand<LoginView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showOrderNotFoundAlert()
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

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String)
        : ViewCommand<LoginView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * The message is stored in the command, so the alert reads the same when replayed.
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

    inner class OpenSplashScreenInNewFlowCommand
        : ViewCommand<LoginView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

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

    inner class OpenCreateReviewScreenCommand(val orderId: Int)
        : ViewCommand<LoginView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * orderId is stored unchanged and passed to each view; nothing here checks its value.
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

    /**
     * alert has a text overload and a resource-Int overload; this command and Alert1Command both
     * use the tag alert.
     */
    inner class AlertCommand(val title: String, val message: String)
        : ViewCommand<LoginView>("alert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.alert(title, message)
        }
    }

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

    inner class Alert1Command(val titleRes: Int, val messageRes: Int)
        : ViewCommand<LoginView>("alert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: LoginView) {
            mvpView.alert(titleRes, messageRes)
        }
    }

    /**
     * Like the other overrides, this one ends with afterApply, which drops the one-shot command
     * once every attached view has shown it.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }
}
