/*
 * Stands between a presenter and the attached InviteFriendsView instances, recording each call as
 * a command in the Moxy viewCommands queue before forwarding it. Every method builds a command and
 * lets beforeApply place it in the queue by its strategy. It returns early if no view is attached;
 * otherwise it calls every attached view and then lets afterApply clean up. When a view attaches
 * later, MvpViewState replays whatever is still queued, so calls made while detached are not lost.
 * The strategy on each command decides what survives: the referral code keeps only its latest
 * value, while everything else runs once and is dropped.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements both MvpViewState and the view interface, so a presenter can call this object exactly
 * as if it were the view; the inner command classes hold the arguments needed to replay each call.
 */
class `InviteFriendsView$$State` : MvpViewState<InviteFriendsView>(), InviteFriendsView {
    /**
     * AddToEndSingleStrategy in beforeApply removes any earlier command tagged setupReferralCode
     * before appending this one, so calling with A and then B while detached leaves only B to
     * replay on attach.
     */
    override fun setupReferralCode(referralCode: String) {
        SetupReferralCodeCommand(referralCode).apply {
            // Queueing happens before the view check so the command is kept even when there is no
            // view to show it.
            viewCommands.beforeApply(this)

            // Returning here skips afterApply and leaves the command queued; MvpViewState applies
            // it when a view attaches.
            if (hasNotView()) return

            // Every attached view receives the call, not just the first.
            views.forEach { it.setupReferralCode(referralCode) }

            // For this strategy afterApply leaves the command in place, so a recreated view is
            // given the referral code again.
            viewCommands.afterApply(this)
        }
    }

    /**
     * The sharing dialog uses OneExecutionStateStrategy: beforeApply queues it and afterApply
     * removes it once shown, so a re-attached view does not open the dialog a second time.
     */
    override fun showSharingDialog(fullname: String, referralCode: String) {
        ShowSharingDialogCommand(fullname, referralCode).apply {
            viewCommands.beforeApply(this)

            // If no view is attached, the dialog request waits in the queue and is shown once on
            // the next attach.
            if (hasNotView()) return

            views.forEach { it.showSharingDialog(fullname, referralCode) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The remaining overrides carry out the inherited BaseView calls with the same queue, check,
     * forward and clean-up sequence, each using OneExecutionStateStrategy.
     */
    override fun showProgress() {
        ShowProgressCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showProgress() }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Overloads get distinct command classes because each must hold different argument types,
     * though all three progress commands share the tag showProgress.
     */
    override fun showProgress(message: String) {
        ShowProgress1Command(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showProgress(message) }

            viewCommands.afterApply(this)
        }
    }

    override fun showProgress(messageRes: Int) {
        ShowProgress2Command(messageRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showProgress(messageRes) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * When detached, a showProgress followed by hideProgress are both queued and replayed in that
     * order on attach, so the progress ends hidden.
     */
    override fun hideProgress() {
        HideProgressCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.hideProgress() }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The String and resource-id toast overloads follow the same pattern; the Int is passed
     * through unchanged for the view to resolve.
     */
    override fun toastShort(message: String) {
        ToastShortCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.toastShort(message) }

            viewCommands.afterApply(this)
        }
    }

    override fun toastShort(messageRes: Int) {
        ToastShort1Command(messageRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.toastShort(messageRes) }

            viewCommands.afterApply(this)
        }
    }

    override fun toastLong(message: String) {
        ToastLongCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.toastLong(message) }

            viewCommands.afterApply(this)
        }
    }

    override fun toastLong(messageRes: Int) {
        ToastLong1Command(messageRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.toastLong(messageRes) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Error alerts queued while detached are shown once on the next attach, then dropped.
     */
    override fun showNoInternetConnectionError() {
        ShowNoInternetConnectionErrorCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showNoInternetConnectionError() }

            viewCommands.afterApply(this)
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        ShowOrderAlreadyCreatedAlertCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showOrderAlreadyCreatedAlert() }

            viewCommands.afterApply(this)
        }
    }

    override fun showOrderNotFoundAlert() {
        ShowOrderNotFoundAlertCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showOrderNotFoundAlert() }

            viewCommands.afterApply(this)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        ShowOtherDeviceSignedInAlertCommand(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showOtherDeviceSignedInAlert(message) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * A navigation request made while no view is attached is still carried out once a view
     * attaches, since it stays queued until applied.
     */
    override fun openSplashScreenInNewFlow() {
        OpenSplashScreenInNewFlowCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.openSplashScreenInNewFlow() }

            viewCommands.afterApply(this)
        }
    }

    /**
     * orderId is stored in the command so a replay opens the review screen for the same order.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        OpenCreateReviewScreenCommand(orderId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.openCreateReviewScreen(orderId) }

            viewCommands.afterApply(this)
        }
    }

    override fun alert(title: String, message: String) {
        AlertCommand(title, message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.alert(title, message) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Alert1Command stores resource ids rather than strings and shares the tag alert with the
     * String overload.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        Alert1Command(titleRes, messageRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.alert(titleRes, messageRes) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingleStrategy matches on the tag setupReferralCode when discarding older copies, so
     * the tag must stay the same across calls.
     */
    inner class SetupReferralCodeCommand(val referralCode: String) :
        ViewCommand<InviteFriendsView>(
            "setupReferralCode",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * MvpViewState invokes apply when replaying the queue to a newly attached view.
         */
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.setupReferralCode(referralCode)
        }
    }

    /**
     * Both strings are captured at call time, so a replay shows the values passed then, not
     * current ones.
     */
    inner class ShowSharingDialogCommand(val fullname: String, val referralCode: String) :
        ViewCommand<InviteFriendsView>(
            "showSharingDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.showSharingDialog(fullname, referralCode)
        }
    }

    /**
     * Argument-free commands like this still create a new instance per call, so repeated calls
     * queue repeated entries while detached.
     */
    inner class ShowProgressCommand :
        ViewCommand<InviteFriendsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) :
        ViewCommand<InviteFriendsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageRes: Int) :
        ViewCommand<InviteFriendsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.showProgress(messageRes)
        }
    }

    inner class HideProgressCommand :
        ViewCommand<InviteFriendsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) :
        ViewCommand<InviteFriendsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageRes: Int) :
        ViewCommand<InviteFriendsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand(val message: String) :
        ViewCommand<InviteFriendsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageRes: Int) :
        ViewCommand<InviteFriendsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.toastLong(messageRes)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<InviteFriendsView>(
            "showNoInternetConnectionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<InviteFriendsView>(
            "showOrderAlreadyCreatedAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<InviteFriendsView>(
            "showOrderNotFoundAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<InviteFriendsView>(
            "showOtherDeviceSignedInAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<InviteFriendsView>(
            "openSplashScreenInNewFlow",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<InviteFriendsView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Title and message are kept exactly as given and handed to the view unchanged on apply.
     */
    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<InviteFriendsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.alert(title, message)
        }
    }

    inner class Alert1Command(val titleRes: Int, val messageRes: Int) :
        ViewCommand<InviteFriendsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: InviteFriendsView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
