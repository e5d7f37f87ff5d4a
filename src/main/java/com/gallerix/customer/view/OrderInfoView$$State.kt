/*
 * Implements OrderInfoView by wrapping every call in a ViewCommand subclass and routing it through
 * Moxy's command queue instead of calling the screen directly. Each override builds its command
 * and passes it to viewCommands.beforeApply, which updates the queue according to the command's
 * strategy. It returns early when no view is attached; otherwise it calls the method on every
 * attached view and then calls afterApply. The inner command classes hold the arguments and replay
 * them through apply when a view attaches later. The shared state is the queue in viewCommands and
 * the set in views, and the order beforeApply, deliver, afterApply is what carries state across a
 * view's recreation.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.ListImageAdapter
import com.gallerix.customer.adapter.OrderTaskPhotosAdapter
import com.gallerix.customer.adapter.OrderTasksAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.chat.model.db.ChatRealm
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.ImageRealm
import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.model.dto.basic.TaskDto
import com.gallerix.customer.model.enums.ComplaintType
import com.google.android.gms.maps.model.LatLng

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each OrderInfoView call as a command for views that attach later and forwards it to the
 * attached ones; the strategy of each command decides what stays queued.
 */
class `OrderInfoView$$State` : MvpViewState<OrderInfoView>(), OrderInfoView {
    /**
     * beforeApply runs first, even when no view is attached, so the command is queued for later.
     * Under AddToEndSingleStrategy, any earlier command tagged setProgressVisibility is removed
     * first. Calling true and then false while detached therefore leaves only the false command,
     * and the view that attaches later receives setProgressVisibility(false).
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        // With no attached view the method stops here and skips afterApply; the command stays in
        // the queue and is delivered on attach instead of being lost.
        if (hasNotView()) {
            return
        }
        // Each attached view receives the same call with the same argument; views holds the
        // instances Moxy currently has attached.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }
        // afterApply lets the strategy adjust the queue after delivery; under
        // AddToEndSingleStrategy the command stays queued as the latest state for views that
        // attach later.
        viewCommands.afterApply(command)
    }
    /**
     * The first argument is the tag that AddToEndSingleStrategy compares, so only a later command
     * with an equal tag replaces this one.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderInfoView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * Called by Moxy when it replays the queue to a newly attached view, using the value
         * captured when the command was built.
         */
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    /**
     * Its tag differs from setProgressVisibility, so the queue keeps the latest progress state and
     * the latest error state side by side. A reattached view receives both, ordered by when each
     * was last set.
     */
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
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<OrderInfoView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * A null time is queued and replayed like any other value and replaces an earlier non-null
     * one. If setupTimer(null) was the last call, a reattached view receives null.
     */
    override fun setupTimer(time: Long?) {
        val command = SetupTimerCommand(time)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupTimer(time)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupTimerCommand(val time: Long?) : ViewCommand<OrderInfoView>("setupTimer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setupTimer(time)
        }
    }
    override fun setupNewMessageBadge(chat: ChatRealm) {
        val command = SetupNewMessageBadgeCommand(chat)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupNewMessageBadge(chat)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The command keeps the ChatRealm reference it was given and passes that same object to a view
     * that attaches later.
     */
    inner class SetupNewMessageBadgeCommand(val chat: ChatRealm) : ViewCommand<OrderInfoView>("setupNewMessageBadge", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setupNewMessageBadge(chat)
        }
    }
    /**
     * setupOrderInfo and setupOrderInfoMap carry separate tags. Both take an OrderFull, yet each
     * keeps its own latest entry in the queue, so calling one never drops the other.
     */
    override fun setupOrderInfo(order: OrderFull) {
        val command = SetupOrderInfoCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupOrderInfo(order)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupOrderInfoCommand(val order: OrderFull) : ViewCommand<OrderInfoView>("setupOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setupOrderInfo(order)
        }
    }
    /**
     * The command holds the adapter instance it received, so a recreated view is handed the same
     * adapter object rather than a new one.
     */
    override fun setupTasksAdapter(adapter: OrderTasksAdapter) {
        val command = SetupTasksAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupTasksAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupTasksAdapterCommand(val adapter: OrderTasksAdapter) : ViewCommand<OrderInfoView>("setupTasksAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setupTasksAdapter(adapter)
        }
    }
    /**
     * Unlike the setup calls around it, this one uses OneExecutionStateStrategy. Two calls made
     * while detached both stay queued and both run, in order, on the next attach, after which each
     * is dropped.
     */
    override fun addAdditionalServices(adapter: OrderTasksAdapter, order: OrderFull) {
        val command = AddAdditionalServicesCommand(adapter, order)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.addAdditionalServices(adapter, order)
        }
        viewCommands.afterApply(command)
    }
    /**
     * OneExecutionStateStrategy adds without matching tags and removes the command in afterApply,
     * so once delivered it is never replayed to a recreated view.
     */
    inner class AddAdditionalServicesCommand(val adapter: OrderTasksAdapter, val order: OrderFull) : ViewCommand<OrderInfoView>("addAdditionalServices", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.addAdditionalServices(adapter, order)
        }
    }
    /**
     * The latest attached-images adapter replaces any earlier one in the queue, independently of
     * the tasks adapter, whose tag differs.
     */
    override fun setAttachedImagesAdapter(adapter: ListImageAdapter) {
        val command = SetAttachedImagesAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAttachedImagesAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }
    inner class SetAttachedImagesAdapterCommand(val adapter: ListImageAdapter) : ViewCommand<OrderInfoView>("setAttachedImagesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setAttachedImagesAdapter(adapter)
        }
    }
    /**
     * The cancel button, the support button and the chat views each have their own tag. Toggling
     * one never removes the queued state of the other two, so a reattached view restores all
     * three.
     */
    override fun changeVisibilityBtnCancelOrder(visible: Boolean) {
        val command = ChangeVisibilityBtnCancelOrderCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeVisibilityBtnCancelOrder(visible)
        }
        viewCommands.afterApply(command)
    }
    inner class ChangeVisibilityBtnCancelOrderCommand(val visible: Boolean) : ViewCommand<OrderInfoView>("changeVisibilityBtnCancelOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.changeVisibilityBtnCancelOrder(visible)
        }
    }
    override fun changeVisibilityBtnSupport(visible: Boolean) {
        val command = ChangeVisibilityBtnSupportCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeVisibilityBtnSupport(visible)
        }
        viewCommands.afterApply(command)
    }
    inner class ChangeVisibilityBtnSupportCommand(val visible: Boolean) : ViewCommand<OrderInfoView>("changeVisibilityBtnSupport", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.changeVisibilityBtnSupport(visible)
        }
    }
    override fun changeVisibilityChatViews(visible: Boolean) {
        val command = ChangeVisibilityChatViewsCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.changeVisibilityChatViews(visible)
        }
        viewCommands.afterApply(command)
    }
    inner class ChangeVisibilityChatViewsCommand(val visible: Boolean) : ViewCommand<OrderInfoView>("changeVisibilityChatViews", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.changeVisibilityChatViews(visible)
        }
    }
    /**
     * Dialogs use OneExecutionStateStrategy. Once an attached view has received the call,
     * afterApply removes the command, so a recreated screen does not reopen the dialog. A call
     * made while detached opens it once on the next attach.
     */
    override fun showTaskInfoDialog(order: OrderFull, task: TaskRealm, questionsAdapter: WizardQuestionsAnswersAdapter, photoAdapter: OrderTaskPhotosAdapter) {
        val command = ShowTaskInfoDialogCommand(order, task, questionsAdapter, photoAdapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTaskInfoDialog(order, task, questionsAdapter, photoAdapter)
        }
        viewCommands.afterApply(command)
    }
    /**
     * The order, the task and both adapters are captured together, so a delayed delivery shows
     * them as they were passed, not as they are later.
     */
    inner class ShowTaskInfoDialogCommand(val order: OrderFull, val task: TaskRealm, val questionsAdapter: WizardQuestionsAnswersAdapter, val photoAdapter: OrderTaskPhotosAdapter) : ViewCommand<OrderInfoView>("showTaskInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showTaskInfoDialog(order, task, questionsAdapter, photoAdapter)
        }
    }
    /**
     * quantity is passed through unchanged; nothing here checks it against the task.
     */
    override fun showTaskCancelAlert(task: TaskRealm, quantity: Int) {
        val command = ShowTaskCancelAlertCommand(task, quantity)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTaskCancelAlert(task, quantity)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowTaskCancelAlertCommand(val task: TaskRealm, val quantity: Int) : ViewCommand<OrderInfoView>("showTaskCancelAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showTaskCancelAlert(task, quantity)
        }
    }
    /**
     * Like the other prompts, two calls made while detached produce two selectors on the next
     * attach, because this strategy never merges commands.
     */
    override fun showTaskQuantityCancelSelector(task: TaskRealm) {
        val command = ShowTaskQuantityCancelSelectorCommand(task)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTaskQuantityCancelSelector(task)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowTaskQuantityCancelSelectorCommand(val task: TaskRealm) : ViewCommand<OrderInfoView>("showTaskQuantityCancelSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showTaskQuantityCancelSelector(task)
        }
    }
    /**
     * The Float amount is captured at call time; a replay shows that value even if the presenter
     * computes a different one later.
     */
    override fun showCancelOrderAlertDialog(amount: Float) {
        val command = ShowCancelOrderAlertDialogCommand(amount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCancelOrderAlertDialog(amount)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowCancelOrderAlertDialogCommand(val amount: Float) : ViewCommand<OrderInfoView>("showCancelOrderAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showCancelOrderAlertDialog(amount)
        }
    }
    /**
     * The message text is held as given and shown once.
     */
    override fun showCancellationAmountChangedAlert(message: String) {
        val command = ShowCancellationAmountChangedAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCancellationAmountChangedAlert(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowCancellationAmountChangedAlertCommand(val message: String) : ViewCommand<OrderInfoView>("showCancellationAmountChangedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showCancellationAmountChangedAlert(message)
        }
    }
    /**
     * taskerAvatar may be null and is handed to the view unchanged; the other three arguments are
     * non-null by their types.
     */
    override fun openChatWithTasker(orderId: Int, chatId: String, taskerName: String, taskerAvatar: String?) {
        val command = OpenChatWithTaskerCommand(orderId, chatId, taskerName, taskerAvatar)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openChatWithTasker(orderId, chatId, taskerName, taskerAvatar)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenChatWithTaskerCommand(val orderId: Int, val chatId: String, val taskerName: String, val taskerAvatar: String?) : ViewCommand<OrderInfoView>("openChatWithTasker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openChatWithTasker(orderId, chatId, taskerName, taskerAvatar)
        }
    }
    /**
     * Navigation commands run once, so returning to this screen after rotation does not open the
     * confirm screen a second time.
     */
    override fun openConfirmOrderScreen(orderId: Int) {
        val command = OpenConfirmOrderScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openConfirmOrderScreen(orderId)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenConfirmOrderScreenCommand(val orderId: Int) : ViewCommand<OrderInfoView>("openConfirmOrderScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openConfirmOrderScreen(orderId)
        }
    }
    /**
     * Each screen-opening call below follows the same pattern: it is queued while detached,
     * delivered to every attached view and removed after delivery.
     */
    override fun openSeeReviewScreen(orderId: Int) {
        val command = OpenSeeReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSeeReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenSeeReviewScreenCommand(val orderId: Int) : ViewCommand<OrderInfoView>("openSeeReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openSeeReviewScreen(orderId)
        }
    }
    override fun openTaskerTrackingScreen(orderId: Int) {
        val command = OpenTaskerTrackingScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openTaskerTrackingScreen(orderId)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenTaskerTrackingScreenCommand(val orderId: Int) : ViewCommand<OrderInfoView>("openTaskerTrackingScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openTaskerTrackingScreen(orderId)
        }
    }
    /**
     * The image list is held by reference and startPosition is passed on as given; its range
     * against the list size is not checked in this class.
     */
    override fun openFullscreenPhotos(images: List<ImageRealm>, startPosition: Int) {
        val command = OpenFullscreenPhotosCommand(images, startPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openFullscreenPhotos(images, startPosition)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenFullscreenPhotosCommand(val images: List<ImageRealm>, val startPosition: Int) : ViewCommand<OrderInfoView>("openFullscreenPhotos", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openFullscreenPhotos(images, startPosition)
        }
    }
    /**
     * A null profile is queued and delivered as null; complaintType and orderId travel with it in
     * one command.
     */
    override fun openSupport(profile: ProfileRealm?, complaintType: ComplaintType, orderId: Int) {
        val command = OpenSupportCommand(profile, complaintType, orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSupport(profile, complaintType, orderId)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenSupportCommand(val profile: ProfileRealm?, val complaintType: ComplaintType, val orderId: Int) : ViewCommand<OrderInfoView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openSupport(profile, complaintType, orderId)
        }
    }
    /**
     * The list of TaskDto is kept as passed; an empty list is still queued and delivered.
     */
    override fun openConfirmTaskAddedByTasker(tasks: List<TaskDto>) {
        val command = OpenConfirmTaskAddedByTaskerCommand(tasks)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openConfirmTaskAddedByTasker(tasks)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenConfirmTaskAddedByTaskerCommand(val tasks: List<TaskDto>) : ViewCommand<OrderInfoView>("openConfirmTaskAddedByTasker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openConfirmTaskAddedByTasker(tasks)
        }
    }
    /**
     * The map setup keeps only its latest order in the queue, separately from setupOrderInfo.
     */
    override fun setupOrderInfoMap(order: OrderFull) {
        val command = SetupOrderInfoMapCommand(order)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupOrderInfoMap(order)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupOrderInfoMapCommand(val order: OrderFull) : ViewCommand<OrderInfoView>("setupOrderInfoMap", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setupOrderInfoMap(order)
        }
    }
    /**
     * Each new LatLng replaces the queued one. If five location updates arrive while detached, the
     * queue holds one, and the attaching view receives only the fifth.
     */
    override fun setupLocation(latLng: LatLng) {
        val command = SetupLocationCommand(latLng)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupLocation(latLng)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupLocationCommand(val latLng: LatLng) : ViewCommand<OrderInfoView>("setupLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setupLocation(latLng)
        }
    }
    /**
     * url and gender share one command, so they are replaced as a pair and a replay never mixes
     * the url of one call with the gender of another.
     */
    override fun setupTaskerMarkerImage(url: String, gender: String) {
        val command = SetupTaskerMarkerImageCommand(url, gender)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupTaskerMarkerImage(url, gender)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupTaskerMarkerImageCommand(val url: String, val gender: String) : ViewCommand<OrderInfoView>("setupTaskerMarkerImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setupTaskerMarkerImage(url, gender)
        }
    }
    /**
     * The latest map image url replaces any earlier one in the queue and is reapplied to a
     * recreated view.
     */
    override fun setMapImage(url: String) {
        val command = SetMapImageCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setMapImage(url)
        }
        viewCommands.afterApply(command)
    }
    inner class SetMapImageCommand(val url: String) : ViewCommand<OrderInfoView>("setMapImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.setMapImage(url)
        }
    }
    /**
     * An error notice with no arguments; repeated calls while detached queue repeated notices,
     * since this strategy does not deduplicate.
     */
    override fun showCannotReceiveTaskerLocationError() {
        val command = ShowCannotReceiveTaskerLocationErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCannotReceiveTaskerLocationError()
        }
        viewCommands.afterApply(command)
    }
    inner class ShowCannotReceiveTaskerLocationErrorCommand : ViewCommand<OrderInfoView>("showCannotReceiveTaskerLocationError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showCannotReceiveTaskerLocationError()
        }
    }
    /**
     * Its tag differs from openChatWithTasker, so the two chat entry points are queued and
     * delivered independently.
     */
    override fun openChatWithTaskerMap(orderId: Int, chatId: String, taskerName: String, taskerAvatar: String?) {
        val command = OpenChatWithTaskerMapCommand(orderId, chatId, taskerName, taskerAvatar)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openChatWithTaskerMap(orderId, chatId, taskerName, taskerAvatar)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenChatWithTaskerMapCommand(val orderId: Int, val chatId: String, val taskerName: String, val taskerAvatar: String?) : ViewCommand<OrderInfoView>("openChatWithTaskerMap", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openChatWithTaskerMap(orderId, chatId, taskerName, taskerAvatar)
        }
    }
    /**
     * Unlike setProgressVisibility, showProgress and hideProgress run once. Calling showProgress
     * and then hideProgress while detached replays both, in that order, on attach and leaves
     * progress hidden. After delivery neither stays queued, so a later reattach receives neither.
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
    inner class ShowProgressCommand : ViewCommand<OrderInfoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showProgress()
        }
    }
    /**
     * The numeric suffix in ShowProgress1Command and ShowProgress2Command only separates the
     * overloads; each command calls back the overload matching its argument.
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
    /**
     * All three showProgress commands share the tag showProgress. OneExecutionStateStrategy
     * ignores tags, so the overloads do not replace one another in the queue.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<OrderInfoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showProgress(message)
        }
    }
    /**
     * textResId is an Android resource id, passed through without resolving it here.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(textResId)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<OrderInfoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showProgress(textResId)
        }
    }
    /**
     * Pairs with the showProgress overloads; queued hides replay in call order relative to them.
     */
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
    inner class HideProgressCommand : ViewCommand<OrderInfoView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.hideProgress()
        }
    }
    /**
     * Toasts run once, so a rotated screen does not repeat an earlier toast. Both toastShort
     * overloads share one tag, which this strategy does not match on.
     */
    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastShort(msg)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastShortCommand(val msg: String) : ViewCommand<OrderInfoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.toastShort(msg)
        }
    }
    /**
     * The resource id is forwarded as an int; which string it names is resolved by the view.
     */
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
    inner class ToastShort1Command(val resId: Int) : ViewCommand<OrderInfoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.toastShort(resId)
        }
    }
    /**
     * Same one-shot delivery as toastShort; the two toastLong overloads share the tag toastLong.
     */
    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toastLong(msg)
        }
        viewCommands.afterApply(command)
    }
    inner class ToastLongCommand(val msg: String) : ViewCommand<OrderInfoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.toastLong(msg)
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
    inner class ToastLong1Command(val resId: Int) : ViewCommand<OrderInfoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.toastLong(resId)
        }
    }
    /**
     * One-shot error notice; each call made while detached becomes one notice on the next attach.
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
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<OrderInfoView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showNoInternetConnectionError()
        }
    }
    /**
     * The order-already-created and order-not-found alerts have distinct tags and both run once;
     * neither removes the other from the queue.
     */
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
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<OrderInfoView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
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
    inner class ShowOrderNotFoundAlertCommand : ViewCommand<OrderInfoView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showOrderNotFoundAlert()
        }
    }
    /**
     * The message is forwarded as given and shown once to each attached view.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<OrderInfoView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }
    /**
     * Runs once, so a view recreated after the splash flow has started does not restart it.
     */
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
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<OrderInfoView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }
    /**
     * Opening the create-review screen follows the same run-once rule as the see-review screen
     * above, under its own tag.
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
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<OrderInfoView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }
    /**
     * Titled alert with string arguments; delivered once, even if the view is recreated
     * afterwards.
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
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<OrderInfoView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.alert(title, message)
        }
    }
    /**
     * Resource-id overload of alert. Alert1Command shares the tag alert with AlertCommand, but
     * under OneExecutionStateStrategy both stay queued when called while detached.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<OrderInfoView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) {
            mvpView.alert(title, message)
        }
    }
}
