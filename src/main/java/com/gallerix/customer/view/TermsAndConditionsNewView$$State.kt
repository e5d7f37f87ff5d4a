/*
 * Commands fall into two groups by strategy. The three document calls share the tag "content"
 * under AddToEndSingleTagStrategy, so the queue holds at most one of them and keeps it after
 * delivery. The other sixteen calls use OneExecutionStateStrategy and leave the queue once
 * applied. Each method builds its command before checking for a view, which lets commands made
 * while detached wait in call order. Each command class stores its own arguments and passes them
 * unchanged to the view when applied.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Relays each TermsAndConditionsNewView call to every attached view and records it in a command
 * queue, so calls made while no view is attached are replayed when one attaches.
 */
class `TermsAndConditionsNewView$$State` : MvpViewState<TermsAndConditionsNewView>(), TermsAndConditionsNewView {
    /**
     * Unlike the one-shot methods, the content command is still queued after delivery, so a view
     * attaching later receives the document too.
     */
    override fun onContentReceived(content: String) {
        val currentCommand = OnContentReceivedCommand(content)
        // The tag strategy drops any earlier content command, whichever of the three it was.
        viewCommands.beforeApply(currentCommand)

        // Returning here leaves this content as the single entry under the "content" tag, waiting
        // for the next view.
        if (hasNotView()) return

        // If a view throws here, the loop stops and afterApply is skipped; for this strategy the
        // queue ends up the same either way.
        for (view in views) {
            view.onContentReceived(content)
        }

        // AddToEndSingleTagStrategy makes no change here, which is why the command stays queued.
        viewCommands.afterApply(currentCommand)
    }

