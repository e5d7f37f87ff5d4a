/*
 * Records every call on the renovation-question screen as a Moxy command, hands it to each
 * attached view and leaves it in the command queue according to its strategy. Each method builds
 * its command, gives it to beforeApply, returns early when no view is attached, calls the method
 * directly on every attached view and then reports delivery through afterApply. List, shimmer,
 * image and continue-button calls are kept and replayed in the order last sent. Focus, dialogs,
 * navigation, progress, toasts and alerts are kept only until delivered once. The inherited
 * BaseView calls follow the same path.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.renovations.RenovationsQuestionAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each call becomes a command that its strategy queues and every attached view receives.
 */
class `SelectRenovationView$$State` : MvpViewState<SelectRenovationView>(), SelectRenovationView {

    /**
     * Holds the adapter instance itself, so a replay on re-attach hands the new view the same
     * adapter object the presenter passed.
     */
    inner class SetAdapterCommand(
        val adapter: RenovationsQuestionAdapter
    ) : ViewCommand<SelectRenovationView>("setAdapter", AddToEndSingleStrategy::class.java) {
        /**
         * Used when the queue replays this command to a view that attaches later. The direct call
         * in setAdapter covers views already attached.
         */
        override fun apply(view: SelectRenovationView) {
            view.setAdapter(adapter)
        }
    }

    override fun setAdapter(adapter: RenovationsQuestionAdapter) {
        val command = SetAdapterCommand(adapter)
        // beforeApply must come first. Under AddToEndSingleStrategy it drops any earlier
        // setAdapter command and appends this one, so even a call made while no view is attached
        // is stored and later replayed.
        viewCommands.beforeApply(command)
        // With no view, the call ends here. The command stays queued and is applied when a view
        // attaches, so nothing is lost.
        if (hasNotView()) return
        // Each attached view is updated by a direct call rather than through command.apply. Both
        // paths invoke the same view method with the same argument.
        for (view: SelectRenovationView in views) {
            view.setAdapter(adapter)
        }
        // For the kept strategy this does not remove the command, so a later re-attach still
        // receives the latest adapter.
        viewCommands.afterApply(command)
    }

