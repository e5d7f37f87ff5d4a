/*
 * Turns every view call on the account registration screen into a command object, queues it and
 * passes it on to each view that is attached. Each override builds its command and gives it to
 * beforeApply. It then calls the same method on every attached view and finally calls afterApply.
 * The strategy of each command decides what stays queued for views that attach later. The
 * phone-number navigation keeps only its newest call and replays it, while every other command
 * waits only until one attached view has run it.
 */
package com.gallerix.customer.view

import android.content.Intent
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy looks this class up by the "$$State" name convention
class `RegisterNewAccountView$$State` : MvpViewState<RegisterNewAccountView>(), RegisterNewAccountView {

    /**
     * AddToEndSingleStrategy makes beforeApply drop any earlier queued command with the tag
     * openEnterPhoneNumberScreen and append this one. Calling it twice, with intents A and then B,
     * leaves only B in the queue, and a view that attaches later, for example after recreation,
     * receives only B.
     */
    override fun openEnterPhoneNumberScreen(returnIntent: Intent) {
        val command = OpenEnterPhoneNumberScreenCommand(returnIntent)
        // The command is queued before the view check, so a call made while no view is attached is
        // kept. The queue applies it when a view attaches; moving this line below the return would
        // lose such calls.
        viewCommands.beforeApply(command)
        // With no views attached, delivery and afterApply are both skipped, and the command stays
        // in the queue.
        if (hasNotView()) {
            return
        }

        // views holds every attached view, and each one receives the call with the same
        // returnIntent.
        for (view in views) {
            view.openEnterPhoneNumberScreen(returnIntent)
        }

        // Under AddToEndSingleStrategy, afterApply leaves the command queued, which is what lets
        // it be replayed on a later attach.
        viewCommands.afterApply(command)
    }

    /**
     * The tag must equal the method name, because AddToEndSingleStrategy uses it to find and
     * replace the older command. The returnIntent reference is held until a newer call replaces
     * the command.
     */
    inner class OpenEnterPhoneNumberScreenCommand(val returnIntent: Intent) : ViewCommand<RegisterNewAccountView>("openEnterPhoneNumberScreen", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls this when it replays the command to a view that has just attached.
         */
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.openEnterPhoneNumberScreen(returnIntent)
        }
    }

    /**
     * OneExecutionStateStrategy makes afterApply remove this command once it has been delivered,
     * so the dialog is not shown again when the view is recreated. If no view is attached, the
     * command waits and runs once on the next attach.
     */
    override fun showChangeLanguageDialog() {
        val command = ShowChangeLanguageDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showChangeLanguageDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The strategy class here must agree with the annotation on the interface method, or replay
     * will differ from what the interface promises.
     */
    inner class ShowChangeLanguageDialogCommand() : ViewCommand<RegisterNewAccountView>("showChangeLanguageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.showChangeLanguageDialog()
        }
    }

    /**
     * Follows the same queue, deliver, afterApply sequence as above and runs only once.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads share the tag showProgress and differ only by the numeric
     * suffix on their class names.
     */
    inner class ShowProgressCommand() : ViewCommand<RegisterNewAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.showProgress()
        }
    }

    /**
     * The message is captured in the command, so a delayed delivery shows the text that was passed
     * at call time.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The shared tag does not merge the overloads, because OneExecutionStateStrategy removes the
     * specific command instance after it runs.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<RegisterNewAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * The resource id is passed through unchanged, and the view resolves it.
     */
    override fun showProgress(messageResId: Int) {
        val command = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(messageResId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageResId: Int) : ViewCommand<RegisterNewAccountView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.showProgress(messageResId)
        }
    }

    /**
     * Both showProgress and hideProgress are appended to the end of the queue. If both are called
     * while detached, they replay in call order, so show followed by hide leaves progress hidden
     * on attach.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand() : ViewCommand<RegisterNewAccountView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.hideProgress()
        }
    }

    /**
     * As a one-shot command, the toast is not repeated when the view is recreated.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the message text until a view applies the command.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<RegisterNewAccountView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * This overload takes a resource id and is told apart from the String overload only by the 1
     * suffix on its command class.
     */
    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(messageResId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageResId: Int) : ViewCommand<RegisterNewAccountView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.toastShort(messageResId)
        }
    }

    /**
     * Follows the same one-shot flow as toastShort, differing only in the method the view
     * receives.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<RegisterNewAccountView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * This overload takes a resource id, and its command class carries the 1 suffix.
     */
    override fun toastLong(messageResId: Int) {
        val command = ToastLong1Command(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(messageResId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageResId: Int) : ViewCommand<RegisterNewAccountView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.toastLong(messageResId)
        }
    }

    /**
     * The error runs once on whichever view receives it first, and it is not replayed after
     * recreation.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<RegisterNewAccountView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    /**
     * The alert runs once and is then removed from the queue.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<RegisterNewAccountView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    /**
     * The alert runs once and is then removed from the queue.
     */
    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<RegisterNewAccountView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message is captured with the command and delivered once.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<RegisterNewAccountView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Being one-shot stops the navigation from firing again when a recreated view reattaches.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<RegisterNewAccountView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The id is stored in the command and passed to the view unchanged.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateReviewScreen(id)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val id: Int) : ViewCommand<RegisterNewAccountView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    /**
     * The title and message are stored together, so a delayed delivery shows the pair exactly as
     * it was called.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both overloads share the tag alert, and only the numeric suffix tells them apart.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<RegisterNewAccountView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * This overload uses resource ids for both title and message and runs once like the String
     * overload.
     */
    override fun alert(titleResId: Int, messageResId: Int) {
        val command = Alert1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(titleResId, messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds both resource ids until a view applies the command.
     */
    inner class Alert1Command(val titleResId: Int, val messageResId: Int) : ViewCommand<RegisterNewAccountView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RegisterNewAccountView) {
            mvpView.alert(titleResId, messageResId)
        }
    }
}
