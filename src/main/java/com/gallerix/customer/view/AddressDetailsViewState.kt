/*
 * Sits between a presenter and its AddressDetailsView instances, covering the methods declared
 * here and those inherited from BaseView. Each call is wrapped in a ViewCommand and passed to
 * viewCommands, so its strategy can place it in the replay queue. It is then forwarded to every
 * attached view and handed back to the strategy. The inner command classes keep each call's
 * arguments and make the same view call again when the queue is replayed. A call made while no
 * view is attached stays queued until one attaches, which depends on the fixed order beforeApply,
 * early return, forward, afterApply.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.data.Address
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records each view call as a command so it can be replayed to views attached later.
class `AddressDetailsView$$State`: MvpViewState<AddressDetailsView>(), AddressDetailsView {

    /**
     * Every override follows the same steps. beforeApply runs first, even when no view is
     * attached, so the call is always queued. With AddToEndSingle an earlier visibility command is
     * replaced: calling true and then false while detached leaves only false to replay on attach.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a command is not removed from the queue before some
        // view has received it.
        if (hasNotView()) return
        views.forEach { it.setProgressVisibility(isVisible) }
        // afterApply runs only after all attached views were called. For this strategy it leaves
        // the command queued for views that attach later.
        viewCommands.afterApply(command)
    }
    /**
     * Same path as progress visibility; the queue holds at most the latest error-visibility value.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setErrorVisibility(isVisible) }
        viewCommands.afterApply(command)
    }
    /**
     * With OneExecution, beforeApply queues the command and afterApply removes it again once views
     * have been called. If no view is attached, it waits and is delivered on the next attach
     * instead.
     */
    override fun setViewForCreate() {
        val command = SetViewForCreateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setViewForCreate() }
        viewCommands.afterApply(command)
    }
    override fun setViewForEdit() {
        val command = SetViewForEditCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setViewForEdit() }
        viewCommands.afterApply(command)
    }
    override fun setViewForCreateOrderDetails() {
        val command = SetViewForCreateOrderDetailsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setViewForCreateOrderDetails() }
        viewCommands.afterApply(command)
    }
    /**
     * Only the last address passed stays queued, so a view attached after several calls is filled
     * with the most recent one.
     */
    override fun setupAddressInfo(address: Address) {
        val command = SetupAddressInfoCommand(address)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setupAddressInfo(address) }
        viewCommands.afterApply(command)
    }
    /**
     * Each field error has its own command kind, so name, address and comment errors are replaced
     * independently. A new name error overwrites only the earlier name error, not the other two.
     */
    override fun setupNameError(error: String) {
        val command = SetupNameErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setupNameError(error) }
        viewCommands.afterApply(command)
    }
    override fun setupAddressError(error: String) {
        val command = SetupAddressErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setupAddressError(error) }
        viewCommands.afterApply(command)
    }
    override fun setupCommentError(error: String) {
        val command = SetupCommentErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setupCommentError(error) }
        viewCommands.afterApply(command)
    }
    /**
     * Dialog requests use OneExecution, so a delete dialog shown once is not shown again when the
     * view is recreated.
     */
    override fun showDeleteAlertDialog() {
        val command = ShowDeleteAlertDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDeleteAlertDialog() }
        viewCommands.afterApply(command)
    }
    /**
     * The picker request is one-shot as well, so reattaching does not reopen the picker.
     */
    override fun openPlacePicker() {
        val command = OpenPlacePickerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openPlacePicker() }
        viewCommands.afterApply(command)
    }
    /**
     * close is queued like the others, so a close requested while no view is attached reaches the
     * next view that attaches.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.close() }
        viewCommands.afterApply(command)
    }
    /**
     * The overrides from here to the end of this group come from BaseView. As the command classes
     * below show, every one of them uses OneExecution.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }
    /**
     * Overloads cannot share one command class, so each String or Int variant has its own numbered
     * class while keeping the same tag, here showProgress.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(message) }
        viewCommands.afterApply(command)
    }
    /**
     * Int variant of showProgress, forwarded under the same queueing rules as the String one.
     */
    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(messageRes) }
        viewCommands.afterApply(command)
    }
    /**
     * hideProgress is a separate command, and with OneExecution it does not cancel a queued
     * showProgress. If both are called while detached, both replay in call order on attach.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }
    /**
     * Toasts are one-shot. A toast requested while detached is shown once on the next attach and
     * not on later ones.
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
    /**
     * Alert and error overrides hold no state of their own, and each call queues a fresh command.
     * Two calls made while detached therefore produce two alerts on attach.
     */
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
     * The message is kept in the command, so the alert shows the text given at call time even when
     * delivery is delayed.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOtherDeviceSignedInAlert(message) }
        viewCommands.afterApply(command)
    }
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openSplashScreenInNewFlow() }
        viewCommands.afterApply(command)
    }
    /**
     * id is kept in the command and replayed unchanged with the navigation request.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openCreateReviewScreen(id) }
        viewCommands.afterApply(command)
    }
    /**
     * Both alert overloads share the tag alert but use distinct classes, AlertCommand and
     * Alert1Command.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.alert(title, message) }
        viewCommands.afterApply(command)
    }
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.alert(titleRes, messageRes) }
        viewCommands.afterApply(command)
    }


    /**
     * The command classes are inner, so each belongs to this state instance. Each passes its tag
     * and strategy class to ViewCommand, and its apply makes the original call again on the view
     * being restored.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<AddressDetailsView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<AddressDetailsView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * A command without arguments holds nothing, so replaying it only repeats the call.
     */
    inner class SetViewForCreateCommand : ViewCommand<AddressDetailsView>(
        "setViewForCreate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.setViewForCreate()
        }
    }
    inner class SetViewForEditCommand : ViewCommand<AddressDetailsView>(
        "setViewForEdit", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.setViewForEdit()
        }
    }
    inner class SetViewForCreateOrderDetailsCommand : ViewCommand<AddressDetailsView>(
        "setViewForCreateOrderDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.setViewForCreateOrderDetails()
        }
    }
    /**
     * Holds the Address given to setupAddressInfo; this is the object a newly attached view
     * receives.
     */
    inner class SetupAddressInfoCommand(val address: Address) : ViewCommand<AddressDetailsView>(
        "setupAddressInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.setupAddressInfo(address)
        }
    }
    /**
     * Holds the error string exactly as passed, so a replayed name error matches the last one the
     * presenter sent.
     */
    inner class SetupNameErrorCommand(val error: String) : ViewCommand<AddressDetailsView>(
        "setupNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.setupNameError(error)
        }
    }
    inner class SetupAddressErrorCommand(val error: String) : ViewCommand<AddressDetailsView>(
        "setupAddressError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.setupAddressError(error)
        }
    }
    inner class SetupCommentErrorCommand(val error: String) : ViewCommand<AddressDetailsView>(
        "setupCommentError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.setupCommentError(error)
        }
    }
    /**
     * Uses the same OneExecution class as the override above; the strategy set here must match the
     * interface so that replay and live delivery agree.
     */
    inner class ShowDeleteAlertDialogCommand : ViewCommand<AddressDetailsView>(
        "showDeleteAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showDeleteAlertDialog()
        }
    }
    inner class OpenPlacePickerCommand : ViewCommand<AddressDetailsView>(
        "openPlacePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.openPlacePicker()
        }
    }
    inner class CloseCommand : ViewCommand<AddressDetailsView>(
        "close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.close()
        }
    }
    /**
     * The three showProgress commands differ only in the argument they hold; because they share
     * the tag showProgress, only their class tells them apart.
     */
    inner class ShowProgressCommand : ViewCommand<AddressDetailsView>(
        "showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showProgress()
        }
    }
    inner class ShowProgress1Command(val message: String) : ViewCommand<AddressDetailsView>(
        "showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showProgress(message)
        }
    }
    inner class ShowProgress2Command(val messageRes: Int) : ViewCommand<AddressDetailsView>(
        "showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showProgress(messageRes)
        }
    }
    inner class HideProgressCommand : ViewCommand<AddressDetailsView>(
        "hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.hideProgress()
        }
    }
    /**
     * Toast commands keep either a String or an Int message and pass it back to the matching
     * overload.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<AddressDetailsView>(
        "toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.toastShort(message)
        }
    }
    inner class ToastShort1Command(val messageRes: Int) : ViewCommand<AddressDetailsView>(
        "toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.toastShort(messageRes)
        }
    }
    inner class ToastLongCommand(val message: String) : ViewCommand<AddressDetailsView>(
        "toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.toastLong(message)
        }
    }
    inner class ToastLong1Command(val messageRes: Int) : ViewCommand<AddressDetailsView>(
        "toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.toastLong(messageRes)
        }
    }
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<AddressDetailsView>(
        "showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showNoInternetConnectionError()
        }
    }
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<AddressDetailsView>(
        "showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }
    inner class ShowOrderNotFoundAlertCommand : ViewCommand<AddressDetailsView>(
        "showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }
    /**
     * Holds the message for the other-device alert and replays it once.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<AddressDetailsView>(
        "showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<AddressDetailsView>(
        "openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }
    /**
     * Holds the id passed to openCreateReviewScreen and forwards it when applied.
     */
    inner class OpenCreateReviewScreenCommand(val id: Int) : ViewCommand<AddressDetailsView>(
        "openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.openCreateReviewScreen(id)
        }
    }
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<AddressDetailsView>(
        "alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.alert(title, message)
        }
    }
    /**
     * Holds two Int values, title first and then message, and passes them to alert in that order.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) : ViewCommand<AddressDetailsView>(
        "alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AddressDetailsView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
