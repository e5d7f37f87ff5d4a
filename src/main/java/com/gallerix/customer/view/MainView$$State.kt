/*
 * Relays MainView calls from a presenter through Moxy's command queue. Each override builds a
 * command and lets viewCommands.beforeApply queue it under its strategy. If no view is attached it
 * returns; otherwise it calls every attached view and then afterApply. Only the three badge
 * setters use AddToEndSingleStrategy and keep their latest value. Every other call, including the
 * leaderboard, registration and device-protection calls, is one-shot and runs once, either at once
 * or on the next attach. The inner command classes carry the arguments and an apply used to replay
 * the queue.
 */
package com.gallerix.customer.view

import android.content.ComponentName
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for MainView: each call is recorded as a command, delivered to the attached
 * views, and kept or dropped as its strategy says, so a view that attaches later gets what it
 * missed.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {

    /**
     * Called while detached, this stays queued and opens the leaderboard once a view attaches.
     * During that replay, afterApply removes it, so a later reattach does not open it again.
     */
    override fun openLeaderboard() {
        val command = OpenLeaderboardCommand()
        viewCommands.beforeApply(command)

        // Leaving before afterApply is what keeps the one-shot command waiting for a view.
        if (hasNotView()) return

        for (view in views) {
            view.openLeaderboard()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The ComponentName is kept in the command, so an alert shown after a late attach refers to
     * the component passed at call time.
     */
    override fun showDeviceProtectedAlert(component: ComponentName) {
        val command = ShowDeviceProtectedAlertCommand(component)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDeviceProtectedAlert(component)
        }

        viewCommands.afterApply(command)
    }

    override fun openRegistrationScreen() {
        val command = OpenRegistrationScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openRegistrationScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: counts 3 then 5 set while detached leave only the command holding 5, and the
     * attaching view is given 5.
     */
    override fun setupUnreadMessageBadgeFromSupport(allUnreadCount: Int) {
        val command = SetupUnreadMessageBadgeFromSupportCommand(allUnreadCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupUnreadMessageBadgeFromSupport(allUnreadCount)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is a separate command class from the support badge, so the queue keeps one favorites
     * count and one support count side by side.
     */
    override fun setFavoritesUnreadMessageCount(count: Int) {
        val command = SetFavoritesUnreadMessageCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setFavoritesUnreadMessageCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A recreated view gets the last visibility passed here, true or false, since the command
     * stays queued after it is applied.
     */
    override fun setupOrdersBadgeVisibility(isVisible: Boolean) {
        val command = SetupOrdersBadgeVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupOrdersBadgeVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No command clears progress state: showProgress and hideProgress are both one-shot, so a view
     * that attaches later gets neither unless they were still queued.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(textResId)
        }

        viewCommands.afterApply(command)
    }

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
     * Each toast is queued separately while no view is attached, so all of them show on attach, in
     * call order.
     */
    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(resId)
        }

        viewCommands.afterApply(command)
    }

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
     * The message text is captured now and shown as given when the command is replayed.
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
     * The orderId is stored as given; replay opens the review screen for that same id.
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
     * This overload takes Int values for title and message and uses its own Alert1Command class.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The strategy named here governs this command both live and on replay, since beforeApply and
     * afterApply both consult it.
     */
    inner class OpenLeaderboardCommand() : ViewCommand<MainView>("openLeaderboard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.openLeaderboard()
        }
    }

    inner class ShowDeviceProtectedAlertCommand(val component: ComponentName) : ViewCommand<MainView>("showDeviceProtectedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showDeviceProtectedAlert(component)
        }
    }

    inner class OpenRegistrationScreenCommand() : ViewCommand<MainView>("openRegistrationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.openRegistrationScreen()
        }
    }

    /**
     * AddToEndSingleStrategy keeps this command in the queue after it is applied, so every
     * reattached view gets the last support count.
     */
    inner class SetupUnreadMessageBadgeFromSupportCommand(val allUnreadCount: Int) : ViewCommand<MainView>("setupUnreadMessageBadgeFromSupport", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setupUnreadMessageBadgeFromSupport(allUnreadCount)
        }
    }

    inner class SetFavoritesUnreadMessageCountCommand(val count: Int) : ViewCommand<MainView>("setFavoritesUnreadMessageCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setFavoritesUnreadMessageCount(count)
        }
    }

    /**
     * A newer call replaces this command in the queue instead of adding another, so replay sets
     * the orders badge visibility only once.
     */
    inner class SetupOrdersBadgeVisibilityCommand(val isVisible: Boolean) : ViewCommand<MainView>("setupOrdersBadgeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setupOrdersBadgeVisibility(isVisible)
        }
    }

    inner class ShowProgressCommand() : ViewCommand<MainView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showProgress()
        }
    }

    /**
     * Shares the tag showProgress with its two sibling classes; the class, not the tag, tells the
     * overloads apart.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<MainView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<MainView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showProgress(textResId)
        }
    }

    inner class HideProgressCommand() : ViewCommand<MainView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<MainView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.toastShort(msg)
        }
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<MainView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<MainView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.toastLong(msg)
        }
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<MainView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.toastLong(resId)
        }
    }

    /**
     * This is one-shot, like every command class below it down to Alert1Command.
     */
    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<MainView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<MainView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<MainView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<MainView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<MainView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<MainView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<MainView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * The final command repeats the Int alert for a view that attaches after the call, then leaves
     * the queue.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<MainView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.alert(title, message)
        }
    }
}
