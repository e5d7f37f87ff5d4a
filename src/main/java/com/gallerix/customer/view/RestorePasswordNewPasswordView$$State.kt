/*
 * Records and forwards the calls a presenter makes on RestorePasswordNewPasswordView, so calls
 * made while no view is attached are not lost. Each override wraps the method and its arguments in
 * an inner ViewCommand and passes it to viewCommands.beforeApply. If any views are attached, it
 * then calls the same method on every view in views and finishes with viewCommands.afterApply. The
 * views set and the viewCommands queue come from MvpViewState and are shared by all methods. Every
 * command uses OneExecutionStateStrategy, so a call queued while detached is applied once to the
 * next view that attaches and then dropped.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves the view state by the "<View>$$State" class name.
class `RestorePasswordNewPasswordView$$State` : MvpViewState<RestorePasswordNewPasswordView>(), RestorePasswordNewPasswordView {
    /**
     * Holds one showEmptyPasswordError call for replay; the first constructor argument is the tag,
     * here the method name, and the strategy class decides when the command leaves the queue.
     */
    inner class ShowEmptyPasswordErrorCommand : ViewCommand<RestorePasswordNewPasswordView>("showEmptyPasswordError", OneExecutionStateStrategy::class.java) {
        /**
         * Moxy calls apply only when restoring queued commands onto a newly attached view; the
         * live path in showEmptyPasswordError calls each view directly instead.
         */
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showEmptyPasswordError()
        }
    }

    override fun showEmptyPasswordError() {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowEmptyPasswordErrorCommand()
        // Queuing comes before the attached-view check so the call is kept even when nothing is
        // attached yet.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply on purpose: the command stays queued and reaches the
        // next view that attaches; moving afterApply above this check would drop calls made while
        // detached.
        if (hasNotView()) return
        // Attached views get the call straight away; with two attached views, each receives it
        // exactly once.
        for (view in views) {
            view.showEmptyPasswordError()
        }
        // Under OneExecutionStateStrategy this removes the command just queued, because it has
        // already reached a view; without it the call would be shown again on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Same record-and-forward pattern as above; a mismatch error raised while detached appears
     * once on reattach instead of being lost.
     */
    inner class ShowPasswordsDontMatchErrorCommand : ViewCommand<RestorePasswordNewPasswordView>("showPasswordsDontMatchError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showPasswordsDontMatchError()
        }
    }

    /**
     * Forwards the mismatch error in the same order: queue, check, call views, release.
     */
    override fun showPasswordsDontMatchError() {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowPasswordsDontMatchErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPasswordsDontMatchError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the password-changed success message; because it is one-shot, reattaching after it
     * was shown does not show it again.
     */
    inner class ShowSuccessPasswordChangedMsgCommand : ViewCommand<RestorePasswordNewPasswordView>("showSuccessPasswordChangedMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showSuccessPasswordChangedMsg()
        }
    }

    override fun showSuccessPasswordChangedMsg() {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowSuccessPasswordChangedMsgCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSuccessPasswordChangedMsg()
        }
        viewCommands.afterApply(command)
    }

    /**
     * No-argument showProgress; its tag "showProgress" is shared with the String and Int overloads
     * below.
     */
    inner class ShowProgressCommand : ViewCommand<RestorePasswordNewPasswordView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showProgress()
        }
    }

    override fun showProgress() {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * String overload of showProgress; the numeric suffix in the class name only separates the
     * overloads, while the tag stays the method name.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<RestorePasswordNewPasswordView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * The message is captured in the command now, so a replay after reattach shows the text from
     * this call, not a later value.
     */
    override fun showProgress(message: String) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Int overload of showProgress, storing messageId for replay.
     */
    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<RestorePasswordNewPasswordView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showProgress(messageId)
        }
    }

    override fun showProgress(messageId: Int) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued like the show commands, so a hideProgress issued while detached is replayed after any
     * earlier queued showProgress, leaving the progress hidden.
     */
    inner class HideProgressCommand : ViewCommand<RestorePasswordNewPasswordView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.hideProgress()
        }
    }

    override fun hideProgress() {
        val command: ViewCommand<RestorePasswordNewPasswordView> = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * String overload of toastShort; ToastShort1Command below is the Int overload under the same
     * tag.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<RestorePasswordNewPasswordView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.toastShort(message)
        }
    }

    override fun toastShort(message: String) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageId: Int) : ViewCommand<RestorePasswordNewPasswordView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.toastShort(messageId)
        }
    }

    /**
     * The Int is passed through unchanged; no lookup of its meaning happens here.
     */
    override fun toastShort(messageId: Int) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastShort(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads of toastLong follow the same split as toastShort.
     */
    inner class ToastLongCommand(val message: String) : ViewCommand<RestorePasswordNewPasswordView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(message: String) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageId: Int) : ViewCommand<RestorePasswordNewPasswordView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.toastLong(messageId)
        }
    }

    override fun toastLong(messageId: Int) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastLong(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same pattern for the no-connection error, kept until one view has shown it.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<RestorePasswordNewPasswordView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so each queued instance replays the same alert; two calls while detached
     * queue two commands and show the alert twice.
     */
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<RestorePasswordNewPasswordView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<RestorePasswordNewPasswordView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the message text given to showOtherDeviceSignedInAlert so the replayed alert shows
     * that exact text.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<RestorePasswordNewPasswordView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation is queued like the rest, so a splash-screen open requested while detached runs
     * once when a view attaches.
     */
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<RestorePasswordNewPasswordView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command: ViewCommand<RestorePasswordNewPasswordView> = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The orderId argument is stored in a property named id and passed back unchanged by apply.
     */
    inner class OpenCreateReviewScreenCommand(val id: Int) : ViewCommand<RestorePasswordNewPasswordView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Two-String alert; both title and message are captured for replay.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<RestorePasswordNewPasswordView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Int overload of alert, under the same "alert" tag as the String version.
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int) : ViewCommand<RestorePasswordNewPasswordView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RestorePasswordNewPasswordView) {
            mvpView.alert(titleId, messageId)
        }
    }

    /**
     * Follows the same order as every method above: queue, return if detached, call each view,
     * then release the command.
     */
    override fun alert(titleId: Int, messageId: Int) {
        val command: ViewCommand<RestorePasswordNewPasswordView> = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.alert(titleId, messageId)
        }
        viewCommands.afterApply(command)
    }
}
