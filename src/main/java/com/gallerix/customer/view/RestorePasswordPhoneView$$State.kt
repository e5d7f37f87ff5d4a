/*
 * Routes calls from the presenter side to every attached RestorePasswordPhoneView and keeps a
 * replay queue for views that attach later. Each override wraps its arguments in a matching
 * command and hands it to viewCommands.beforeApply so the strategy can update the queue. It then
 * forwards the call to all views and lets afterApply finish the strategy's bookkeeping. When no
 * view is attached, the method returns after queuing, so the command is replayed on the next
 * attach. Only setPhoneNumberError keeps its last value across attaches; every other command runs
 * once and then leaves the queue.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by this generated class name
class `RestorePasswordPhoneView$$State` : MvpViewState<RestorePasswordPhoneView>(),
    RestorePasswordPhoneView {
    /**
     * The order matters: beforeApply must run before hasNotView so the error is stored even with
     * no view. Under AddToEndSingleStrategy, beforeApply also drops any earlier
     * SetPhoneNumberErrorCommand from the queue first.
     */
    override fun setPhoneNumberError(error: String) {
        val command = SetPhoneNumberErrorCommand(error)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the queued command stays until a view attaches and
        // it is replayed to that view.
        if (hasNotView()) return
        for (view in views) {
            view.setPhoneNumberError(error)
        }
        // For this command afterApply leaves the queue unchanged, which lets a re-created screen
        // get the same error back.
        viewCommands.afterApply(command)
    }

    /**
     * Runs once: with no view attached, phone and session are held in the queue and handed to the
     * first view that attaches. afterApply then removes the command, so a later attach does not
     * open the next stage again.
     */
    override fun openNextStage(phone: String, session: String) {
        val command = OpenNextStageCommand(phone, session)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // With several views attached, each one receives the same phone and session.
        for (view in views) {
            view.openNextStage(phone, session)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        // Each call builds a new command object, so repeated calls while detached queue up side by
        // side. For example, showProgress() then hideProgress() leaves two entries, which are
        // replayed in that order on attach and then both removed.
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        // This overload shares the tag "showProgress" with the other two, but each uses its own
        // command class and the strategy appends rather than replaces, so a message variant and an
        // id variant queued together both replay.
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(messageId: Int) {
        // messageId is passed through unchanged; turning it into text is left to the view.
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued after any pending showProgress, so when both were issued while detached, the replay
     * ends with progress hidden.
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
     * Toasts issued while detached are shown on attach rather than lost, each one exactly once.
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

    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastShort(messageId)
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

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastLong(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so the command carries no data and every queued instance replays the
     * same way.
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
     * deviceInfo is captured in the command at call time, so the replayed alert shows the value
     * from that moment.
     */
    override fun showOtherDeviceSignedInAlert(deviceInfo: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(deviceInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOtherDeviceSignedInAlert(deviceInfo)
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
     * Like openNextStage, this navigation command is removed after its first delivery, so it is
     * not repeated when the screen is re-created.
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
     * Shares the "alert" tag with the string version but queues its own Alert1Command, which keeps
     * the int title and message ids.
     */
    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.alert(titleId, messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new error call replaces any queued one, the empty one included, so a
     * re-attached view sees only the latest value.
     */
    inner class SetPhoneNumberErrorCommand(val error: String) :
        ViewCommand<RestorePasswordPhoneView>(
            "setPhoneNumberError",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Used on replay: each queued command's apply is called with the view that has just
         * attached.
         */
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.setPhoneNumberError(error)
        }
    }

    /**
     * Holds the phone and session until apply runs; under OneExecutionStateStrategy the command is
     * dropped from the queue after its first run.
     */
    inner class OpenNextStageCommand(val phone: String, val session: String) :
        ViewCommand<RestorePasswordPhoneView>(
            "openNextStage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.openNextStage(phone, session)
        }
    }

    inner class ShowProgressCommand :
        ViewCommand<RestorePasswordPhoneView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) :
        ViewCommand<RestorePasswordPhoneView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageId: Int) :
        ViewCommand<RestorePasswordPhoneView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.showProgress(messageId)
        }
    }

    inner class HideProgressCommand :
        ViewCommand<RestorePasswordPhoneView>(
            "hideProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) :
        ViewCommand<RestorePasswordPhoneView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageId: Int) :
        ViewCommand<RestorePasswordPhoneView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.toastShort(messageId)
        }
    }

    inner class ToastLongCommand(val message: String) :
        ViewCommand<RestorePasswordPhoneView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageId: Int) :
        ViewCommand<RestorePasswordPhoneView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.toastLong(messageId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<RestorePasswordPhoneView>(
            "showNoInternetConnectionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<RestorePasswordPhoneView>(
            "showOrderAlreadyCreatedAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<RestorePasswordPhoneView>(
            "showOrderNotFoundAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val deviceInfo: String) :
        ViewCommand<RestorePasswordPhoneView>(
            "showOtherDeviceSignedInAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.showOtherDeviceSignedInAlert(deviceInfo)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<RestorePasswordPhoneView>(
            "openSplashScreenInNewFlow",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The order id stored here is the one passed at call time, and replaying the command opens the
     * review screen for that same order.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<RestorePasswordPhoneView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<RestorePasswordPhoneView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.alert(title, message)
        }
    }

    inner class Alert1Command(val titleId: Int, val messageId: Int) :
        ViewCommand<RestorePasswordPhoneView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * titleId and messageId reach the view in the order they were received.
         */
        override fun apply(mvpView: RestorePasswordPhoneView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
