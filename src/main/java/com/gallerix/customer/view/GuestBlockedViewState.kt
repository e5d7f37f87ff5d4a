/*
 * Implements GuestBlockedView on behalf of whatever views are currently attached, so a presenter
 * always has something to call even while the screen is gone. Each method turns its call into a
 * command, lets Moxy's command queue record it, delivers it straight to every attached view, and
 * then lets the queue drop it. Because all commands use OneExecutionStateStrategy, a call made
 * with no view attached stays queued and runs exactly once on the next view that attaches. Calls
 * replay in the order they were made, since the strategy appends each new command to the end.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Inherits the attached-view set and the viewCommands queue from MvpViewState; the presenter only
 * ever talks to this object, never to a view directly.
 */
class `GuestBlockedView$$State` : MvpViewState<GuestBlockedView>(), GuestBlockedView {
    override fun showProgress() {
        val command = ShowProgressCommand()
        // Recording the command first matters: if it came after the view check, a call made while
        // detached would never reach a view at all.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply on purpose, so the recorded command is not removed and
        // waits for the next attach. Example: hideProgress() then showProgress() while detached
        // leaves two commands queued, and the reattached view receives hide, then show.
        if (hasNotView()) return

        // Direct delivery to each attached view; with several views attached, each receives the
        // call once.
        for (view in views) {
            view.showProgress()
        }

        // Only reached after delivery; the one-execution strategy then removes the command so
        // reattaching does not repeat it.
        viewCommands.afterApply(command)
    }

    /**
     * Text variant of showProgress, held in ShowProgress1Command until delivered.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant; the int is kept as given and resolved by the view, not here.
     */
    override fun showProgress(messageResId: Int) {
        val command = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like a show call, so progress state on reattach follows whichever of show or hide was
     * called last.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string toast is held by value in ToastShortCommand, so a replay shows the text passed
     * here.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow as the text toast, but the view resolves the resource id when it shows it.
     */
    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Long toasts follow the same one-time replay as short ones: at most one display per call.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(messageResId: Int) {
        val command = ToastLong1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no data; if called several times while detached, each call queues its own command and
     * each one is shown on reattach.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message passes through unchanged; this class never inspects or formats it.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A navigation call made while detached is postponed rather than dropped, and runs once when a
     * view attaches.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId is stored in OpenCreateReviewScreenCommand and replayed exactly as passed.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Title and message go to AlertCommand in that order and are replayed in that order.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id alert; it reaches the view through Alert1Command with the same "alert" tag as
     * the text version.
     */
    override fun alert(titleResId: Int, messageResId: Int) {
        val command = Alert1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(titleResId, messageResId)
        }

        viewCommands.afterApply(command)
    }






    /**
     * Inner class, so each command keeps a reference to this state object; apply only repeats the
     * original view call on the view it is given.
     */
    inner class ShowProgressCommand : ViewCommand<GuestBlockedView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.showProgress()
        }
    }

    /**
     * Carries the string that the plain showProgress() command has no room for.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<GuestBlockedView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * Third command tagged "showProgress"; class and argument type, not the tag, are what
     * distinguish it.
     */
    inner class ShowProgress2Command(val messageResId: Int) : ViewCommand<GuestBlockedView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.showProgress(messageResId)
        }
    }

    /**
     * Its own tag "hideProgress" keeps it distinct from the three showProgress commands.
     */
    inner class HideProgressCommand : ViewCommand<GuestBlockedView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) : ViewCommand<GuestBlockedView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageResId: Int) : ViewCommand<GuestBlockedView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.toastShort(messageResId)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<GuestBlockedView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageResId: Int) : ViewCommand<GuestBlockedView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.toastLong(messageResId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<GuestBlockedView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<GuestBlockedView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<GuestBlockedView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<GuestBlockedView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<GuestBlockedView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Read-only orderId, kept so a postponed replay opens the same order's screen.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<GuestBlockedView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<GuestBlockedView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Two ints in title-then-message order, matching alert(titleResId, messageResId); swapping
     * them would swap what the view receives.
     */
    inner class Alert1Command(val titleResId: Int, val messageResId: Int) : ViewCommand<GuestBlockedView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: GuestBlockedView) {
            mvpView.alert(titleResId, messageResId)
        }
    }

}
