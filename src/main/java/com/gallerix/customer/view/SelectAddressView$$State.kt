/*
 * Buffers and forwards every call on SelectAddressView, so a presenter can issue UI commands
 * whether or not a screen is attached. Each method wraps its arguments in an inner ViewCommand and
 * hands it to the inherited viewCommands queue through beforeApply. It then calls the same method
 * on every attached view and finally calls afterApply. The strategy class named in each command
 * decides what the queue keeps: AddToEndSingleStrategy keeps the newest command of its kind for
 * replay to views attached later, while OneExecutionStateStrategy keeps a command only until it
 * has run once. The calls must stay in that order, because the queue is the only thing that
 * survives while no view is attached.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.AddressesAdapter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter holds this object in place of a real
 * screen; views and viewCommands come from MvpViewState and are shared by every method below.
 */
class `SelectAddressView$$State` : MvpViewState<SelectAddressView>(), SelectAddressView {
    /**
     * Captures the argument at call time so the command can later be replayed by apply onto a view
     * that attaches after the call; the string is the command tag, and the class picks how the
     * queue treats repeats.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectAddressView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * Called by the queue when replaying to a newly attached view, not on the live path in
         * setProgressVisibility.
         */
        override fun apply(mvpView: SelectAddressView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // Must run before the early return: with AddToEndSingleStrategy this drops any earlier
        // SetProgressVisibilityCommand and appends this one, so a later attach shows only the
        // latest visibility; for example, true then false replays just false.
        viewCommands.beforeApply(command)
        // With no view attached the command stays queued and afterApply is skipped; the queued
        // copy is delivered when a view attaches.
        if (hasNotView()) return
        // Every attached view gets the call directly, so live views do not go through apply.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }
        // For this strategy afterApply leaves the command in the queue; for
        // OneExecutionStateStrategy commands the same call removes it once it has run.
        viewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectAddressView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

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
     * Holds a reference to the adapter itself, so a replay hands the same adapter instance to the
     * new view rather than a rebuilt one, and only the latest adapter for this list is kept.
     */
    inner class SetupMyPlacesAdapterCommand(val adapter: AddressesAdapter) : ViewCommand<SelectAddressView>("setupMyPlacesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.setupMyPlacesAdapter(adapter)
        }
    }

    override fun setupMyPlacesAdapter(adapter: AddressesAdapter) {
        val command = SetupMyPlacesAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupMyPlacesAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Being its own command class, replacing it does not discard the queued my-places adapter, so
     * both lists are restored on attach.
     */
    inner class SetupHistoryAdapterCommand(val adapter: AddressesAdapter) : ViewCommand<SelectAddressView>("setupHistoryAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.setupHistoryAdapter(adapter)
        }
    }

    override fun setupHistoryAdapter(adapter: AddressesAdapter) {
        val command = SetupHistoryAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupHistoryAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    inner class SetupEmptyViewVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectAddressView>("setupEmptyViewVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.setupEmptyViewVisibility(isVisible)
        }
    }

    override fun setupEmptyViewVisibility(isVisible: Boolean) {
        val command = SetupEmptyViewVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setupEmptyViewVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy suits navigation: if no view is attached the command waits in the
     * queue, runs once on the next attach and is then removed, so the picker is not reopened on
     * every later restore.
     */
    inner class OpenPlacePickerCommand : ViewCommand<SelectAddressView>("openPlacePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.openPlacePicker()
        }
    }

    /**
     * Like every method below, this runs the same before, attached-views, after sequence; here
     * afterApply is what clears the command once the views have handled it.
     */
    override fun openPlacePicker() {
        val command = OpenPlacePickerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openPlacePicker()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenCreateAddressScreenCommand : ViewCommand<SelectAddressView>("openCreateAddressScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.openCreateAddressScreen()
        }
    }

    override fun openCreateAddressScreen() {
        val command = OpenCreateAddressScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openCreateAddressScreen()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<SelectAddressView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.close()
        }
    }

    /**
     * A queued close survives only until one view receives it, so a screen recreated afterwards is
     * not closed again.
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
     * From here on the commands serve methods inherited through BaseView; all use
     * OneExecutionStateStrategy, so progress, toasts and alerts are shown once and are not
     * replayed on later attaches.
     */
    inner class ShowProgressCommand : ViewCommand<SelectAddressView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.showProgress()
        }
    }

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
     * The numeric suffix separates Kotlin overloads that share the tag showProgress; this one
     * carries a literal message, while ShowProgress2Command carries an Int.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<SelectAddressView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.showProgress(message)
        }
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

    inner class ShowProgress2Command(val messageRes: Int) : ViewCommand<SelectAddressView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.showProgress(messageRes)
        }
    }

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
     * Because showProgress and hideProgress are both one-shot, a view attaching after both calls
     * receives them in queue order, show then hide, so it ends hidden.
     */
    inner class HideProgressCommand : ViewCommand<SelectAddressView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.hideProgress()
        }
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

    inner class ToastShortCommand(val message: String) : ViewCommand<SelectAddressView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.toastShort(message)
        }
    }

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
     * Carries an Int in messageRes instead of text, and shares the toastShort tag with
     * ToastShortCommand.
     */
    inner class ToastShort1Command(val messageRes: Int) : ViewCommand<SelectAddressView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.toastShort(messageRes)
        }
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

    inner class ToastLongCommand(val message: String) : ViewCommand<SelectAddressView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.toastLong(message)
        }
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

    inner class ToastLong1Command(val messageRes: Int) : ViewCommand<SelectAddressView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.toastLong(messageRes)
        }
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
     * Has no arguments, so queued copies are identical; two calls made while detached both reach
     * the next view.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SelectAddressView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.showNoInternetConnectionError()
        }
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

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<SelectAddressView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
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

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<SelectAddressView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.showOrderNotFoundAlert()
        }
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
     * The message is stored in the command, so a queued alert shows the text given at call time
     * even if it is delivered later.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<SelectAddressView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SelectAddressView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.openSplashScreenInNewFlow()
        }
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
     * orderId is passed through unchanged; with no view attached, the id waits in the queued
     * command until the next attach.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<SelectAddressView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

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
     * Both strings are captured together, so a replayed alert keeps the title and message paired.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<SelectAddressView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.alert(title, message)
        }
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
     * Uses the same alert tag as AlertCommand but carries two Int values; the suffix 1 only tells
     * the overloads apart.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) : ViewCommand<SelectAddressView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddressView) {
            mvpView.alert(titleRes, messageRes)
        }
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
}
