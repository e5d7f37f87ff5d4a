/*
 * Records every WizardQuestionsView call as a command and forwards it to the attached views, so a
 * view that attaches later is brought up to date. Each public method builds a command and hands it
 * to viewCommands.beforeApply, so its strategy can update the shared queue. It then stops if no
 * view is attached; otherwise it calls the method on every attached view and finally calls
 * afterApply. When a view attaches, Moxy replays the queue through each command's apply.
 * AddToEndSingleStrategy keeps the newest command of each class for replay, while
 * OneExecutionStateStrategy removes a command once it has been delivered.
 */
package com.gallerix.customer.view

import android.graphics.drawable.BitmapDrawable
import com.gallerix.customer.adapter.CleanWizardQuestionAdapter
import com.gallerix.customer.adapter.WizardQuestionAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each call becomes a command that its strategy queues and every attached view receives.
 */
class `WizardQuestionsView$$State` : MvpViewState<WizardQuestionsView>(), WizardQuestionsView {

    /**
     * Keeps the adapter object itself, so a view that attaches later is handed the same instance
     * the presenter passed.
     */
    inner class SetupWizardQuestionAdapterCommand(
        val adapter: WizardQuestionAdapter
    ) : ViewCommand<WizardQuestionsView>("setupWizardQuestionAdapter", AddToEndSingleStrategy::class.java) {
        /**
         * Called when the queue is replayed to an attaching view; the live path in
         * setupWizardQuestionAdapter calls the views directly without it.
         */
        override fun apply(view: WizardQuestionsView) {
            view.setupWizardQuestionAdapter(adapter)
        }
    }

    override fun setupWizardQuestionAdapter(adapter: WizardQuestionAdapter) {
        val command = SetupWizardQuestionAdapterCommand(adapter)
        // Runs before the view check so the command is recorded even while no view is attached;
        // with AddToEndSingleStrategy this drops any earlier SetupWizardQuestionAdapterCommand
        // from the queue and appends this one at the end.
        viewCommands.beforeApply(command)
        // With no view the method stops here and skips afterApply; the queued command then reaches
        // the next view that attaches.
        if (hasNotView()) return
        // Each attached view receives the same adapter instance.
        for (view: WizardQuestionsView in views) {
            view.setupWizardQuestionAdapter(adapter)
        }
        // For AddToEndSingleStrategy this leaves the command in the queue, which is what lets a
        // recreated view get its adapter back.
        viewCommands.afterApply(command)
    }