    /**
     * Worked example: onContentReceived("A") and then displayUrlInWebView(u) leave only the URL
     * command queued, and a view attaching afterwards loads u without ever seeing "A".
     */
    override fun displayUrlInWebView(url: String) {
        val currentCommand = DisplayUrlInWebViewCommand(url)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.displayUrlInWebView(url)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Called after displayUrlInWebView, this replaces the queued URL command; resId is carried as
     * a plain Int, neither resolved nor checked here.
     */
    override fun loadFromStringResourceSpanned(resId: Int) {
        val currentCommand = LoadFromStringResourceSpannedCommand(resId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.loadFromStringResourceSpanned(resId)
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun showNoInternetConnectionError() {
        val currentCommand = ShowNoInternetConnectionErrorCommand()
        // The command is queued before the view check. Moving this below the early return would
        // lose calls made while detached.
        viewCommands.beforeApply(currentCommand)

        // Returning here skips afterApply, so the command stays queued until a view attaches and
        // receives it then.
        if (hasNotView()) return

        // With several views attached, each one receives the same call.
        for (view in views) {
            view.showNoInternetConnectionError()
        }

        // Under OneExecutionStateStrategy this removes the command again, so a screen is not
        // reopened or an alert reshown on every reattach.
        viewCommands.afterApply(currentCommand)
    }

    /**
     * Two calls while detached queue two separate entries, since the one-shot strategy neither
     * merges nor replaces commands.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val currentCommand = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Delivered once: at once to the attached views, otherwise to the next view that attaches,
     * then dropped.
     */
    override fun showOrderNotFoundAlert() {
        val currentCommand = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        // The message is stored in the command, so a replay shows the text passed at call time.
        val currentCommand = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * After delivery the entry is gone, so a view attached afterwards is not sent into the splash
     * flow again.
     */
    override fun openSplashScreenInNewFlow() {
        val currentCommand = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun openCreateReviewScreen(orderId: Int) {
        // The command holds the orderId for the same reason, so a delayed replay opens the review
        // for the order given here.
        val currentCommand = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Worked example: showProgress() then hideProgress() while detached queue both in that order;
     * the next view shows progress and hides it again, and both entries leave the queue.
     */
    override fun showProgress() {
        val currentCommand = ShowProgressCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * message is stored, so a replay shows the text given at this call.
     */
    override fun showProgress(message: String) {
        // The numeric suffix only separates the overloads by class name. All three progress
        // commands share the "showProgress" tag.
        val currentCommand = ShowProgress1Command(message)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * messageId is a resource id kept as an Int and handed over unresolved.
     */
    override fun showProgress(messageId: Int) {
        val currentCommand = ShowProgress2Command(messageId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Being one-shot like the show calls, the queue records calls made, not whether progress is
     * currently visible.
     */
    override fun hideProgress() {
        val currentCommand = HideProgressCommand()
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * The text is captured in ToastShortCommand, so a toast requested while detached still shows
     * on the next attach.
     */
    override fun toastShort(message: String) {
        val currentCommand = ToastShortCommand(message)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * The Int overload's command class differs from the String one, but with the one-shot strategy
     * that makes no difference to what stays queued.
     */
    override fun toastShort(messageId: Int) {
        val currentCommand = ToastShort1Command(messageId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Each call while detached queues its own entry; three calls give three long toasts on attach,
     * in call order.
     */
    override fun toastLong(message: String) {
        val currentCommand = ToastLongCommand(message)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Same one-shot path as toastLong(String), with messageId handed over as a plain Int.
     */
    override fun toastLong(messageId: Int) {
        val currentCommand = ToastLong1Command(messageId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * Both alert overloads take the same steps; only the command class and the argument types
     * differ.
     */
    override fun alert(title: String, message: String) {
        val currentCommand = AlertCommand(title, message)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * titleId and messageId are passed to the view as given; nothing here checks that they name
     * resources.
     */
    override fun alert(titleId: Int, messageId: Int) {
        val currentCommand = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(currentCommand)

        if (hasNotView()) return

        for (view in views) {
            view.alert(titleId, messageId)
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * OneExecutionStateStrategy keeps a command only until it has been applied once. Every command
     * in this class uses it.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<TermsAndConditionsNewView>(
        "showNoInternetConnectionError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    /**
     * The tag here is only a label: OneExecutionStateStrategy removes the exact command instance
     * once it has been applied, whatever its tag.
     */
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<TermsAndConditionsNewView>(
        "showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<TermsAndConditionsNewView>(
        "showOrderNotFoundAlert", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<TermsAndConditionsNewView>(
        "showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<TermsAndConditionsNewView>(
        "openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The id is read from the command on each apply, so a replay and a direct call pass the same
     * value.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<TermsAndConditionsNewView>(
        "openCreateReviewScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * The tag is the interface method name, not the command class name, so overloads cannot be
     * told apart by tag.
     */
    inner class ShowProgressCommand : ViewCommand<TermsAndConditionsNewView>(
        "showProgress", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<TermsAndConditionsNewView>(
        "showProgress", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<TermsAndConditionsNewView>(
        "showProgress", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * Has no arguments, yet each hideProgress call creates a fresh instance, so repeated calls
     * while detached each leave an entry.
     */
    inner class HideProgressCommand : ViewCommand<TermsAndConditionsNewView>(
        "hideProgress", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.hideProgress()
        }
    }

    /**
     * message is a val, so the text queued here cannot be changed before replay.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<TermsAndConditionsNewView>(
        "toastShort", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * The Int overload carries a resource id, not text. It shares the "toastShort" tag with the
     * String version.
     */
    inner class ToastShort1Command(val messageId: Int) : ViewCommand<TermsAndConditionsNewView>(
        "toastShort", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.toastShort(messageId)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<TermsAndConditionsNewView>(
        "toastLong", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageId: Int) : ViewCommand<TermsAndConditionsNewView>(
        "toastLong", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.toastLong(messageId)
        }
    }

    /**
     * String and resource-id alerts share the "alert" tag. Only the argument types differ.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<TermsAndConditionsNewView>(
        "alert", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.alert(title, message)
        }
    }

    inner class Alert1Command(val titleId: Int, val messageId: Int) : ViewCommand<TermsAndConditionsNewView>(
        "alert", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.alert(titleId, messageId)
        }
    }

    /**
     * The first constructor argument is the tag, the same "content" for all three.
     */
    inner class OnContentReceivedCommand(val content: String) : ViewCommand<TermsAndConditionsNewView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        /**
         * apply is also the path a replay takes to a view attaching later, so the stored content
         * reaches it unchanged.
         */
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.onContentReceived(content)
        }
    }

    inner class DisplayUrlInWebViewCommand(val url: String) : ViewCommand<TermsAndConditionsNewView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        /**
         * A replay to a view attaching later loads this URL rather than any earlier text, because
         * older content entries were removed when this one arrived.
         */
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.displayUrlInWebView(url)
        }
    }

    inner class LoadFromStringResourceSpannedCommand(val resId: Int) : ViewCommand<TermsAndConditionsNewView>(
        "content", AddToEndSingleTagStrategy::class.java
    ) {
        /**
         * resId stays an Int in the queue; nothing in this class turns it into text.
         */
        override fun apply(mvpView: TermsAndConditionsNewView) {
            mvpView.loadFromStringResourceSpanned(resId)
        }
    }
}
