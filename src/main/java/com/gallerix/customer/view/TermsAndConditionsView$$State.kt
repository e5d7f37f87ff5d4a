/*
 * Records each call made on the terms-and-conditions view as a command object and forwards it to
 * every attached view, so that a view attaching later, for example after recreation, returns to
 * the same screen state. Every override follows the same order: build the command, hand it to
 * viewCommands.beforeApply, stop if no view is attached, call the same method on each entry of
 * views, then call afterApply. The inner command classes capture the arguments and replay them
 * through apply. Each command's strategy decides whether it stays queued. Setup, visibility, text
 * and button commands use AddToEndSingleStrategy and are kept for replay. Scrolling, navigation,
 * progress, toast and alert commands use OneExecutionStateStrategy and run once.
 */
package com.gallerix.customer.view

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" suffix of the view's class name
class `TermsAndConditionsView$$State` : MvpViewState<TermsAndConditionsView>(), TermsAndConditionsView {

    /**
     * The command is queued before the views are checked, so a call made while no view is attached
     * is not lost and is applied when a view attaches.
     */
    override fun setupViewForSee() {
        val command = SetupViewForSeeCommand()
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a one-shot command stays queued and is
        // delivered to the next view that attaches.
        if (hasNotView()) return

        // Every attached view receives the same call, so with two views attached the method runs
        // twice.
        views.forEach { it.setupViewForSee() }

        // afterApply lets the strategy finish. AddToEndSingleStrategy leaves the entry in place,
        // so the latest setupViewForSee remains in the state for replay.
        viewCommands.afterApply(command)
    }

    /**
     * The setupViewForAgree and setupViewForSee calls use separate command classes. The
     * single-entry strategy replaces only an earlier command of the same class, so a re-attaching
     * view can receive both, in the order they were last called.
     */
    override fun setupViewForAgree() {
        val command = SetupViewForAgreeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setupViewForAgree() }

