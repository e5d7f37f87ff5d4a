/*
 * Buffers every call made to a CreateCardView and forwards it to whichever views are attached, so
 * a presenter can talk to the screen even while no view exists. Each public method wraps its
 * arguments in a matching inner command, lets viewCommands record it by that command's strategy,
 * calls all attached views directly, then lets the strategy finish. Setter commands keep only
 * their newest instance and are replayed to any view attached later; one-shot commands wait in the
 * queue only until some view has run them. Every method body follows one fixed four-step pattern,
 * so a new view method needs both a method and a command class copying it.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements CreateCardView itself, so callers hold this object in place of a real view; views and
 * viewCommands come from MvpViewState, the first being the attached views and the second the
 * command queue applied to a view when it attaches.
 */
class `CreateCardView$$State` : MvpViewState<CreateCardView>(), CreateCardView {
    /**
     * beforeApply runs before the no-view check so the command is queued even with nothing
     * attached; under AddToEndSingleStrategy an earlier SetProgressVisibilityCommand is removed
     * first, so calls with true and then false leave only false to replay.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        // With no view attached the method stops here: the command is already queued and is
        // applied when a view attaches, and skipping afterApply matters because for one-shot
        // commands afterApply is what drops them from the queue.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the call directly; the queued command is not applied here,
        // so a view already attached gets it once.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        // afterApply lets the strategy finish; for AddToEndSingleStrategy it leaves the command in
        // place as the state to restore.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the argument so the same call can be replayed later; the string is the command tag and
     * the class picks the queue strategy, which here compares commands by class, not by argument.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<CreateCardView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called when the queue is replayed to a newly attached view, giving it the last stored
         * visibility.
         */
        override fun apply(mvpView: CreateCardView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<CreateCardView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Same pattern as the setters above: only the newest URL survives in the queue, so a view
     * attached after two calls receives just the second URL.
     */
    override fun setBindingUrl(url: String) {
        val command = SetBindingUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setBindingUrl(url)
        }

        viewCommands.afterApply(command)
    }

    inner class SetBindingUrlCommand(val url: String) :
        ViewCommand<CreateCardView>(
            "setBindingUrl",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.setBindingUrl(url)
        }
    }

    /**
     * Uses OneExecutionStateStrategy: if a view is attached the call reaches it and afterApply
     * removes the command; if none is, the command stays queued and a later attached view runs it
     * once before it is removed.
     */
    override fun closeWithFailure() {
        val command = CloseWithFailureCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeWithFailure()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseWithFailureCommand :
        ViewCommand<CreateCardView>("closeWithFailure", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.closeWithFailure()
        }
    }

    /**
     * Behaves like closeWithFailure; the two close commands are separate classes, so both can wait
     * in the queue at once if both are called with no view attached.
     */
    override fun closeWithOk() {
        val command = CloseWithOkCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.closeWithOk()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseWithOkCommand :
        ViewCommand<CreateCardView>("closeWithOk", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.closeWithOk()
        }
    }

    /**
     * These progress and toast overrides come from BaseView and are all one-shot here, unlike the
     * setProgressVisibility setter whose state is kept for replay.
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

    inner class ShowProgressCommand :
        ViewCommand<CreateCardView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showProgress()
        }
    }

    /**
     * Overloads share the method name, so their commands get numbered class names;
     * ShowProgress1Command and ShowProgress2Command are told apart by class while all three carry
     * the tag showProgress.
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

    inner class ShowProgress1Command(val message: String) :
        ViewCommand<CreateCardView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(resId: Int) {
        val command = ShowProgress2Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val resId: Int) :
        ViewCommand<CreateCardView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showProgress(resId)
        }
    }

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

    inner class HideProgressCommand :
        ViewCommand<CreateCardView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.hideProgress()
        }
    }

    /**
     * A toast requested while no view is attached is not lost: it is shown by the first view that
     * attaches, then dropped from the queue.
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

    inner class ToastShortCommand(val message: String) :
        ViewCommand<CreateCardView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.toastShort(message)
        }
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val resId: Int) :
        ViewCommand<CreateCardView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.toastShort(resId)
        }
    }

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

    inner class ToastLongCommand(val message: String) :
        ViewCommand<CreateCardView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(resId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val resId: Int) :
        ViewCommand<CreateCardView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.toastLong(resId)
        }
    }

    /**
     * The alert and navigation commands below follow the same one-shot rule, so attaching another
     * view later does not show them a second time.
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

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<CreateCardView>(
            "showNoInternetConnectionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showNoInternetConnectionError()
        }
    }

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

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<CreateCardView>(
            "showOrderAlreadyCreatedAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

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

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<CreateCardView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The device name is captured in the command so a deferred alert still shows the value given
     * at call time.
     */
    override fun showOtherDeviceSignedInAlert(deviceName: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(deviceName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOtherDeviceSignedInAlert(deviceName)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val deviceName: String) :
        ViewCommand<CreateCardView>(
            "showOtherDeviceSignedInAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.showOtherDeviceSignedInAlert(deviceName)
        }
    }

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

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<CreateCardView>(
            "openSplashScreenInNewFlow",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * orderId travels in the command; two calls before any view attaches queue two commands, and
     * both are run in order on attach.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<CreateCardView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Title and message are stored together in one command, so a deferred alert keeps the pair
     * given in a single call.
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

    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<CreateCardView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds resource ids, not text; the ids are passed on unchanged to the view.
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int) :
        ViewCommand<CreateCardView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateCardView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
