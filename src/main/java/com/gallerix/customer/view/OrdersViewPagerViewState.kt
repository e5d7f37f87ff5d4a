/*
 * Forwards each call of the orders pager view to every attached view and records it as a Moxy
 * command, so a view that attaches later still receives it. Every method follows one pattern:
 * build a command holding the arguments, register it through viewCommands.beforeApply, stop if no
 * view is attached, otherwise call the same method on each view and then report completion via
 * afterApply. All commands use OneExecutionStateStrategy, so each call is delivered once rather
 * than shown again on every reattach. The nested command classes are what the view state replays;
 * each calls the matching view method with its stored arguments.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The backticked name with the dollar signs follows Moxy's $$State naming convention for the state
 * class of a view interface.
 */
class `OrdersViewPagerView$$State` : MvpViewState<OrdersViewPagerView>(), OrdersViewPagerView {

    override fun showProgress() {
        val command = ShowProgressCommand()
        // Registering before the view check is what keeps the call: with no view attached, the
        // command stays queued under its one-execution strategy and is applied when a view
        // attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the queued command is not removed yet; for example,
        // showProgress() called while the screen is detached runs once on the next attach.
        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        // Once each attached view has run the call, afterApply lets OneExecutionStateStrategy drop
        // the command, so a later reattach does not show the progress again.
        viewCommands.afterApply(command)
    }

    /**
     * Overload for a ready string; it needs its own command class because the command must store
     * the argument for replay.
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
     * messageRes is passed through unchanged; turning the Int into text is left to the view.
     */
    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under the one-execution strategy, hideProgress does not cancel a queued showProgress; if
     * both were queued while detached, they replay in call order, show then hide.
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
     * Toasts use the same flow, so a toast issued while no view is attached appears once when a
     * view next attaches.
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

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so its command class carries no state.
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
     * message is captured in the command so a view that attaches late receives the same text.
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
     * Navigation calls follow the same queue-then-apply order; a view attaching after the call
     * still performs the navigation once.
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
     * orderId is passed on as given; nothing here checks its value.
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
     * Both alert overloads share the "alert" tag; with the one-execution strategy, each call is
     * still queued as a separate command.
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

    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Commands are inner classes of the state; the tag string and the strategy class passed to
     * ViewCommand decide how the command queue treats each one.
     */
    inner class ShowProgressCommand : ViewCommand<OrdersViewPagerView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.showProgress()
        }
    }

    /**
     * The numbered suffixes only separate the overloads; all three progress commands share the
     * "showProgress" tag.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<OrdersViewPagerView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageRes: Int) : ViewCommand<OrdersViewPagerView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.showProgress(messageRes)
        }
    }

    inner class HideProgressCommand : ViewCommand<OrdersViewPagerView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Holds the message text until apply delivers it to a view.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<OrdersViewPagerView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageRes: Int) : ViewCommand<OrdersViewPagerView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<OrdersViewPagerView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageRes: Int) : ViewCommand<OrdersViewPagerView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.toastLong(messageRes)
        }
    }

    /**
     * The name and tag mirror the view method; calling that method in apply is the only work done.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<OrdersViewPagerView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<OrdersViewPagerView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<OrdersViewPagerView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Stores the message as a val so the same text is used each time the command is applied to a
     * view.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<OrdersViewPagerView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<OrdersViewPagerView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Carries orderId through replay unchanged, so a late view opens the review screen for the
     * same order.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<OrdersViewPagerView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String): ViewCommand<OrdersViewPagerView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Resource-id variant of the alert command; titleRes and messageRes stay Ints until the view
     * uses them.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int): ViewCommand<OrdersViewPagerView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersViewPagerView) {
            mvpView.alert(titleRes, messageRes)
        }
    }

}