        viewCommands.afterApply(command)
    }

    /**
     * Calling setErrorVisibility(true) and then setErrorVisibility(false) leaves only the false
     * command queued, so a view attaching afterwards sees the error hidden.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setErrorVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * As with the error flag, only the most recent visibility value survives in the state.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setProgressVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * The text is held by the command for as long as it stays in the state and is replayed in full
     * to each newly attached view.
     */
    override fun showTermsAndConditions(text: String) {
        val command = ShowTermsAndConditionsCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTermsAndConditions(text) }

        viewCommands.afterApply(command)
    }

    /**
     * A later call replaces the earlier one, so the button's enabled state after replay matches
     * the last value passed.
     */
    override fun setButtonEnable(isEnabled: Boolean) {
        val command = SetButtonEnableCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setButtonEnable(isEnabled) }

        viewCommands.afterApply(command)
    }

    /**
     * Scrolling is one-shot: once it has reached a view it is not replayed. If no view is
     * attached, it waits in the queue until one attaches.
     */
    override fun scrollBottom() {
        val command = ScrollBottomCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.scrollBottom() }

        viewCommands.afterApply(command)
    }

    /**
     * The Intent is handed unchanged to each view. Being one-shot, a return is not repeated when
     * the screen is shown again.
     */
    override fun returnToScreen(returnIntent: Intent) {
        val command = ReturnToScreenCommand(returnIntent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.returnToScreen(returnIntent) }

        viewCommands.afterApply(command)
    }


    /**
     * The three showProgress overloads have their own command classes but share the tag
     * showProgress. The one-shot strategy does not compare tags, so each call is delivered
     * separately.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(message) }

        viewCommands.afterApply(command)
    }

    /**
     * The resource id is passed through as is and is resolved only by the view.
     */
    override fun showProgress(messageResId: Int) {
        val command = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * The hideProgress call is one-shot as well, so a queued show followed by a hide reaches a
     * late-attaching view in that order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts given a string and toasts given a resource id are separate commands. Each is dropped
     * from the state after one delivery.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastShort(message) }

        viewCommands.afterApply(command)
    }

    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastShort(messageResId) }

        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastLong(message) }

        viewCommands.afterApply(command)
    }

    override fun toastLong(messageResId: Int) {
        val command = ToastLong1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastLong(messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * This error is shown once and is not shown again when the view is recreated.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNoInternetConnectionError() }

        viewCommands.afterApply(command)
    }

    /**
     * Alerts are one-shot, so recreating the screen does not pop the same alert twice.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrderAlreadyCreatedAlert() }

        viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrderNotFoundAlert() }

        viewCommands.afterApply(command)
    }

    /**
     * The message is captured when called, so a view attaching later shows that text.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOtherDeviceSignedInAlert(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls are one-shot, so a recreated view does not start the flow again.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSplashScreenInNewFlow() }

        viewCommands.afterApply(command)
    }

    /**
     * The id is captured in the command and passed unchanged to the view when it is applied.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openCreateReviewScreen(id) }

        viewCommands.afterApply(command)
    }

    /**
     * Title and message are fixed at call time, so a late-attaching view shows the values passed
     * then, not any newer ones.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alert(title, message) }

        viewCommands.afterApply(command)
    }

    /**
     * The alert overload taking resource ids uses its own command class, so it is queued apart
     * from the string-based alert.
     */
    override fun alert(titleResId: Int, messageResId: Int) {
        val command = Alert1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alert(titleResId, messageResId) }

        viewCommands.afterApply(command)
    }



    /**
     * Each command class passes its method name as the tag and its strategy to the ViewCommand
     * constructor. Its apply method repeats the original call on a given view with the captured
     * arguments.
     */
    inner class SetupViewForSeeCommand
        : ViewCommand<TermsAndConditionsView>("setupViewForSee", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) {
            view.setupViewForSee()
        }
    }

    inner class SetupViewForAgreeCommand
        : ViewCommand<TermsAndConditionsView>("setupViewForAgree", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) {
            view.setupViewForAgree()
        }
    }

    /**
     * The captured flag is immutable, so replaying this command always restores the value from the
     * time of the call.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<TermsAndConditionsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) {
            view.setErrorVisibility(isVisible)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<TermsAndConditionsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) {
            view.setProgressVisibility(isVisible)
        }
    }

    inner class ShowTermsAndConditionsCommand(val text: String)
        : ViewCommand<TermsAndConditionsView>("showTermsAndConditions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) {
            view.showTermsAndConditions(text)
        }
    }

    inner class SetButtonEnableCommand(val isEnabled: Boolean)
        : ViewCommand<TermsAndConditionsView>("setButtonEnable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) {
            view.setButtonEnable(isEnabled)
        }
    }

    /**
     * One-shot commands such as this one are removed by afterApply once they have been applied.
     */
    inner class ScrollBottomCommand
        : ViewCommand<TermsAndConditionsView>("scrollBottom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) {
            view.scrollBottom()
        }
    }

    inner class ReturnToScreenCommand(val returnIntent: Intent)
        : ViewCommand<TermsAndConditionsView>("returnToScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) {
            view.returnToScreen(returnIntent)
        }
    }



    /**
     * This expression-bodied apply behaves like the block-bodied ones above and returns the view
     * method's Unit result.
     */
    inner class ShowProgressCommand
        : ViewCommand<TermsAndConditionsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showProgress()
    }

    inner class ShowProgress1Command(val message: String)
        : ViewCommand<TermsAndConditionsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showProgress(message)
    }

    inner class ShowProgress2Command(val messageResId: Int)
        : ViewCommand<TermsAndConditionsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showProgress(messageResId)
    }

    inner class HideProgressCommand
        : ViewCommand<TermsAndConditionsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.hideProgress()
    }

    inner class ToastShortCommand(val message: String)
        : ViewCommand<TermsAndConditionsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.toastShort(message)
    }

    inner class ToastShort1Command(val messageResId: Int)
        : ViewCommand<TermsAndConditionsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.toastShort(messageResId)
    }

    inner class ToastLongCommand(val message: String)
        : ViewCommand<TermsAndConditionsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.toastLong(message)
    }

    inner class ToastLong1Command(val messageResId: Int)
        : ViewCommand<TermsAndConditionsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.toastLong(messageResId)
    }

    inner class ShowNoInternetConnectionErrorCommand
        : ViewCommand<TermsAndConditionsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showNoInternetConnectionError()
    }

    inner class ShowOrderAlreadyCreatedAlertCommand
        : ViewCommand<TermsAndConditionsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showOrderAlreadyCreatedAlert()
    }

    inner class ShowOrderNotFoundAlertCommand
        : ViewCommand<TermsAndConditionsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showOrderNotFoundAlert()
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String)
        : ViewCommand<TermsAndConditionsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.showOtherDeviceSignedInAlert(message)
    }

    inner class OpenSplashScreenInNewFlowCommand
        : ViewCommand<TermsAndConditionsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.openSplashScreenInNewFlow()
    }

    inner class OpenCreateReviewScreenCommand(val id: Int)
        : ViewCommand<TermsAndConditionsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.openCreateReviewScreen(id)
    }

    inner class AlertCommand(val title: String, val message: String)
        : ViewCommand<TermsAndConditionsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.alert(title, message)
    }

    /**
     * Both resource ids are kept as ints and are resolved to text only inside the view.
     */
    inner class Alert1Command(val titleResId: Int, val messageResId: Int)
        : ViewCommand<TermsAndConditionsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TermsAndConditionsView) = view.alert(titleResId, messageResId)
    }

}
