/*
 * Records each call a presenter makes on the notifications view as a Moxy command, applies it at
 * once to every attached view, and keeps it in a queue for views that attach later. Each method
 * builds its command, lets the command's strategy update the queue through beforeApply, forwards
 * the call if any view is attached, then lets the strategy finish through afterApply. Commands
 * with AddToEndSingleStrategy stay queued as the latest state for their tag. Commands with
 * OneExecutionStateStrategy leave the queue once they have reached a view.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.NotificationsSettingsAdapter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements NotificationsView, so a presenter can call it as if it were the view; MvpViewState
 * owns the attached views and the viewCommands queue.
 */
class `NotificationsView$$State` : MvpViewState<NotificationsView>(), NotificationsView {

    /**
     * Queued under the setProgressVisibility tag, replacing any earlier one, so a view that
     * attaches later gets only the latest visibility value.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // Must run before the early return so the command is queued even when no view is attached
        // yet.
        viewCommands.beforeApply(command)
        // With no view attached the call is only recorded: afterApply is skipped and the command
        // waits in the queue until a view attaches.
        if (hasNotView()) return
        // Every attached view receives the same call.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }
        // For OneExecutionStateStrategy this removes the command again so it is not replayed; for
        // AddToEndSingleStrategy it leaves the queue unchanged.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the setProgressVisibility pattern under its own tag, so progress and error
     * visibility are kept independently in the queue.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setErrorVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The adapter instance itself goes into the command and is handed to each view, including
     * views that attach while the command is still queued.
     */
    override fun setAdapter(adapter: NotificationsSettingsAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showSaveButton and hideSaveButton use different tags, so each replaces only its own earlier
     * call. Example: show then hide leaves the queue [show, hide]; a later show removes the first
     * show and gives [hide, show], so replay still ends on the last call made.
     */
    override fun showSaveButton() {
        val command = ShowSaveButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSaveButton()
        }
        viewCommands.afterApply(command)
    }

    override fun hideSaveButton() {
        val command = HideSaveButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideSaveButton()
        }
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the command waits and is delivered once to the next view that
     * attaches, then removed.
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
     * This and the other BaseView calls below follow the same steps, using commands built with
     * OneExecutionStateStrategy.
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

    /**
     * Shares the showProgress tag with the other two overloads; separate command classes keep each
     * overload's argument type.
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
     * messageRes is passed through unchanged as an Int; resolving it is left to the view.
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
     * A toast requested while no view is attached is shown once to the next view that attaches,
     * not on every later attach.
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
     * The message string is stored in the command, so a delayed delivery shows the text given at
     * call time.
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
     * orderId is stored in the command and passed unchanged; a navigation requested with no view
     * attached happens once, when a view attaches.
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
     * Takes resource ids instead of strings; its command is Alert1Command.
     */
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
     * Each command stores the call's arguments and replays them through apply; the tag and
     * strategy class given to ViewCommand decide how the queue treats it.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<NotificationsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<NotificationsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Keeps a reference to the adapter while queued; a later setAdapter call removes it because
     * both share the setAdapter tag.
     */
    inner class SetAdapterCommand(val adapter: NotificationsSettingsAdapter) :
        ViewCommand<NotificationsView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.setAdapter(adapter)
        }
    }

    /**
     * Carries no arguments; on replay only its tag and its position in the queue matter.
     */
    inner class ShowSaveButtonCommand :
        ViewCommand<NotificationsView>("showSaveButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showSaveButton()
        }
    }

    inner class HideSaveButtonCommand :
        ViewCommand<NotificationsView>("hideSaveButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.hideSaveButton()
        }
    }

    /**
     * The only command for a NotificationsView method that uses OneExecutionStateStrategy, so
     * close is not repeated when a view reattaches.
     */
    inner class CloseCommand :
        ViewCommand<NotificationsView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.close()
        }
    }

    /**
     * ShowProgressCommand, ShowProgress1Command and ShowProgress2Command share the tag
     * showProgress; the numbers in their names only separate the overloads.
     */
    inner class ShowProgressCommand :
        ViewCommand<NotificationsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) :
        ViewCommand<NotificationsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageRes: Int) :
        ViewCommand<NotificationsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showProgress(messageRes)
        }
    }

    /**
     * Has its own tag, so a queued showProgress and hideProgress are each delivered once, in the
     * order they were called.
     */
    inner class HideProgressCommand :
        ViewCommand<NotificationsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) :
        ViewCommand<NotificationsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * Int variant of ToastShortCommand under the same tag; the class, not the tag, tells the two
     * overloads apart.
     */
    inner class ToastShort1Command(val messageRes: Int) :
        ViewCommand<NotificationsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand(val message: String) :
        ViewCommand<NotificationsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageRes: Int) :
        ViewCommand<NotificationsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.toastLong(messageRes)
        }
    }

    /**
     * Carries no arguments; what the error shows is up to the view.
     */
    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<NotificationsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<NotificationsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<NotificationsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * message is replayed exactly as it was passed.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<NotificationsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Goes to the views attached at call time, or once to the next view that attaches.
     */
    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<NotificationsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<NotificationsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<NotificationsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Differs from AlertCommand only in carrying resource ids; both use the tag alert.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) :
        ViewCommand<NotificationsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NotificationsView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