    /**
     * A separate class from SetupWizardQuestionAdapterCommand, so each keeps its own newest entry.
     * Example: calls with adapter A, then clean adapter C, then adapter B leave the queue as C
     * then B, and a new view receives them in that order.
     */
    inner class SetupCleanAdapterCommand(
        val adapter: CleanWizardQuestionAdapter
    ) : ViewCommand<WizardQuestionsView>("setupCleanAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.setupCleanAdapter(adapter)
        }
    }

    override fun setupCleanAdapter(adapter: CleanWizardQuestionAdapter) {
        val command = SetupCleanAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.setupCleanAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: setProgressVisibility(true) then setProgressVisibility(false) with no view attached
     * leave only the false command queued, so an attaching view never sees the progress shown.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<WizardQuestionsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.setProgressVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is a different class from SetProgressVisibilityCommand, so it never replaces a queued
     * progress command, and a recreated view gets both flags.
     */
    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<WizardQuestionsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.setErrorVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest title is kept for replay; titles set in between are dropped from the queue.
     */
    inner class SetWizardQuestionTitleCommand(
        val title: String
    ) : ViewCommand<WizardQuestionsView>("setWizardQuestionTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.setWizardQuestionTitle(title)
        }
    }

    override fun setWizardQuestionTitle(title: String) {
        val command = SetWizardQuestionTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.setWizardQuestionTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds a reference to the drawable, so the bitmap stays in memory for as long as this command
     * sits in the queue, across view recreations.
     */
    inner class SetupBannerImageCommand(
        val bannerImage: BitmapDrawable
    ) : ViewCommand<WizardQuestionsView>("setupBannerImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.setupBannerImage(bannerImage)
        }
    }

    override fun setupBannerImage(bannerImage: BitmapDrawable) {
        val command = SetupBannerImageCommand(bannerImage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.setupBannerImage(bannerImage)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The count is forwarded unchanged; no range check is made here, so zero or negative values
     * reach the view as given.
     */
    inner class SetProgressNumberCommand(
        val progressQuantity: Int
    ) : ViewCommand<WizardQuestionsView>("setProgressNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.setProgressNumber(progressQuantity)
        }
    }

    override fun setProgressNumber(progressQuantity: Int) {
        val command = SetProgressNumberCommand(progressQuantity)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.setProgressNumber(progressQuantity)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Continue button visibility replays like the other visibility flags: the last call wins.
     */
    inner class SetContinueButtonVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<WizardQuestionsView>("setContinueButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.setContinueButtonVisibility(isVisible)
        }
    }

    override fun setContinueButtonVisibility(isVisible: Boolean) {
        val command = SetContinueButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.setContinueButtonVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so calling changeViewMargin many times still leaves one queued command,
     * and a recreated view applies it once.
     */
    inner class ChangeViewMarginCommand : ViewCommand<WizardQuestionsView>("changeViewMargin", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.changeViewMargin()
        }
    }

    override fun changeViewMargin() {
        val command = ChangeViewMarginCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.changeViewMargin()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once: beforeApply queues it and afterApply removes it after the attached views
     * show it. If no view is attached, it waits in the queue, is shown by the next view that
     * attaches, and is then removed.
     */
    inner class ShowPromoTextDialogCommand(
        val text: String
    ) : ViewCommand<WizardQuestionsView>("showPromoTextDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.showPromoTextDialog(text)
        }
    }

    override fun showPromoTextDialog(text: String) {
        val command = ShowPromoTextDialogCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.showPromoTextDialog(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Captures all five arguments for a delayed delivery; orderId, categoryId and treeNode may be
     * null and are passed on as they are.
     */
    inner class OpenTaskDetailsScreenCommand(
        val task: Task,
        val orderId: Int?,
        val categoryId: Int?,
        val categoryName: String,
        val treeNode: TreeNode?
    ) : ViewCommand<WizardQuestionsView>("openTaskDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.openTaskDetailsScreen(task, orderId, categoryId, categoryName, treeNode)
        }
    }

    override fun openTaskDetailsScreen(task: Task, orderId: Int?, categoryId: Int?, categoryName: String, treeNode: TreeNode?) {
        val command = OpenTaskDetailsScreenCommand(task, orderId, categoryId, categoryName, treeNode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.openTaskDetailsScreen(task, orderId, categoryId, categoryName, treeNode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot, so a recreated screen does not open the order details again; a null
     * orderId is passed on unchanged.
     */
    inner class OpenCreateOrderDetailsScreenCommand(
        val orderId: Int?
    ) : ViewCommand<WizardQuestionsView>("openCreateOrderDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.openCreateOrderDetailsScreen(orderId)
        }
    }

    override fun openCreateOrderDetailsScreen(orderId: Int?) {
        val command = OpenCreateOrderDetailsScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.openCreateOrderDetailsScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the navigation commands, close is delivered once; if it is issued while no view is
     * attached, it closes the next view that attaches.
     */
    inner class CloseCommand : ViewCommand<WizardQuestionsView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.close()
        }
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads share the tag showProgress but are separate classes; the 1
     * and 2 suffixes only tell the overloads apart.
     */
    inner class ShowProgressCommand : ViewCommand<WizardQuestionsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Text variant of showProgress, carrying the message string to the view.
     */
    inner class ShowProgress1Command(
        val message: String
    ) : ViewCommand<WizardQuestionsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resource variant of showProgress; textResId goes to the view as an Int.
     */
    inner class ShowProgress2Command(
        val textResId: Int
    ) : ViewCommand<WizardQuestionsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.showProgress(textResId)
        }
    }

    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.showProgress(textResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Also one-shot, so showProgress and hideProgress issued while detached both stay queued and
     * replay in call order. After showProgress then hideProgress, the progress ends up hidden.
     */
    inner class HideProgressCommand : ViewCommand<WizardQuestionsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every toast call queues its own command: three toastShort calls while detached give three
     * toasts on the next attach.
     */
    inner class ToastShortCommand(
        val msg: String
    ) : ViewCommand<WizardQuestionsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.toastShort(msg)
        }
    }

    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.toastShort(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overload for a resource id; it is a separate class, so it never displaces a queued string
     * toast.
     */
    inner class ToastShort1Command(
        val resId: Int
    ) : ViewCommand<WizardQuestionsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.toastShort(resId)
        }
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.toastShort(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Long toasts follow the same one-shot rule as the short ones.
     */
    inner class ToastLongCommand(
        val msg: String
    ) : ViewCommand<WizardQuestionsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.toastLong(msg)
        }
    }

    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.toastLong(msg)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(
        val resId: Int
    ) : ViewCommand<WizardQuestionsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.toastLong(resId)
        }
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.toastLong(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has no arguments, yet each call still queues its own command, so two calls while detached
     * show the error twice on attach.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<WizardQuestionsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<WizardQuestionsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<WizardQuestionsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the message text shown with the alert.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(
        val message: String
    ) : ViewCommand<WizardQuestionsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a recreated view does not reopen the splash screen.
     */
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<WizardQuestionsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike openCreateOrderDetailsScreen, orderId here is a non-null Int.
     */
    inner class OpenCreateReviewScreenCommand(
        val orderId: Int
    ) : ViewCommand<WizardQuestionsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overload resolution picks this command for String arguments and Alert1Command for Int
     * arguments.
     */
    inner class AlertCommand(
        val title: String,
        val message: String
    ) : ViewCommand<WizardQuestionsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both title and message are Ints here, handed to the view's Int overload of alert.
     */
    inner class Alert1Command(
        val title: Int,
        val message: Int
    ) : ViewCommand<WizardQuestionsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WizardQuestionsView) {
            view.alert(title, message)
        }
    }

    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: WizardQuestionsView in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }
}
