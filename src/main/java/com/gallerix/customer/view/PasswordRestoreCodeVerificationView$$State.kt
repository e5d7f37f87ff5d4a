/*
 * Buffers and forwards calls aimed at the code-verification screen through Moxy's view state. Each
 * interface method wraps its arguments in an inner command object, registers it with viewCommands,
 * forwards the call to every currently attached view, then tells viewCommands the command has run.
 * Because every command uses OneExecutionStateStrategy, a call made while no view is attached
 * stays queued and is replayed once to the next view that attaches. A call that has been delivered
 * is dropped and is not replayed after a configuration change. Calls must come through this
 * object, not straight to a view, for that queueing to work.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself so a presenter can call it like a view; views and
 * viewCommands are inherited from MvpViewState and hold the attached views and the pending-command
 * queue.
 */
class `PasswordRestoreCodeVerificationView$$State` : MvpViewState<PasswordRestoreCodeVerificationView>(), PasswordRestoreCodeVerificationView {
    /**
     * Moves the screen on with the session string; every method below follows the same four steps,
     * so a change to the pattern here must be made in each of them.
     */
    override fun goToNextStage(session: String) {
        val command = GoToNextStageCommand(session)
        // Adds the command to the pending queue first, so it survives even if no view is attached
        // yet.
        viewCommands.beforeApply(command)

        // With no view attached, returns before afterApply, leaving the command queued for replay
        // to the next view that attaches.
        if (hasNotView()) return

        // Delivers directly to each attached view; if two views are attached, both get the call
        // once.
        for(view in views) {
            view.goToNextStage(session)
        }
        // Removes the now-delivered command from the queue, so a view attaching later does not
        // receive it again.
        viewCommands.afterApply(command)
    }

    /**
     * If called twice while detached, both SetupPhoneCommand instances stay queued and are
     * replayed in call order, not merged into one.
     */
    override fun setupPhone(phone: String) {
        val command = SetupPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.setupPhone(phone)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overloads of showProgress get separate command classes, suffixed 1 and 2, because each must
     * store a different argument type.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showProgress(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pairs with the showProgress overloads: if showProgress and then hideProgress are called
     * while detached, both stay queued and the attaching view receives show and then hide, in that
     * order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int variant has its own command class so that the id, not a string, is what gets
     * replayed.
     */
    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.toastShort(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.toastLong(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Argument-free one-shot calls like this one queue a fresh command instance per call, so three
     * calls while detached replay three times.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The device name is captured in the command at call time, so the replay uses the value passed
     * then, even if the caller's data changes later.
     */
    override fun showOtherDeviceSignedInAlert(deviceName: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(deviceName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showOtherDeviceSignedInAlert(deviceName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation calls are one-shot too: a navigation requested while detached is carried out once
     * on reattach, not again after a later recreation.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * alert has String and Int overloads, mapped to AlertCommand and Alert1Command; both keep
     * their two arguments in the same title, message order.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.alert(titleId, messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued form of goToNextStage; the tag string passed to ViewCommand is the method name, and
     * OneExecutionStateStrategy adds and removes commands by instance, not by tag.
     */
    inner class GoToNextStageCommand(val session: String) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "goToNextStage",
        OneExecutionStateStrategy::class.java) {

        /**
         * Called by Moxy when replaying a queued command to a newly attached view; it re-invokes
         * the same view method with the stored argument.
         */
        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.goToNextStage(session)
        }
    }

    inner class SetupPhoneCommand(val phone: String) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "setupPhone",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.setupPhone(phone)
        }
    }

    inner class ShowProgressCommand : ViewCommand<PasswordRestoreCodeVerificationView>(
        "showProgress",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.showProgress()
        }
    }

    /**
     * Shares the showProgress tag with the other two progress commands; under this strategy that
     * shared tag does not merge or replace them.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "showProgress",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "showProgress",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * Created without arguments; each hideProgress call still yields a separate instance, which is
     * what lets the strategy remove exactly the one delivered.
     */
    inner class HideProgressCommand : ViewCommand<PasswordRestoreCodeVerificationView>(
        "hideProgress",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "toastShort",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageId: Int) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "toastShort",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.toastShort(messageId)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "toastLong",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageId: Int) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "toastLong",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.toastLong(messageId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<PasswordRestoreCodeVerificationView>(
        "showNoInternetConnectionError",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<PasswordRestoreCodeVerificationView>(
        "showOrderAlreadyCreatedAlert",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<PasswordRestoreCodeVerificationView>(
        "showOrderNotFoundAlert",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Stores deviceName as a property so it is still available at replay time.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val deviceName: String) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "showOtherDeviceSignedInAlert",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.showOtherDeviceSignedInAlert(deviceName)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<PasswordRestoreCodeVerificationView>(
        "openSplashScreenInNewFlow",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "openCreateReviewScreen",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Stores both texts; apply passes them back in the order title then message, matching the
     * alert call it replaces.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "alert",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Same as AlertCommand but for the Int overload, under the same alert tag.
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int) : ViewCommand<PasswordRestoreCodeVerificationView>(
        "alert",
        OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: PasswordRestoreCodeVerificationView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
