/*
 * Records and forwards every BlockedUserView call so a presenter can issue UI commands whether or
 * not a screen is attached. Each method wraps its arguments in an inner ViewCommand, passes it to
 * viewCommands.beforeApply, then, if at least one view is attached, calls the same method on every
 * attached view and finally passes the command to afterApply. Under OneExecutionStateStrategy,
 * beforeApply queues the command and afterApply removes it. A call made while no view is attached
 * therefore stays queued and is replayed through the command's apply on the next attached view,
 * while a delivered call is not repeated.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.enums.ComplaintType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the BlockedUserView that a presenter talks to; views and viewCommands come from
 * MvpViewState, and the methods below cover both the two screen-specific calls and those inherited
 * through BaseView.
 */
class `BlockedUserView$$State` : MvpViewState<BlockedUserView>(), BlockedUserView {


    /**
     * Holds the complaint so the call can be replayed later; apply re-invokes openSupport on
     * whichever view the state restores.
     */
    inner class OpenSupportCommand(val complaint: ComplaintType) : ViewCommand<BlockedUserView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.openSupport(complaint)
        }
    }

    /**
     * Example: if this is called while no view is attached, beforeApply queues the command and the
     * early return skips afterApply, so openSupport reaches the next view that attaches exactly
     * once.
     */
    override fun openSupport(complaint: ComplaintType) {
        val command = OpenSupportCommand(complaint)
        // Must come before the hasNotView check; otherwise a call made with no attached view would
        // be lost instead of queued.
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.openSupport(complaint)
        }
        // Runs only after every attached view has received the call, and removes the one-shot
        // command so views that attach later do not reopen support.
        viewCommands.afterApply(command)
    }

    /**
     * Stores chatId for replay into a view attached after the call.
     */
    inner class OpenChatCommand(val chatId: String) : ViewCommand<BlockedUserView>("openChat", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.openChat(chatId)
        }
    }

    /**
     * Same queue-then-deliver sequence as openSupport; a chatId sent with no view attached opens
     * the chat once a view attaches.
     */
    override fun openChat(chatId: String) {
        val command = OpenChatCommand(chatId)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.openChat(chatId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All three progress commands share the tag showProgress, but OneExecutionStateStrategy
     * neither merges nor replaces queued commands by tag, so each call is kept as its own entry.
     */
    inner class ShowProgressCommand : ViewCommand<BlockedUserView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The numeric suffix separates this String overload from the no-argument and Int forms that
     * share the showProgress method name.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<BlockedUserView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Int overload holding resId; apply passes the same Int back to showProgress(resId).
     */
    inner class ShowProgress2Command(val resId: Int) : ViewCommand<BlockedUserView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.showProgress(resId)
        }
    }

    override fun showProgress(resId: Int) {
        val command = ShowProgress2Command(resId)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showProgress(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A queued hideProgress is not matched against earlier showProgress commands, so both stay
     * queued and replay in call order, and a view that attaches later sees show and then hide.
     */
    inner class HideProgressCommand : ViewCommand<BlockedUserView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int toast variants share the tag toastShort but are separate command classes,
     * so each keeps its own argument type.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<BlockedUserView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * A toast sent with no view attached is not dropped; it appears once on the next view that
     * attaches.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<BlockedUserView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.toastShort(resId)
        }
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.toastShort(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Long toast with a literal message; mirrors ToastShortCommand except for the method it
     * replays.
     */
    inner class ToastLongCommand(val message: String) : ViewCommand<BlockedUserView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.toastLong(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Int overload of toastLong, holding resId for replay.
     */
    inner class ToastLong1Command(val resId: Int) : ViewCommand<BlockedUserView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.toastLong(resId)
        }
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.toastLong(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet each call creates a fresh instance, so two calls made while detached
     * queue two entries and replay two errors.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<BlockedUserView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<BlockedUserView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<BlockedUserView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message so an alert shown on a later-attached view has the same text as the
     * original call.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<BlockedUserView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<BlockedUserView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * With several views attached, each receives openSplashScreenInNewFlow in the order views
     * yields them before the command is removed.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * id is stored as given, and replay passes the same Int to openCreateReviewScreen.
     */
    inner class OpenCreateReviewScreenCommand(val id: Int) : ViewCommand<BlockedUserView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.openCreateReviewScreen(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds title and message together so the replayed alert keeps both texts paired.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<BlockedUserView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload of alert; titleRes and messageRes keep their positions when replayed.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) : ViewCommand<BlockedUserView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlockedUserView) {
            mvpView.alert(titleRes, messageRes)
        }
    }

    /**
     * Like every other forwarding method, this returns early without calling afterApply when no
     * view is attached, leaving the command queued.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.alert(titleRes, messageRes)
        }
        viewCommands.afterApply(command)
    }
}
