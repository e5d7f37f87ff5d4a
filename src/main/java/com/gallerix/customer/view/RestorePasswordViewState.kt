/*
 * Buffers calls to a restore-password view so they reach it even when no view is attached, using
 * Moxy's view-state mechanism. Each interface method wraps its arguments in a command object,
 * hands it to the shared viewCommands queue, then forwards the call to every attached view. If no
 * view is attached, the method returns after queuing, and the queued command is later replayed
 * through its apply method when a view attaches. Every command uses OneExecutionStateStrategy, so
 * once delivered it is dropped from the queue and is not repeated on later attachments.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands between the presenter and the view: it implements RestorePasswordView itself, while the
 * attached views it forwards to are held by the MvpViewState base class.
 */
class `RestorePasswordView$$State` : MvpViewState<RestorePasswordView>(), RestorePasswordView {

    override fun showPhoneFragment() {
        // A fresh command object is built on every call, so each call is queued and delivered
        // separately.
        val command = ShowPhoneFragmentCommand()
        // Queuing happens before the attached-view check, so the command survives when no view is
        // present and is replayed on the next attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what leaves the command in the queue; for
        // example, a call made while the screen is being recreated reaches the new view once it
        // attaches.
        if (hasNotView()) return

        // All attached views receive the call, not just one; the case of zero views was already
        // handled by the return above.
        for (view in views) {
            view.showPhoneFragment()
        }

        // Under OneExecutionStateStrategy this removes the command again, since it has now been
        // delivered; without this line each call would replay on every future attach.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same queue, check, forward, remove sequence as showPhoneFragment; the phone
     * number is stored in the command so a replay passes the same value.
     */
    override fun startFromCodeVerification(phoneNumber: String) {
        val command = StartFromCodeVerificationCommand(phoneNumber)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.startFromCodeVerification(phoneNumber)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This and the overrides after it implement members that RestorePasswordView inherits from
     * BaseView, each following the same sequence.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String) {
        // Overloads of one name get numbered command classes so that each replay calls the
        // matching overload.
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(messageResId: Int) {
        val command = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress commands are one-shot too, so a showProgress then hideProgress pair issued while
     * detached replays in call order, and a view attaching later ends with progress hidden.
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
     * Toast text is captured at call time; a toast issued while detached shows once, on the next
     * attach.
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

    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageResId)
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

    override fun toastLong(messageResId: Int) {
        val command = ToastLong1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageResId)
        }

        viewCommands.afterApply(command)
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

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A navigation request made while detached is likewise kept and performed once when a view
     * attaches.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(id)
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
     * The command stores the two resource ids, not resolved text.
     */
    override fun alert(titleResId: Int, messageResId: Int) {
        val command = Alert1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(titleResId, messageResId)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Command classes are inner, so each holds a reference to this view state; apply is what a
     * replay calls on a newly attached view.
     */
    inner class StartFromCodeVerificationCommand(val phoneNumber: String) :
        ViewCommand<RestorePasswordView>(
            "startFromCodeVerification",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Replays the call with the value captured when the command was created.
         */
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.startFromCodeVerification(phoneNumber)
        }
    }

    /**
     * The first constructor argument is the command's tag and the second its strategy class, which
     * decides how the queue treats the command.
     */
    inner class ShowPhoneFragmentCommand : ViewCommand<RestorePasswordView>(
        "showPhoneFragment",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showPhoneFragment()
        }
    }

    inner class ShowProgressCommand : ViewCommand<RestorePasswordView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showProgress()
        }
    }

    /**
     * Shares the tag showProgress with the other two progress commands; the class, not the tag,
     * decides which overload apply calls.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<RestorePasswordView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * Holds only the resource id, passed unchanged to the Int overload on replay.
     */
    inner class ShowProgress2Command(val messageResId: Int) : ViewCommand<RestorePasswordView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showProgress(messageResId)
        }
    }

    inner class HideProgressCommand : ViewCommand<RestorePasswordView>(
        "hideProgress",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) : ViewCommand<RestorePasswordView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * The Int variant of the short toast, kept separate from ToastShortCommand so replay picks the
     * right overload.
     */
    inner class ToastShort1Command(val messageResId: Int) : ViewCommand<RestorePasswordView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.toastShort(messageResId)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<RestorePasswordView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageResId: Int) : ViewCommand<RestorePasswordView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.toastLong(messageResId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<RestorePasswordView>(
        "showNoInternetConnectionError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<RestorePasswordView>(
        "showOrderAlreadyCreatedAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<RestorePasswordView>(
        "showOrderNotFoundAlert",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Carries the message text to the view's signed-in alert when replayed.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<RestorePasswordView>(
            "showOtherDeviceSignedInAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<RestorePasswordView>(
        "openSplashScreenInNewFlow",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The id is captured once, so a replay opens the review screen for the same id that was
     * requested.
     */
    inner class OpenCreateReviewScreenCommand(val id: Int) : ViewCommand<RestorePasswordView>(
        "openCreateReviewScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    /**
     * Title and message are kept as separate fields and passed back in the same order.
     */
    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<RestorePasswordView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Keeps both ids in order, title first, matching the alert(Int, Int) overload.
     */
    inner class Alert1Command(val titleResId: Int, val messageResId: Int) :
        ViewCommand<RestorePasswordView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Like every command here, it only forwards; removal after delivery is handled by the
         * strategy, not by apply.
         */
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.alert(titleResId, messageResId)
        }
    }
}
