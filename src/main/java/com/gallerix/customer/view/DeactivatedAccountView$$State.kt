/*
 * Implements DeactivatedAccountView by turning each view call into a Moxy command, so a presenter
 * can call it whether or not a screen is attached. Each method builds a command that holds its
 * arguments and registers it through viewCommands.beforeApply. It then either returns when no view
 * is attached, or calls each attached view directly and finishes with afterApply. Under
 * OneExecutionStateStrategy, which every command here uses, a call made while detached stays
 * queued and runs once on the next attach, and a delivered call is dropped from the queue.
 * Overloads get separate command classes with numbered names.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.enums.ComplaintType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by the view's name plus the "$$State" suffix.
class `DeactivatedAccountView$$State` : MvpViewState<DeactivatedAccountView>(), DeactivatedAccountView {

    /**
     * Keeps the complaint so the call can be replayed later on a view that attaches after
     * openSupport was called; apply only forwards it.
     */
    inner class OpenSupportCommand internal constructor(
        val complaint: ComplaintType
    ) : ViewCommand<DeactivatedAccountView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.openSupport(complaint)
        }
    }

    /**
     * Every overridden method below follows this same four-step sequence, and changing the order
     * in one breaks its replay behaviour.
     */
    override fun openSupport(complaint: ComplaintType) {
        val command = OpenSupportCommand(complaint)
        // The command must be registered before delivery, because the early return below depends
        // on it already sitting in the queue.
        viewCommands.beforeApply(command)

        // With no view attached, returning here skips afterApply, so the command stays queued and
        // Moxy applies it once when a view attaches; openSupport called while detached therefore
        // opens support on reattach.
        if (hasNotView()) return

        // Attached views get the call directly rather than through command.apply, and each
        // attached view receives it.
        views.forEach { view -> view.openSupport(complaint) }

        // Under OneExecutionStateStrategy this removes the delivered command, so a view that
        // attaches later does not run it a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the chatId string so that a call queued while detached reaches the view with the same
     * value.
     */
    inner class OpenChatCommand internal constructor(
        val chatId: String
    ) : ViewCommand<DeactivatedAccountView>("openChat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.openChat(chatId)
        }
    }

    override fun openChat(chatId: String) {
        val command = OpenChatCommand(chatId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openChat(chatId) }

        viewCommands.afterApply(command)
    }

    /**
     * A fresh instance is made on every call, so two calls while detached queue two entries and
     * both replay in order.
     */
    inner class ShowProgressCommand internal constructor() : ViewCommand<DeactivatedAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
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
     * This class shares the "showProgress" tag with the other overloads, but one-execution adds
     * and removes each command by itself, so the shared tag does not make one overload replace
     * another.
     */
    inner class ShowProgress1Command internal constructor(val message: String) : ViewCommand<DeactivatedAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.showProgress(message)
        }
    }

    /**
     * A string message is captured at call time, so a later change to the caller's data does not
     * affect a replayed call.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(message) }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload is kept apart from the String one by Kotlin overload resolution;
     * showProgress(5) builds this command, not ShowProgress1Command.
     */
    inner class ShowProgress2Command internal constructor(val messageRes: Int) : ViewCommand<DeactivatedAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.showProgress(messageRes)
        }
    }

    /**
     * Only messageRes is stored, and the view decides what the number means when the command is
     * applied.
     */
    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued separately from the show commands: if showProgress then hideProgress happen while
     * detached, both replay in that order and the view ends without progress.
     */
    inner class HideProgressCommand internal constructor() : ViewCommand<DeactivatedAccountView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.hideProgress()
        }
    }

    /**
     * Hiding while detached still queues, so a reattached view runs a stale show followed by this
     * hide rather than skipping both.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * A toast requested while no view is attached is not lost; it appears once on the next attach.
     */
    inner class ToastShortCommand internal constructor(val message: String) : ViewCommand<DeactivatedAccountView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.toastShort(message)
        }
    }

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.toastShort(message) }

        viewCommands.afterApply(command)
    }

    /**
     * The numbered suffix only separates this Int overload from the String one sharing the
     * "toastShort" tag.
     */
    inner class ToastShort1Command internal constructor(val messageRes: Int) : ViewCommand<DeactivatedAccountView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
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
     * The message string travels inside the command unchanged until apply.
     */
    inner class ToastLongCommand internal constructor(val message: String) : ViewCommand<DeactivatedAccountView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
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

    /**
     * Same pattern as the other Int overloads, with messageRes stored as given.
     */
    inner class ToastLong1Command internal constructor(val messageRes: Int) : ViewCommand<DeactivatedAccountView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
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

    /**
     * Carries no data, so each queued instance replays identically.
     */
    inner class ShowNoInternetConnectionErrorCommand internal constructor() : ViewCommand<DeactivatedAccountView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.showNoInternetConnectionError()
        }
    }

    /**
     * Several calls while detached produce several queued commands, each applied once on attach.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showNoInternetConnectionError() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued and replayed exactly like the other no-argument alerts.
     */
    inner class ShowOrderAlreadyCreatedAlertCommand internal constructor() : ViewCommand<DeactivatedAccountView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    /**
     * Delivered at most once per call: afterApply drops it after an attached view has shown it.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOrderAlreadyCreatedAlert() }

        viewCommands.afterApply(command)
    }

    /**
     * A parameterless command whose tag matches the method name.
     */
    inner class ShowOrderNotFoundAlertCommand internal constructor() : ViewCommand<DeactivatedAccountView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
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
     * Stores deviceName so a delayed replay shows the value passed at call time.
     */
    inner class ShowOtherDeviceSignedInAlertCommand internal constructor(val deviceName: String) : ViewCommand<DeactivatedAccountView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.showOtherDeviceSignedInAlert(deviceName)
        }
    }

    /**
     * Follows the same register, check, deliver, and remove sequence as every other method here.
     */
    override fun showOtherDeviceSignedInAlert(deviceName: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(deviceName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOtherDeviceSignedInAlert(deviceName) }

        viewCommands.afterApply(command)
    }

    /**
     * The navigation command queues like the others, so a call made while detached takes effect
     * once on the next attach.
     */
    inner class OpenSplashScreenInNewFlowCommand internal constructor() : ViewCommand<DeactivatedAccountView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * Because afterApply removes it, returning to the screen later does not repeat this
     * navigation.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openSplashScreenInNewFlow() }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps orderId as passed, with no range check here.
     */
    inner class OpenCreateReviewScreenCommand internal constructor(val orderId: Int) : ViewCommand<DeactivatedAccountView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    /**
     * orderId goes unchanged to each attached view, or waits in the queue when none is attached.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openCreateReviewScreen(orderId) }

        viewCommands.afterApply(command)
    }

    /**
     * Holds title and message in declaration order and forwards them in the same order.
     */
    inner class AlertCommand internal constructor(val title: String, val message: String) : ViewCommand<DeactivatedAccountView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.alert(title,message)
        }
    }

    /**
     * Both strings are captured together so a replayed alert keeps them paired.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title,message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.alert(title,message) }

        viewCommands.afterApply(command)
    }

    /**
     * The "1" suffix separates this Int pair overload from the String pair overload under the
     * shared "alert" tag.
     */
    inner class Alert1Command internal constructor(val titleRes: Int,val messageRes: Int) : ViewCommand<DeactivatedAccountView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeactivatedAccountView) {
            view.alert(titleRes,messageRes)
        }
    }

    /**
     * alert(1, 2) resolves here and stores titleRes 1 and messageRes 2 for delivery or replay.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes,messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.alert(titleRes,messageRes) }

        viewCommands.afterApply(command)
    }

}
