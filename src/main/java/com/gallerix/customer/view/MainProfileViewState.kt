/*
 * Stands between a presenter and its MainProfileView instances by turning every call into a
 * command object that is recorded in viewCommands and then forwarded to each attached view.
 * Recording happens first, so calls made while no view is attached are queued and later replayed
 * through each command's apply. The three setup calls use AddToEndSingleStrategy, so a returning
 * view receives only the newest profile, address and card. Every other call here uses
 * OneExecutionStateStrategy, so a toast, alert or navigation is delivered once and then dropped
 * from the queue.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.dto.profile.ProfileResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can call it as a MainProfileView whether or
 * not a real view is attached at that moment.
 */
class `MainProfileView$$State` : MvpViewState<MainProfileView>(), MainProfileView {
    override fun setupMainProfile(profile: ProfileResponse?) {
        // The command captures the argument so the call can be replayed later; a null profile is
        // stored and replayed as null, unchanged.
        val command = SetupMainProfileCommand(profile)
        // Must run before the hasNotView check: AddToEndSingleStrategy drops any earlier
        // SetupMainProfileCommand and appends this one, so the queue holds the newest profile even
        // with nothing attached. Example: while detached, setupMainProfile(p1) then
        // setupMainProfile(p2) leave only the p2 command, and an attaching view gets a single call
        // with p2.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here; the command stays queued and reaches the
        // view later through apply, not through the loop below.
        if (hasNotView()) {
            return
        }

        // Each attached view is called directly with the same argument the command captured, so
        // live views and later replays see identical values.
        for (view in views) {
            view.setupMainProfile(profile)
        }
        // Runs only after a real delivery; under AddToEndSingleStrategy the command remains
        // queued, which is what lets a recreated view receive the profile again.
        viewCommands.afterApply(command)
    }

    /**
     * Replay path: apply is invoked on a view that attaches after the call was made and simply
     * repeats the method with the captured argument.
     */
    inner class SetupMainProfileCommand(val profile: ProfileResponse?) : ViewCommand<MainProfileView>("setupMainProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.setupMainProfile(profile)
        }
    }

    override fun setupAddress(address: String?) {
        val command = SetupAddressCommand(address)
        // A second setupAddress replaces the queued first one, so "A" then "B" while detached
        // restores only "B"; queued profile and card commands are untouched because they are
        // different command classes.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupAddress(address)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupAddressCommand(val address: String?) : ViewCommand<MainProfileView>("setupAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.setupAddress(address)
        }
    }

    override fun setupCard(cardNumber: String?) {
        val command = SetupCardCommand(cardNumber)
        // A null card number is queued and replayed like any other value, so a later null replaces
        // an earlier number instead of being skipped.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupCard(cardNumber)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupCardCommand(val cardNumber: String?) : ViewCommand<MainProfileView>("setupCard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.setupCard(cardNumber)
        }
    }

    /**
     * Progress calls are one-shot: the command is appended before the view check and removed once
     * delivered, so a view that re-attaches never sees it a second time.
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
        // Here afterApply removes the one-shot command from the queue; when no view was attached
        // this line is skipped, so the command waits and is delivered once on attach.
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<MainProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.showProgress()
        }
    }

    /**
     * Each overload of a view method gets its own command class because each stores a differently
     * typed argument; they still share the "showProgress" name passed to ViewCommand.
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

    inner class ShowProgress1Command(val message: String) : ViewCommand<MainProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * The Int argument is stored and forwarded unchanged; nothing is resolved or checked here.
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

    inner class ShowProgress2Command(val messageRes: Int) : ViewCommand<MainProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.showProgress(messageRes)
        }
    }

    /**
     * Hiding is a separate one-shot command, not a removal of queued showProgress commands: if
     * both are called while detached, the attaching view gets showProgress and then hideProgress,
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

    inner class HideProgressCommand : ViewCommand<MainProfileView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Toasts queued while detached are all kept, not collapsed: two toastShort("x") calls before
     * attach produce two ToastShortCommand entries and two toasts, each removed after it runs.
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

    inner class ToastShortCommand(val message: String) : ViewCommand<MainProfileView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * The String and Int overloads are separate classes, so a text toast and an Int toast queue
     * side by side in the order they were called.
     */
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

    inner class ToastShort1Command(val messageRes: Int) : ViewCommand<MainProfileView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.toastShort(messageRes)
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

    inner class ToastLongCommand(val message: String) : ViewCommand<MainProfileView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * Same one-shot handling as the String form of toastLong; the Int is passed through as given.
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

    inner class ToastLong1Command(val messageRes: Int) : ViewCommand<MainProfileView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.toastLong(messageRes)
        }
    }

    /**
     * Takes no arguments, yet a new command object is made per call, so repeated calls while
     * detached each queue their own entry.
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

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<MainProfileView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.showNoInternetConnectionError()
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

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<MainProfileView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    /**
     * Like the other alert methods, this one is shown once; a view that re-attaches after delivery
     * does not show it again.
     */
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

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<MainProfileView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message is captured at call time, so the view shows exactly the string passed then, even
     * if delivery happens only after a view attaches.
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

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<MainProfileView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Navigation is one-shot, so a view recreated after this call was delivered does not open the
     * splash flow again.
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

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<MainProfileView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The id is captured in the command and passed unchanged to every attached view, or, if none
     * is attached, to the next view that attaches.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateReviewScreen(id)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val id: Int) : ViewCommand<MainProfileView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    /**
     * Title and message travel together in one command, so a queued alert is replayed with the
     * pair exactly as given.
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

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<MainProfileView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.alert(title, message)
        }
    }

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

    /**
     * As with every command here, apply only re-invokes the view method and performs no checks, so
     * handling of the two Int values is left entirely to the view.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) : ViewCommand<MainProfileView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainProfileView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
