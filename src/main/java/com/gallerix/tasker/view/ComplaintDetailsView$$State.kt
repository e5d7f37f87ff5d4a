/*
 * Records each ComplaintDetailsView call as a command object and forwards the call to every
 * attached view; when no view is attached the command stays queued in viewCommands for replay.
 * Every override keeps the same order: build the command, pass it to viewCommands.beforeApply so
 * its strategy can queue it, return early if no view is attached, call each attached view, then
 * call afterApply. The inner command classes hold the call arguments so a view that attaches later
 * can receive the same call again through apply. Only setupComplaintInfo uses
 * AddToEndSingleStrategy; every other command uses OneExecutionStateStrategy.
 */
package com.gallerix.tasker.view

import com.gallerix.customer.model.data.Complaint
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "$$State" class name
class `ComplaintDetailsView$$State`: MvpViewState<ComplaintDetailsView>(), ComplaintDetailsView {

    /**
     * With AddToEndSingleStrategy, beforeApply drops any earlier queued setupComplaintInfo command
     * and appends this one, so after complaints A then B are set with no view attached, a view
     * attaching later receives only B.
     */
    override fun setupComplaintInfo(complaint: Complaint) {
        val command = SetupComplaintInfoCommand(complaint)
        // beforeApply has to come before the hasNotView check: with no view attached the method
        // returns at once, and the command is already in the queue waiting for a view to attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setupComplaintInfo(complaint) }
        // For AddToEndSingleStrategy afterApply leaves the command queued, so a re-attached view
        // is set up again with the same complaint.
        viewCommands.afterApply(command)
    }

    override fun showSuccessSentComplaint() {
        val command = ShowSuccessSentComplaintCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSuccessSentComplaint() }
        // OneExecutionStateStrategy removes the command in afterApply, so a view that attaches
        // later does not see the success message a second time; if the early return was taken, the
        // command stays queued and runs once on attach.
        viewCommands.afterApply(command)
    }

    override fun showNotInputMessageErrorDialog() {
        val command = ShowNotInputMessageErrorDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // Same one-execution handling: the error dialog is shown once, either now or on the next
        // attach.
        views.forEach { it.showNotInputMessageErrorDialog() }
        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads use separate command classes under the same "showProgress"
     * tag, so each replays with its own argument type.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProgress(message) }
        viewCommands.afterApply(command)
    }

    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProgress(messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * All progress commands are one-execution, so showProgress followed by hideProgress with no
     * view attached leaves both queued, and they replay on attach in that order, ending with the
     * progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int toast overloads map to ToastShortCommand and ToastShort1Command
     * respectively, keeping the argument types apart in the queue.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.toastShort(message) }
        viewCommands.afterApply(command)
    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.toastShort(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.toastLong(message) }
        viewCommands.afterApply(command)
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.toastLong(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showNoInternetConnectionError() }
        viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showOrderAlreadyCreatedAlert() }
        viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showOrderNotFoundAlert() }
        viewCommands.afterApply(command)
    }

    /**
     * message is stored in the command unchanged and given to each view as is.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showOtherDeviceSignedInAlert(message) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so this navigation call runs once and is not repeated when a view attaches
     * again.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openSplashScreenInNewFlow() }
        viewCommands.afterApply(command)
    }

    /**
     * value is kept unchanged in the command; a call with 5 reaches each view, or a later-attached
     * view, as 5.
     */
    override fun openCreateReviewScreen(value: Int) {
        val command = OpenCreateReviewScreenCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openCreateReviewScreen(value) }
        viewCommands.afterApply(command)
    }

    /**
     * title and message are passed on unchanged. The command stores them as given.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.alert(title, message) }
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload uses Alert1Command so resource ids are queued apart from the String-based
     * AlertCommand.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.alert(titleRes, messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the same Complaint reference it was given; the queued command holds it until a newer
     * setupComplaintInfo replaces it.
     */
    inner class SetupComplaintInfoCommand(val complaint: Complaint): ViewCommand<ComplaintDetailsView>("setupComplaintInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.setupComplaintInfo(complaint)
        }
    }

    /**
     * The first constructor argument is the tag naming the view method; the strategy class decides
     * how the queue treats the command.
     */
    inner class ShowSuccessSentComplaintCommand: ViewCommand<ComplaintDetailsView>("showSuccessSentComplaint", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.showSuccessSentComplaint()
        }
    }

    inner class ShowNotInputMessageErrorDialogCommand: ViewCommand<ComplaintDetailsView>("showNotInputMessageErrorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.showNotInputMessageErrorDialog()
        }
    }

    /**
     * No arguments, so replay simply calls showProgress() on the view.
     */
    inner class ShowProgressCommand: ViewCommand<ComplaintDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.showProgress()
        }
    }

    /**
     * message is kept so the String overload can be replayed with the same text.
     */
    inner class ShowProgress1Command(val message: String): ViewCommand<ComplaintDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * messageRes is kept as the raw Int and passed to the Int overload in apply.
     */
    inner class ShowProgress2Command(val messageRes: Int): ViewCommand<ComplaintDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.showProgress(messageRes)
        }
    }

    /**
     * Also one-execution, so it is dropped from the queue once applied to an attached view.
     */
    inner class HideProgressCommand: ViewCommand<ComplaintDetailsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String): ViewCommand<ComplaintDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageRes: Int): ViewCommand<ComplaintDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.toastShort(messageRes)
        }
    }

    /**
     * message is kept so apply can repeat the same long toast text.
     */
    inner class ToastLongCommand(val message: String): ViewCommand<ComplaintDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * messageRes is passed unchanged to the Int overload of toastLong.
     */
    inner class ToastLong1Command(val messageRes: Int): ViewCommand<ComplaintDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.toastLong(messageRes)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand: ViewCommand<ComplaintDetailsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand: ViewCommand<ComplaintDetailsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand: ViewCommand<ComplaintDetailsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * message is kept so a later-attached view gets the same alert text.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String): ViewCommand<ComplaintDetailsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand: ViewCommand<ComplaintDetailsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * value is kept so apply calls openCreateReviewScreen with the number given to the view state.
     */
    inner class OpenCreateReviewScreenCommand(val value: Int): ViewCommand<ComplaintDetailsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.openCreateReviewScreen(value)
        }
    }

    /**
     * Both fields are non-null, matching the String overload of alert in BaseView.
     */
    inner class AlertCommand(val title: String, val message: String): ViewCommand<ComplaintDetailsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * titleRes and messageRes are kept as given and passed to the view's alert(Int, Int) in apply.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int): ViewCommand<ComplaintDetailsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ComplaintDetailsView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
