/*
 * Forwards each LeaderboardView call to the attached views through Moxy's command queue. Every
 * method follows the same order: it wraps the arguments in a command and passes it to
 * viewCommands.beforeApply. It stops there if no view is attached; otherwise it calls the method
 * on each view and then passes the command to afterApply. Three command classes keep their latest
 * call: those for the terms visibility, the terms text and the adapter. All the others are
 * one-shot.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.LeaderboardAdapter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for LeaderboardView: each call is recorded as a command, delivered to the attached
 * views, and kept or dropped as its strategy says, so a view that attaches later gets what it
 * missed.
 */
class `LeaderboardView$$State` : MvpViewState<LeaderboardView>(), LeaderboardView {

    /**
     * Sets a replayable flag. If it is called with true and then false while no view is attached,
     * the single-call strategy keeps only the false command, so a view that attaches later
     * receives one call with false.
     */
    override fun isTermsAndConditionsVisible(visible: Boolean) {
        val command = IsTermsAndConditionsVisibleCommand(visible)
        // Recording comes before the view check, so the call is not lost when nothing is attached.
        // Here the strategy decides whether an earlier command of the same kind is dropped.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue and is applied when a
        // view attaches.
        if (hasNotView()) return

        // Several views can be attached at once; each receives the same arguments in one pass.
        for (view in views) {
            view.isTermsAndConditionsVisible(visible)
        }

        // Runs only after every attached view has handled the call; for one-shot commands this is
        // where they leave the queue.
        viewCommands.afterApply(command)
    }

    /**
     * The terms text is replayed like the flag above, so a view created after loading still shows
     * the last string set.
     */
    override fun setTermsAndConditions(data: String) {
        val command = SetTermsAndConditionsCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTermsAndConditions(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds this adapter instance, so every view that attaches later is given this
     * same object.
     */
    override fun setAdapter(adapter: LeaderboardAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Showing the terms is one-shot: once delivered, the command is removed, so a recreated view
     * does not show the terms again.
     */
    override fun onShowTermsAndConditions() {
        val command = OnShowTermsAndConditionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onShowTermsAndConditions()
        }

        viewCommands.afterApply(command)
    }

    /**
     * If close is called while no view is attached, the command waits in the queue, runs on the
     * next view that attaches and is then removed.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads record three different command classes that share one tag.
     * Each call is therefore queued and delivered on its own, with its own argument.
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

    /**
     * Progress commands are all one-shot and keep their call order while no view is attached. For
     * example, showProgress() followed by hideProgress() replays as show then hide, which leaves
     * the new view with progress hidden.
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
     * The String and resource-id toasts use separate command classes, ToastShortCommand and
     * ToastShort1Command, so the overload chosen at the call is the one replayed.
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

    /**
     * The order alerts take no arguments, so their commands carry nothing beyond the tag and the
     * strategy.
     */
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
     * The message is stored in the command and shown unchanged whenever the command is applied,
     * even if that is after a delay.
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
     * The order id travels in the command, so a delayed delivery opens the review screen for the
     * id passed at call time.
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
     * Title and message here are Int values, kept apart from the String alert by a separate
     * command class.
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
     * Tagged with the method name and the single-call strategy. Its apply repeats the call with
     * the stored value, which is how a replay reaches a newly attached view.
     */
    inner class IsTermsAndConditionsVisibleCommand(val visible: Boolean) : ViewCommand<LeaderboardView>("isTermsAndConditionsVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.isTermsAndConditionsVisible(visible)
        }
    }

    inner class SetTermsAndConditionsCommand(val data: String) : ViewCommand<LeaderboardView>("setTermsAndConditions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.setTermsAndConditions(data)
        }
    }

    inner class SetAdapterCommand(val adapter: LeaderboardAdapter) : ViewCommand<LeaderboardView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.setAdapter(adapter)
        }
    }

    /**
     * One-shot commands like this one are applied once for each queued call and then dropped.
     */
    inner class OnShowTermsAndConditionsCommand() : ViewCommand<LeaderboardView>("onShowTermsAndConditions", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.onShowTermsAndConditions()
        }
    }

    inner class CloseCommand() : ViewCommand<LeaderboardView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.close()
        }
    }

    inner class ShowProgressCommand() : ViewCommand<LeaderboardView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.showProgress()
        }
    }

    /**
     * The numeric suffix tells the overloads apart; all three keep the tag "showProgress".
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<LeaderboardView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<LeaderboardView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.showProgress(textResId)
        }
    }

    inner class HideProgressCommand() : ViewCommand<LeaderboardView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<LeaderboardView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.toastShort(msg)
        }
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<LeaderboardView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<LeaderboardView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.toastLong(msg)
        }
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<LeaderboardView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.toastLong(resId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<LeaderboardView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<LeaderboardView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<LeaderboardView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<LeaderboardView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<LeaderboardView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The stored order id is passed back unchanged, so the screen opened matches the original
     * call.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<LeaderboardView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<LeaderboardView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Its apply passes both Int values back to the Int overload of alert.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<LeaderboardView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: LeaderboardView) {
            mvpView.alert(title, message)
        }
    }
}