    /**
     * Example: setShimmer(true) then setShimmer(false) leaves only the false command queued, so a
     * recreated view starts with the shimmer off.
     */
    inner class SetShimmerCommand(
        val isShimmering: Boolean
    ) : ViewCommand<SelectRenovationView>("setShimmer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.setShimmer(isShimmering)
        }
    }

    override fun setShimmer(isShimmering: Boolean) {
        val command = SetShimmerCommand(isShimmering)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.setShimmer(isShimmering)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null url is stored and replayed like any other value, and changeImage on the view receives
     * it as is.
     */
    inner class ChangeImageCommand(
        val url: String?
    ) : ViewCommand<SelectRenovationView>("changeImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.changeImage(url)
        }
    }

    override fun changeImage(url: String?) {
        val command = ChangeImageCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.changeImage(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept like the shimmer: only the last show value survives, so a view attached after
     * showContinueButton(true) still sees the button.
     */
    inner class ShowContinueButtonCommand(
        val show: Boolean
    ) : ViewCommand<SelectRenovationView>("showContinueButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.showContinueButton(show)
        }
    }

    override fun showContinueButton(show: Boolean) {
        val command = ShowContinueButtonCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.showContinueButton(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-time: if sent while detached, the focus request runs on the next attach only. Rotating
     * again does not scroll back to that position.
     */
    inner class SetRecyclerViewFocusCommand(
        val position: Int
    ) : ViewCommand<SelectRenovationView>("setRecyclerViewFocus", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.setRecyclerViewFocus(position)
        }
    }

    override fun setRecyclerViewFocus(position: Int) {
        val command = SetRecyclerViewFocusCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.setRecyclerViewFocus(position)
        }
        // afterApply removes this one-time command from the queue once the attached views have
        // received it, which keeps it from being replayed.
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once, so the promo dialog is not shown again when the view is recreated after it
     * was already displayed.
     */
    inner class ShowPromoTextDialogCommand(
        val text: String
    ) : ViewCommand<SelectRenovationView>("showPromoTextDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.showPromoTextDialog(text)
        }
    }

    override fun showPromoTextDialog(text: String) {
        val command = ShowPromoTextDialogCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.showPromoTextDialog(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the task plus three nullable values. Any nulls are forwarded to openTaskDetails
     * unchanged.
     */
    inner class OpenTaskDetailsCommand(
        val task: Task,
        val orderId: Int?,
        val categoryId: Int?,
        val treeNode: TreeNode?
    ) : ViewCommand<SelectRenovationView>("openTaskDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.openTaskDetails(task, orderId, categoryId, treeNode)
        }
    }

    /**
     * Navigation happens once. If called while detached, the command waits in the queue, opens the
     * details on the next attach and is then dropped.
     */
    override fun openTaskDetails(task: Task, orderId: Int?, categoryId: Int?, treeNode: TreeNode?) {
        val command = OpenTaskDetailsCommand(task, orderId, categoryId, treeNode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.openTaskDetails(task, orderId, categoryId, treeNode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so each call makes a fresh instance. Every showProgress call queued while
     * detached is delivered in order on attach.
     */
    inner class ShowProgressCommand : ViewCommand<SelectRenovationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The numeric suffix only tells the showProgress overloads apart. All three commands share the
     * tag "showProgress" but are separate classes.
     */
    inner class ShowProgress1Command(
        val message: String
    ) : ViewCommand<SelectRenovationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * textResId is passed as an Int and forwarded unchanged, and the view resolves it.
     */
    inner class ShowProgress2Command(
        val textResId: Int
    ) : ViewCommand<SelectRenovationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.showProgress(textResId)
        }
    }

    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.showProgress(textResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the one-time strategy with the progress commands. A showProgress and hideProgress
     * pair sent while detached replays in that order on attach, and the view ends without
     * progress.
     */
    inner class HideProgressCommand : ViewCommand<SelectRenovationView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * String and resource-id toasts are separate commands. A toast sent while detached shows once
     * when a view attaches, not on every re-attach.
     */
    inner class ToastShortCommand(
        val msg: String
    ) : ViewCommand<SelectRenovationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.toastShort(msg)
        }
    }

    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.toastShort(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(
        val resId: Int
    ) : ViewCommand<SelectRenovationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.toastShort(resId)
        }
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.toastShort(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Long toasts follow the same one-time path as short ones. The two overloads again differ only
     * by parameter type.
     */
    inner class ToastLongCommand(
        val msg: String
    ) : ViewCommand<SelectRenovationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.toastLong(msg)
        }
    }

    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.toastLong(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(
        val resId: Int
    ) : ViewCommand<SelectRenovationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.toastLong(resId)
        }
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.toastLong(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Error alerts like this one are not replayed: once an attached view has shown it, afterApply
     * drops it from the queue.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<SelectRenovationView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<SelectRenovationView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<SelectRenovationView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is stored with the command, so a view attaching later gets the text that was
     * passed when the call was made.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(
        val message: String
    ) : ViewCommand<SelectRenovationView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation to the splash flow is queued if no view is attached and runs exactly once on the
     * next attach.
     */
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SelectRenovationView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * orderId is a non-null Int here, unlike the nullable ids of openTaskDetails.
     */
    inner class OpenCreateReviewScreenCommand(
        val orderId: Int
    ) : ViewCommand<SelectRenovationView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Title and message are stored as given. With no view attached, the alert waits and appears on
     * attach.
     */
    inner class AlertCommand(
        val title: String,
        val message: String
    ) : ViewCommand<SelectRenovationView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Int overload of alert: it takes two Ints rather than strings and has its own command class.
     */
    inner class Alert1Command(
        val title: Int,
        val message: Int
    ) : ViewCommand<SelectRenovationView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectRenovationView) {
            view.alert(title, message)
        }
    }

    /**
     * As in every method here, beforeApply runs before the view check, so this alert is not lost
     * if the screen is detached.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: SelectRenovationView in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }
}
