/*
 * Carries each call on the renovation progress screen contract, including those inherited from
 * BaseView, to every attached view, and holds the call while no view is attached. Each override
 * wraps its arguments in an inner command object and passes it to viewCommands.beforeApply. It
 * then returns early if there is no view, or forwards the call to each view and calls afterApply.
 * Since every command uses OneExecutionStateStrategy, beforeApply queues the command and
 * afterApply removes it. A call made while the screen is detached is therefore replayed once on
 * the next attach and then dropped.
 */
package com.gallerix.customer.view.renovation

import com.gallerix.customer.adapter.renovations.RenovationsAnswerAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState, so views and viewCommands are shared by every override below, and
 * attaching a view replays whatever is still queued.
 */
class `RenovationProgressView$$State`:
    MvpViewState<RenovationProgressView>(),
    RenovationProgressView {

    /**
     * If setProgressBar(40) arrives with no view attached, the command stays queued, and the next
     * view to attach gets setProgressBar(40) once.
     */
    override fun setProgressBar(progress: Int) {
        val command = SetProgressBarCommand(progress)
        // beforeApply must run before the hasNotView check, or a call made while detached would be
        // lost instead of queued.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what keeps the command queued for the next
        // view to attach.
        if (hasNotView()) return
        for (view in views) view.setProgressBar(progress)

        // The command is removed only after every attached view has run the call, so it is not
        // replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * The adapter instance is held by the queued command until it is delivered, so a detached
     * screen gets the same adapter object when it attaches.
     */
    override fun setAdapter(adapter: RenovationsAnswerAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.setAdapter(adapter)

        viewCommands.afterApply(command)
    }

    /**
     * No default is redeclared here; the interface default of 1 for taskQuantity still applies to
     * callers typed as the state class.
     */
    override fun openOrderDetails(
        task: Task,
        orderId: Int?,
        categoryId: Int?,
        categoryName: String,
        treeNode: TreeNode,
        taskQuantity: Int
    ) {
        // The argument order must match the command's constructor, because its last slot receives
        // taskQuantity.
        val command = OpenOrderDetailsCommand(task, orderId, categoryId, categoryName, treeNode, taskQuantity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        // If several views are attached, each one receives the same openOrderDetails call with the
        // same arguments.
        for (view in views) view.openOrderDetails(task, orderId, categoryId, categoryName, treeNode, taskQuantity)

        viewCommands.afterApply(command)
    }

    /**
     * The type string is passed through unchanged; its meaning is decided by the view that
     * receives it.
     */
    override fun initRecyclerViewLayoutManager(type: String) {
        val command = InitRecyclerViewLayoutManagerCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.initRecyclerViewLayoutManager(type)

        viewCommands.afterApply(command)
    }

    /**
     * Position and visibility travel together in one command, so a replayed call restores both
     * values as they were.
     */
    override fun showContinueButton(selectedItemPosition: Int, show: Boolean) {
        val command = ShowContinueButtonCommand(selectedItemPosition, show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showContinueButton(selectedItemPosition, show)

        viewCommands.afterApply(command)
    }

    /**
     * A null url is queued and delivered as null; no check is made here.
     */
    override fun changeImage(url: String?) {
        val command = ChangeImageCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.changeImage(url)

        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads each have their own command class, so a queued call replays
     * through the overload it came from.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showProgress()

        viewCommands.afterApply(command)
    }

    /**
     * ShowProgress1Command carries the text form, and its apply calls the String overload.
     */
    override fun showProgress(message: String) {
        val command =
            ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showProgress(message)

        viewCommands.afterApply(command)
    }

    /**
     * ShowProgress2Command carries the resource id form, and its apply calls the Int overload.
     */
    override fun showProgress(messageRes: Int) {
        val command =
            ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showProgress(messageRes)

        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is queued like any other command; a hide queued after a show is replayed after
     * it, because queued commands keep their order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.hideProgress()

        viewCommands.afterApply(command)
    }

    /**
     * Toast calls are held while the screen is detached, so the message appears once on the next
     * attach.
     */
    override fun toastShort(message: String) {
        val command =
            ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.toastShort(message)

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload takes a resource id, and ToastShort1Command keeps it apart from the String
     * form.
     */
    override fun toastShort(messageRes: Int) {
        val command =
            ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.toastShort(messageRes)

        viewCommands.afterApply(command)
    }

    /**
     * Same flow as toastShort, but the command calls the view's toastLong.
     */
    override fun toastLong(message: String) {
        val command =
            ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.toastLong(message)

        viewCommands.afterApply(command)
    }

    override fun toastLong(messageRes: Int) {
        val command =
            ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.toastLong(messageRes)

        viewCommands.afterApply(command)
    }

    /**
     * A command with no arguments still goes through the queue, so an error raised while detached
     * is shown on the next attach.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showNoInternetConnectionError()

        viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showOrderAlreadyCreatedAlert()

        viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showOrderNotFoundAlert()

        viewCommands.afterApply(command)
    }

    /**
     * The message is stored in the command, so a replay shows the text passed to the first call.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.showOtherDeviceSignedInAlert(message)

        viewCommands.afterApply(command)
    }

    /**
     * Navigation commands also wait in the queue, so a detached screen performs the navigation
     * once when a view attaches.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.openSplashScreenInNewFlow()

        viewCommands.afterApply(command)
    }

    /**
     * The order id is captured in the command and replayed unchanged.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.openCreateReviewScreen(orderId)

        viewCommands.afterApply(command)
    }

    /**
     * The String pair and the Int pair of alert have separate command classes: AlertCommand and
     * Alert1Command.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.alert(title, message)

        viewCommands.afterApply(command)
    }

    /**
     * Alert1Command keeps the resource ids and resolves nothing itself; the view decides how to
     * show them.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        val command =
            Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) view.alert(titleRes, messageRes)

        viewCommands.afterApply(command)
    }

    /**
     * Each command's tag string and strategy class are passed to ViewCommand, and the strategy
     * decides what happens to the command in the queue.
     */
    inner class SetProgressBarCommand(val progress: Int):ViewCommand<RenovationProgressView>(
        "setProgressBar", OneExecutionStateStrategy::class.java){
        /**
         * Called on replay when a view attaches, and it calls the same view method with the stored
         * value.
         */
        override fun apply(viewOne: RenovationProgressView) {
            viewOne.setProgressBar(progress)
        }
    }

    /**
     * The adapter is kept as a field until the command is applied and removed.
     */
    inner class SetAdapterCommand(val adapter: RenovationsAnswerAdapter):ViewCommand<RenovationProgressView>(
        "setAdapter", OneExecutionStateStrategy::class.java){
        override fun apply(viewOne: RenovationProgressView) {
            viewOne.setAdapter(adapter)
        }
    }

    /**
     * The subCategories field receives the taskQuantity argument and is passed back in the same
     * slot on replay.
     */
    inner class OpenOrderDetailsCommand(val task: Task, val orderId: Int?, val categoryId: Int?, val categoryName: String, val treeNode: TreeNode, val subCategories: Int):ViewCommand<RenovationProgressView>(
        "openOrderDetails", OneExecutionStateStrategy::class.java){
        override fun apply(viewOne: RenovationProgressView) {
            viewOne.openOrderDetails(task, orderId, categoryId, categoryName, treeNode, subCategories)
        }
    }

    /**
     * The option field holds the type string given to initRecyclerViewLayoutManager.
     */
    inner class InitRecyclerViewLayoutManagerCommand(val option: String):ViewCommand<RenovationProgressView>(
        "initRecyclerViewLayoutManager", OneExecutionStateStrategy::class.java){
        override fun apply(viewOne: RenovationProgressView) {
            viewOne.initRecyclerViewLayoutManager(option)
        }
    }

    /**
     * The isLastItemChanged field holds the show flag and is passed back as the second argument.
     */
    inner class ShowContinueButtonCommand(val selectedItemPosition: Int, val isLastItemChanged:Boolean):ViewCommand<RenovationProgressView>(
        "showContinueButton", OneExecutionStateStrategy::class.java){
        override fun apply(viewOne: RenovationProgressView) {
            viewOne.showContinueButton(selectedItemPosition, isLastItemChanged)
        }
    }
    /**
     * The image field may be null, matching the nullable url it was built from.
     */
    inner class ChangeImageCommand(val image : String? ):ViewCommand<RenovationProgressView>(
        "changeImage", OneExecutionStateStrategy::class.java){
        override fun apply(viewOne: RenovationProgressView) {
            viewOne.changeImage(image)
        }
    }

    /**
     * Several commands share a tag, such as the three showProgress ones; each class still replays
     * through its own overload.
     */
    inner class ShowProgressCommand : ViewCommand<RenovationProgressView>(
        "showProgress", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.showProgress()
        }
    }

    /**
     * The message is stored at construction, so later changes by the caller have no effect on what
     * is replayed.
     */
    inner class ShowProgress1Command(val message:String) : ViewCommand<RenovationProgressView>(
        "showProgress", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.showProgress(message)
        }
    }

    /**
     * The tag is the same as the other showProgress commands; only apply differs, calling the Int
     * overload.
     */
    inner class ShowProgress2Command(val messageRes:Int) : ViewCommand<RenovationProgressView>(
        "showProgress", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.showProgress(messageRes)
        }
    }

    /**
     * Has no fields, so applying it is a plain call on the view.
     */
    inner class HideProgressCommand : ViewCommand<RenovationProgressView>(
        "hideProgress", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.hideProgress()
        }
    }

    /**
     * The tag matches ToastShort1Command; the stored String decides which overload is called.
     */
    inner class ToastShortCommand(val message:String) : ViewCommand<RenovationProgressView>(
        "toastShort", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.toastShort(message)
        }
    }

    /**
     * Holds an Int resource id rather than text.
     */
    inner class ToastShort1Command(val messageRes:Int) : ViewCommand<RenovationProgressView>(
        "toastShort", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.toastShort(messageRes)
        }
    }

    /**
     * Replays the String overload of toastLong.
     */
    inner class ToastLongCommand(val message:String) : ViewCommand<RenovationProgressView>(
        "toastLong", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.toastLong(message)
        }
    }

    /**
     * Replays the Int overload of toastLong.
     */
    inner class ToastLong1Command(val messageRes:Int) : ViewCommand<RenovationProgressView>(
        "toastLong", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.toastLong(messageRes)
        }
    }

    /**
     * Has no fields and no arguments to restore.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<RenovationProgressView>(
        "showNoInternetConnectionError", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.showNoInternetConnectionError()
        }
    }

    /**
     * Has no fields and replays only the alert call.
     */
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<RenovationProgressView>(
        "showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.showOrderAlreadyCreatedAlert()
        }
    }

    /**
     * Same shape as the alert above, with no stored data.
     */
    inner class ShowOrderNotFoundAlertCommand : ViewCommand<RenovationProgressView>(
        "showOrderNotFoundAlert", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.showOrderNotFoundAlert()
        }
    }

    /**
     * The message is held until the view shows it.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message:String) : ViewCommand<RenovationProgressView>(
        "showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Running it triggers the view's navigation to the splash flow.
     */
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<RenovationProgressView>(
        "openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.openSplashScreenInNewFlow()
        }
    }

    /**
     * The orderId is an Int and cannot be null, unlike the order id in OpenOrderDetailsCommand.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<RenovationProgressView>(
        "openCreateReviewScreen", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Keeps the title and message strings in call order and passes them back in the same order.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<RenovationProgressView>(
        "alert", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.alert(title, message)
        }
    }

    /**
     * Keeps both resource ids, and apply calls the Int overload of alert.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) : ViewCommand<RenovationProgressView>(
        "alert", OneExecutionStateStrategy::class.java){
        override fun apply(viewActions: RenovationProgressView) {
            viewActions.alert(titleRes, messageRes)
        }
    }
}
