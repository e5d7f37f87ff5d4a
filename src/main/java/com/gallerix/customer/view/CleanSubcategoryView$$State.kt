/*
 * Mirrors each CleanSubcategoryView call onto all attached views while keeping a Moxy command
 * queue for views that attach later. Every method builds a command and passes it to beforeApply,
 * then returns if no view is attached. Otherwise it calls the matching method on each view and
 * passes the command to afterApply. setAdapter, setShimmer and setTitle use
 * AddToEndSingleStrategy, so the queue holds at most one of each, with its latest argument. All
 * other commands are one-shot and leave the queue once afterApply runs.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanSubcategoryAdapter
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each call becomes a command that its strategy queues and every attached view receives.
 */
class `CleanSubcategoryView$$State` : MvpViewState<CleanSubcategoryView>(), CleanSubcategoryView {

    /**
     * At most one adapter command stays queued, so a re-attached view receives only the most
     * recent adapter.
     */
    inner class SetAdapterCommand(
        val adapter: CleanSubcategoryAdapter
    ) : ViewCommand<CleanSubcategoryView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.setAdapter(adapter)
        }
    }

    /**
     * beforeApply records the call before the view check, so the adapter reaches the next view to
     * attach even when none is attached now.
     */
    override fun setAdapter(adapter: CleanSubcategoryAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.setAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setShimmer(true) followed by setShimmer(false) leaves a single command holding false, so a
     * view attaching after that does not start shimmering.
     */
    inner class SetShimmerCommand(
        val isShimmering: Boolean
    ) : ViewCommand<CleanSubcategoryView>("setShimmer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.setShimmer(isShimmering)
        }
    }

    override fun setShimmer(isShimmering: Boolean) {
        val command = SetShimmerCommand(isShimmering)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.setShimmer(isShimmering)
        }
        viewCommands.afterApply(command)
    }

    /**
     * title is nullable and is forwarded as null. A null title still replaces an earlier non-null
     * one in the queue.
     */
    inner class SetTitleCommand(
        val title: String?
    ) : ViewCommand<CleanSubcategoryView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.setTitle(title)
        }
    }

    override fun setTitle(title: String?) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.setTitle(title)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: once shown, the dialog is not raised again for a view that attaches later. If
     * called while detached, it waits in the queue and is shown once on attach.
     */
    inner class ShowPromoTextDialogCommand(
        val text: String
    ) : ViewCommand<CleanSubcategoryView>("showPromoTextDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.showPromoTextDialog(text)
        }
    }

    override fun showPromoTextDialog(text: String) {
        val command = ShowPromoTextDialogCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.showPromoTextDialog(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All five arguments are captured at call time. services, image and popup may be null and
     * reach the view as null.
     */
    inner class OpenCleanWizardQuestionsCommand(
        val services: List<ServiceFullDto>?,
        val answerType: String,
        val pageTitle: String,
        val image: String?,
        val popup: Int?
    ) : ViewCommand<CleanSubcategoryView>("openCleanWizardQuestions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.openCleanWizardQuestions(services, answerType, pageTitle, image, popup)
        }
    }

    /**
     * The loop passes the method parameters rather than the command's fields, but they are the
     * same references, so live views and replayed views receive identical values.
     */
    override fun openCleanWizardQuestions(services: List<ServiceFullDto>?, answerType: String, pageTitle: String, image: String?, popup: Int?) {
        val command = OpenCleanWizardQuestionsCommand(services, answerType, pageTitle, image, popup)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.openCleanWizardQuestions(services, answerType, pageTitle, image, popup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same shape as the command above, except the first argument is a list of TreeNode instead of
     * ServiceFullDto. The two are distinct classes and do not affect each other in the queue.
     */
    inner class OpenCleanWizardQuestionsForWindowsCleaningCommand(
        val serviceTree: List<TreeNode>?,
        val answerType: String,
        val pageTitle: String,
        val image: String?,
        val popup: Int?
    ) : ViewCommand<CleanSubcategoryView>("openCleanWizardQuestionsForWindowsCleaning", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.openCleanWizardQuestionsForWindowsCleaning(serviceTree, answerType, pageTitle, image, popup)
        }
    }

    /**
     * Each call made while detached adds its own entry; two calls open the windows-cleaning
     * questions twice on attach.
     */
    override fun openCleanWizardQuestionsForWindowsCleaning(serviceTree: List<TreeNode>?, answerType: String, pageTitle: String, image: String?, popup: Int?) {
        val command = OpenCleanWizardQuestionsForWindowsCleaningCommand(serviceTree, answerType, pageTitle, image, popup)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.openCleanWizardQuestionsForWindowsCleaning(serviceTree, answerType, pageTitle, image, popup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. It is one of three showProgress commands whose separate classes keep
     * their queue entries independent.
     */
    inner class ShowProgressCommand : ViewCommand<CleanSubcategoryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is stored so that a deferred call shows the text given at call time.
     */
    inner class ShowProgress1Command(
        val message: String
    ) : ViewCommand<CleanSubcategoryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * textResId is forwarded as an Int for the view to resolve.
     */
    inner class ShowProgress2Command(
        val textResId: Int
    ) : ViewCommand<CleanSubcategoryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.showProgress(textResId)
        }
    }

    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.showProgress(textResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Does not remove a queued showProgress. When both wait for a view, they run in call order,
     * and the last one decides whether progress is visible.
     */
    inner class HideProgressCommand : ViewCommand<CleanSubcategoryView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every toast requested while no view is attached is kept and shown on attach, one per call.
     */
    inner class ToastShortCommand(
        val msg: String
    ) : ViewCommand<CleanSubcategoryView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.toastShort(msg)
        }
    }

    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.toastShort(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload has its own command class, separate from ToastShortCommand.
     */
    inner class ToastShort1Command(
        val resId: Int
    ) : ViewCommand<CleanSubcategoryView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.toastShort(resId)
        }
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.toastShort(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once to the views attached at call time, then removed by afterApply.
     */
    inner class ToastLongCommand(
        val msg: String
    ) : ViewCommand<CleanSubcategoryView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.toastLong(msg)
        }
    }

    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.toastLong(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like ToastLongCommand, but carries a resource id instead of text.
     */
    inner class ToastLong1Command(
        val resId: Int
    ) : ViewCommand<CleanSubcategoryView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.toastLong(resId)
        }
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.toastLong(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. Each call adds its own queue entry while detached, so repeated calls
     * show the error repeatedly on attach.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<CleanSubcategoryView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot alert; it is never replayed after a view has received it.
     */
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<CleanSubcategoryView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Handled the same way as the alert above: queued while detached, then dropped after delivery.
     */
    inner class ShowOrderNotFoundAlertCommand : ViewCommand<CleanSubcategoryView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is captured in the command for a single delivery.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(
        val message: String
    ) : ViewCommand<CleanSubcategoryView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot navigation, so a view that attaches after delivery is not sent to the splash screen
     * again.
     */
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<CleanSubcategoryView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the orderId; a call made while detached opens the review screen once on attach.
     */
    inner class OpenCreateReviewScreenCommand(
        val orderId: Int
    ) : ViewCommand<CleanSubcategoryView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are sent exactly as given; this class is separate from Alert1Command, so the
     * two overloads queue independently.
     */
    inner class AlertCommand(
        val title: String,
        val message: String
    ) : ViewCommand<CleanSubcategoryView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both values are Int, matching the alert(Int, Int) overload.
     */
    inner class Alert1Command(
        val title: Int,
        val message: Int
    ) : ViewCommand<CleanSubcategoryView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CleanSubcategoryView) {
            view.alert(title, message)
        }
    }

    /**
     * The same record, deliver and finish order applies here. Skipping afterApply on the early
     * return is what keeps an undelivered alert queued for the next view.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view: CleanSubcategoryView in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }
}
