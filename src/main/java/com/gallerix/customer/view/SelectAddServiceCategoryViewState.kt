/*
 * Stands between a presenter and its SelectAddServiceCategoryView instances. Each call is recorded
 * as a command in Moxy's queue and sent straight to every attached view. When no view is attached,
 * the command waits in the queue and is applied when a view attaches. The queue's content depends
 * on each command's strategy: AddToEndSingleStrategy keeps only the latest command of that class,
 * while OneExecutionStateStrategy keeps a command only until it has been applied once. Every
 * override follows the same fixed order of beforeApply, the view check, the direct calls and then
 * afterApply.
 */
package com.gallerix.customer.view

import android.graphics.drawable.BitmapDrawable

import com.gallerix.customer.adapter.AddServiceCategoriesAdapter
import com.gallerix.customer.adapter.TaskDetailsQuestionsAnswersAdapter
import com.gallerix.customer.adapter.TaskPhotosAdapter
import com.gallerix.customer.adapter.TitleAdapter
import com.gallerix.customer.adapter.WizardQuestionAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.model.dto.service.super_category.Category

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Open subclass of MvpViewState, which holds the set of attached views and the viewCommands queue.
 * Because it implements the view interface, a presenter can call it as if it were the view, and it
 * decides whether each call is delivered now, later or both.
 */
open class `SelectAddServiceCategoryView$$State` : MvpViewState<SelectAddServiceCategoryView>(),
    SelectAddServiceCategoryView {
    /**
     * Shows the pattern every override in this class follows. The call is wrapped in a command,
     * the queue is updated, the call goes to each attached view, and then the strategy may prune
     * the queue.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        // The command keeps the argument so that the same call can be repeated on a view that
        // attaches later.
        val command = SetErrorVisibilityCommand(isVisible)
        // Must run before the early return so the call is recorded even with no view. Under
        // AddToEndSingleStrategy, any earlier SetErrorVisibilityCommand is removed and this one is
        // appended. For example, calling true and then false while detached leaves only the false
        // command, so the view gets false once on attach.
        viewCommands.beforeApply(command)

        // With no attached view, the method returns without calling afterApply, so the command
        // stays queued for the next view that attaches.
        if (hasNotView()) {
            return
        }

        // Attached views are called directly rather than through the command's apply. Each view in
        // the set gets the call.
        views.forEach {
            it.setErrorVisibility(isVisible)
        }

        // For the AddToEndSingleStrategy commands, afterApply leaves the command queued so it can
        // be restored later. For OneExecutionStateStrategy commands, it removes the command, so
        // the call is not repeated.
        viewCommands.afterApply(command)
    }

    /**
     * Kept apart from showProgress and hideProgress further down: this flag is replayed to
     * recreated views, while those progress calls are one-shot.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setProgressVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest title is kept. After setWizardQuestionTitle("A") and then "B", a recreated
     * view receives only "B".
     */
    override fun setWizardQuestionTitle(title: String) {
        val command = SetWizardQuestionTitleCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setWizardQuestionTitle(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The URL string is queued as given, and the latest call replaces any earlier one.
     */
    override fun setWizardQuestionImage(imageUrl: String) {
        val command = SetWizardQuestionImageCommand(imageUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setWizardQuestionImage(imageUrl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Built as a replayable command like the neighbouring visibility setters. A view attaching
     * after this call has been delivered receives the last value set.
     */
    override fun setPhotoRecyclerViewVisibility(isVisible: Boolean) {
        val command = SetPhotoRecyclerViewVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        // Same early return as the other setters: a detached call is still kept by beforeApply
        // above.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPhotoRecyclerViewVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The continue and finish-continue flags use separate command classes, so each is queued and
     * replayed on its own. A replay can restore both as true if the presenter set both that way.
     */
    override fun setContinueButtonVisibility(isVisible: Boolean) {
        val command = SetContinueButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setContinueButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier SetFinishContinueButtonVisibilityCommand, never the plain
     * continue-button command.
     */
    override fun setFinishContinueButtonVisibility(isVisible: Boolean) {
        val command = SetFinishContinueButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setFinishContinueButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the Task reference it was given. A later replay passes that same object,
     * so changes made to it after this call show up on restore.
     */
    override fun setupTaskInfo(task: Task) {
        val command = SetupTaskInfoCommand(task)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupTaskInfo(task)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queuing the adapter instance lets a recreated view reattach the same adapter and its current
     * items, without the presenter rebuilding it.
     */
    override fun setupAnswersAdapter(answersAdapter: WizardQuestionsAnswersAdapter) {
        val command = SetupAnswersAdapterCommand(answersAdapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupAnswersAdapter(answersAdapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The same replacement rule applies: a second photos adapter replaces the first in the queue,
     * and only the second is restored.
     */
    override fun setupPhotosAdapter(photosAdapter: TaskPhotosAdapter) {
        val command = SetupPhotosAdapterCommand(photosAdapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupPhotosAdapter(photosAdapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The title adapter is replayed to new views until another setupTitleAdapter call replaces it.
     */
    override fun setupTitleAdapter(titleAdapter: TitleAdapter) {
        val command = SetupTitleAdapterCommand(titleAdapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupTitleAdapter(titleAdapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest TaskDetailsQuestionsAnswersAdapter is kept for replay.
     */
    override fun setupQuestionAdapter(questionAdapter: TaskDetailsQuestionsAnswersAdapter) {
        val command = SetupQuestionAdapterCommand(questionAdapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupQuestionAdapter(questionAdapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds the BitmapDrawable until a later setupBannerImage call replaces it.
     * It is then handed again to each view that attaches.
     */
    override fun setupBannerImage(bannerImage: BitmapDrawable) {
        val command = SetupBannerImageCommand(bannerImage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupBannerImage(bannerImage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queue entry is keyed by the command class, so repeated calls keep only the newest
     * adapter.
     */
    override fun setupAddServiceCategiryAdapter(addServiceCategoriesAdapter: AddServiceCategoriesAdapter) {
        val command = SetupAddServiceCategiryAdapterCommand(addServiceCategoriesAdapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupAddServiceCategiryAdapter(addServiceCategoriesAdapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot navigation. When a view is attached, beforeApply queues the command, the views open
     * the screen, and afterApply removes it. When no view is attached, the command stays queued,
     * opens the screen once on the next attach, and is then dropped.
     */
    override fun openCreateOrderDetailsScreen(
        newTask: Task,
        orderId: Int?,
        categoryId: Int,
        categoryName: String
    ) {
        // The arguments are stored in the same order the view method takes them, with orderId
        // possibly null.
        val command = OpenCreateOrderDetailsScreenCommand(newTask, orderId, categoryId, categoryName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openCreateOrderDetailsScreen(newTask, orderId, categoryId, categoryName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Note that categoryId comes before orderId here, unlike openCreateOrderDetailsScreen, where
     * the task comes first and the category id third.
     */
    override fun openWizardScreen(
        categoryId: Int,
        orderId: Int?,
        category: Category,
        imageUrl: String,
        bannerImage: String
    ) {
        val command = OpenWizardScreenCommand(categoryId, orderId, category, imageUrl, bannerImage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openWizardScreen(categoryId, orderId, category, imageUrl, bannerImage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same one-shot flow: delivered at most once per queued call, either now or on the
     * next attach.
     */
    override fun openTaskDetailsScreen(task: Task, orderId: Int?, treeNode: TreeNode) {
        val command = OpenTaskDetailsScreenCommand(task, orderId, treeNode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openTaskDetailsScreen(task, orderId, treeNode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Lasting state, unlike the navigation calls around it. The latest wizard question adapter is
     * restored to each view that attaches.
     */
    override fun setupWizardQuestionAdapter(wizardQuestionAdapter: WizardQuestionAdapter) {
        val command = SetupWizardQuestionAdapterCommand(wizardQuestionAdapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupWizardQuestionAdapter(wizardQuestionAdapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If this is called while detached, the queued CloseCommand closes the next view to attach,
     * and is then removed.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so nothing stays queued once the call is delivered. For example,
     * setIsShimmering(true) sent to an attached view is not sent again to a view created later.
     */
    override fun setIsShimmering(isShimmering: Boolean) {
        val command = SetIsShimmeringCommand(isShimmering)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setIsShimmering(isShimmering)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Category and nullable orderId are kept only until the call has been delivered once.
     */
    override fun openRenovations(category: Category, orderId: Int?) {
        val command = OpenRenovationsCommand(category, orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openRenovations(category, orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command keeps the same Task reference until it is applied.
     */
    override fun openModifyTaskQuantity(task: Task) {
        val command = OpenModifyTaskQuantityCommand(task)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openModifyTaskQuantity(task)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One of three showProgress overloads. Each uses its own command class, so all three can be
     * queued at once.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowProgress1Command, which keeps the message string until it is delivered.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowProgress2Command and keeps the Int id until delivery. The id is passed through to
     * the view as given.
     */
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot commands are not merged. If showProgress and then hideProgress are called while
     * detached, both are queued and replayed in that order on attach, so the view ends up with
     * progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toasts are one-shot. A toast requested with no view shows once on the next attach and is
     * never shown again after a recreation.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload has its own command class, ToastShort1Command, alongside ToastShortCommand.
     */
    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toastShort(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The long toast follows the same one-shot delivery as the short one.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Passes the Int id through unchanged to each attached view.
     */
    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toastLong(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no arguments, each call still creates a new command, so two calls made while detached
     * give two queued alerts.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: shown to the current views, or to the next view that attaches.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The alert is delivered once, and then the command leaves the queue.
     */
    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message string until the alert has been delivered.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued when no view is attached, so the flow switch still happens once a view attaches.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The non-null orderId is kept in the command until the screen is opened once.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string overload uses AlertCommand, while the Int overload below uses Alert1Command. Both
     * share the tag "alert".
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Passes the title and message ids through as given.
     */
    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.alert(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Command classes come in pairs with the overrides above. The first constructor argument is
     * the tag, and the strategy class tells the queue how to keep the command. apply runs only
     * when the queue restores the command to a view.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectAddServiceCategoryView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Its apply mirrors the direct call in setProgressVisibility and is used only when restoring a
     * view.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectAddServiceCategoryView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Holds the title string for replay.
     */
    inner class SetWizardQuestionTitleCommand(val title: String) :
        ViewCommand<SelectAddServiceCategoryView>("setWizardQuestionTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setWizardQuestionTitle(title)
        }
    }

    /**
     * Holds the image URL for replay.
     */
    inner class SetWizardQuestionImageCommand(val imageUrl: String) :
        ViewCommand<SelectAddServiceCategoryView>("setWizardQuestionImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setWizardQuestionImage(imageUrl)
        }
    }

    /**
     * Holds the photo list visibility flag that is restored to attaching views.
     */
    inner class SetPhotoRecyclerViewVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectAddServiceCategoryView>("setPhotoRecyclerViewVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setPhotoRecyclerViewVisibility(isVisible)
        }
    }

    /**
     * The continue-button flag is restored independently of the finish-continue flag.
     */
    inner class SetContinueButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectAddServiceCategoryView>("setContinueButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setContinueButtonVisibility(isVisible)
        }
    }

    /**
     * Holds the finish-continue visibility flag for restoring.
     */
    inner class SetFinishContinueButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectAddServiceCategoryView>("setFinishContinueButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setFinishContinueButtonVisibility(isVisible)
        }
    }

    /**
     * Holds the Task reference passed to setupTaskInfo.
     */
    inner class SetupTaskInfoCommand(val task: Task) :
        ViewCommand<SelectAddServiceCategoryView>("setupTaskInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setupTaskInfo(task)
        }
    }

    /**
     * Keeps the answers adapter alive while the command is queued.
     */
    inner class SetupAnswersAdapterCommand(val answersAdapter: WizardQuestionsAnswersAdapter) :
        ViewCommand<SelectAddServiceCategoryView>("setupAnswersAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setupAnswersAdapter(answersAdapter)
        }
    }

    /**
     * Keeps the photos adapter alive while the command is queued.
     */
    inner class SetupPhotosAdapterCommand(val photosAdapter: TaskPhotosAdapter) :
        ViewCommand<SelectAddServiceCategoryView>("setupPhotosAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setupPhotosAdapter(photosAdapter)
        }
    }

    /**
     * Holds the title adapter for replay.
     */
    inner class SetupTitleAdapterCommand(val titleAdapter: TitleAdapter) :
        ViewCommand<SelectAddServiceCategoryView>("setupTitleAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setupTitleAdapter(titleAdapter)
        }
    }

    /**
     * Holds the question adapter for replay.
     */
    inner class SetupQuestionAdapterCommand(val questionAdapter: TaskDetailsQuestionsAnswersAdapter) :
        ViewCommand<SelectAddServiceCategoryView>("setupQuestionAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setupQuestionAdapter(questionAdapter)
        }
    }

    /**
     * Holds the banner drawable, which stays referenced while the command is queued.
     */
    inner class SetupBannerImageCommand(val bannerImage: BitmapDrawable) :
        ViewCommand<SelectAddServiceCategoryView>("setupBannerImage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setupBannerImage(bannerImage)
        }
    }

    /**
     * Holds the category adapter for replay.
     */
    inner class SetupAddServiceCategiryAdapterCommand(val addServiceCategoriesAdapter: AddServiceCategoriesAdapter) :
        ViewCommand<SelectAddServiceCategoryView>("setupAddServiceCategiryAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setupAddServiceCategiryAdapter(addServiceCategoriesAdapter)
        }
    }

    /**
     * Stores all four navigation arguments so that a deferred apply opens the screen with the
     * values from the original call.
     */
    inner class OpenCreateOrderDetailsScreenCommand(val newTask: Task, val orderId: Int?, val categoryId: Int, val categoryName: String) :
        ViewCommand<SelectAddServiceCategoryView>("openCreateOrderDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.openCreateOrderDetailsScreen(newTask, orderId, categoryId, categoryName)
        }
    }

    /**
     * Stores the five wizard arguments in call order.
     */
    inner class OpenWizardScreenCommand(val categoryId: Int, val orderId: Int?, val category: Category, val imageUrl: String, val bannerImage: String) :
        ViewCommand<SelectAddServiceCategoryView>("openWizardScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.openWizardScreen(categoryId, orderId, category, imageUrl, bannerImage)
        }
    }

    /**
     * Stores the Task, the nullable orderId and the TreeNode until delivery.
     */
    inner class OpenTaskDetailsScreenCommand(val task: Task, val orderId: Int?, val treeNode: TreeNode) :
        ViewCommand<SelectAddServiceCategoryView>("openTaskDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.openTaskDetailsScreen(task, orderId, treeNode)
        }
    }

    /**
     * Holds the wizard question adapter for replay.
     */
    inner class SetupWizardQuestionAdapterCommand(val wizardQuestionAdapter: WizardQuestionAdapter) :
        ViewCommand<SelectAddServiceCategoryView>("setupWizardQuestionAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setupWizardQuestionAdapter(wizardQuestionAdapter)
        }
    }

    /**
     * Has no fields, because close takes no arguments.
     */
    inner class CloseCommand :
        ViewCommand<SelectAddServiceCategoryView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.close()
        }
    }

    /**
     * Holds the shimmer flag until its single delivery.
     */
    inner class SetIsShimmeringCommand(val isShimmering: Boolean) :
        ViewCommand<SelectAddServiceCategoryView>("setIsShimmering", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.setIsShimmering(isShimmering)
        }
    }

    /**
     * Stores the Category and the nullable orderId.
     */
    inner class OpenRenovationsCommand(val category: Category, val orderId: Int?) :
        ViewCommand<SelectAddServiceCategoryView>("openRenovations", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.openRenovations(category, orderId)
        }
    }

    /**
     * Stores the Task whose quantity screen is to open.
     */
    inner class OpenModifyTaskQuantityCommand(val task: Task) :
        ViewCommand<SelectAddServiceCategoryView>("openModifyTaskQuantity", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.openModifyTaskQuantity(task)
        }
    }

    /**
     * The three progress command classes share the tag "showProgress" but are separate classes,
     * and one-shot removal handles each instance on its own.
     */
    inner class ShowProgressCommand :
        ViewCommand<SelectAddServiceCategoryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.showProgress()
        }
    }

    /**
     * Carries the string message for the showProgress overload.
     */
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<SelectAddServiceCategoryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * Carries the Int message id for the showProgress overload.
     */
    inner class ShowProgress2Command(val messageId: Int) :
        ViewCommand<SelectAddServiceCategoryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * Has no fields, so each call just queues one more hide request.
     */
    inner class HideProgressCommand :
        ViewCommand<SelectAddServiceCategoryView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Carries the text for a short toast.
     */
    inner class ToastShortCommand(val message: String) :
        ViewCommand<SelectAddServiceCategoryView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * Carries the id for a short toast.
     */
    inner class ToastShort1Command(val messageId: Int) :
        ViewCommand<SelectAddServiceCategoryView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.toastShort(messageId)
        }
    }

    /**
     * Carries the text for a long toast.
     */
    inner class ToastLongCommand(val message: String) :
        ViewCommand<SelectAddServiceCategoryView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * Carries the id for a long toast.
     */
    inner class ToastLong1Command(val messageId: Int) :
        ViewCommand<SelectAddServiceCategoryView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.toastLong(messageId)
        }
    }

    /**
     * Has no fields, so apply only triggers the view's error display.
     */
    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<SelectAddServiceCategoryView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    /**
     * Has no fields, so apply only shows the alert.
     */
    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<SelectAddServiceCategoryView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    /**
     * Has no fields, so apply only shows the alert.
     */
    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<SelectAddServiceCategoryView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Carries the message shown in the signed-in-elsewhere alert.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<SelectAddServiceCategoryView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Has no fields, so apply only starts the splash flow.
     */
    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<SelectAddServiceCategoryView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Carries the order id for the review screen.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<SelectAddServiceCategoryView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Stores the title and message strings until the alert is delivered.
     */
    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<SelectAddServiceCategoryView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Stores the title and message ids in the same order as alert(titleId, messageId).
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int) :
        ViewCommand<SelectAddServiceCategoryView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectAddServiceCategoryView) {
            mvpView.alert(titleId, messageId)
        }
    }

}
