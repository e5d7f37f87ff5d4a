/*
 * Keeps the home screen's calls as commands in a queue and forwards each one to every attached
 * view, so replaying the queue brings a view that attaches later up to date. Each overriding
 * method follows one sequence: create the command, pass it to viewCommands.beforeApply, return
 * when no view is attached, call every view, then pass it to afterApply. The inner classes at the
 * bottom store the arguments and repeat the call on one view during replay. Error and progress
 * visibility and the three adapter setups use AddToEndSingleStrategy and keep one latest command
 * each; navigation, tracking, the unfinished-order alert and the inherited progress, toast and
 * alert calls use OneExecutionStateStrategy and are dropped once delivered.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.AddServiceCategoriesAdapter
import com.gallerix.customer.adapter.ServiceCategoriesAdapter
import com.gallerix.customer.model.data.Flow
import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.service.super_category.Category
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for HomeView: each call is recorded as a command, delivered to the attached
 * views, and kept or dropped as its strategy says, so a view that attaches later gets what it
 * missed.
 */
class `HomeView$$State` : MvpViewState<HomeView>(), HomeView {

    /**
     * setErrorVisibility(true) then setErrorVisibility(false) leaves one false command, so a
     * recreated view is replayed only the final state.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        // beforeApply precedes the view check so the visibility is queued even when nothing is
        // attached; without it a view attaching later would never learn the error state.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply; for AddToEndSingleStrategy that changes nothing, since
        // its afterApply leaves the queue alone.
        if (hasNotView()) return

        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This visibility command is a separate class from ShowProgressCommand and
     * HideProgressCommand, so the strategy never lets one replace the other and both kinds can sit
     * in the queue together.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The adapter is held in the queued command and handed to each new view; a newer
     * setCategoriesAdapter call removes the older command.
     */
    override fun setCategoriesAdapter(adapter: ServiceCategoriesAdapter) {
        val command = SetCategoriesAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCategoriesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command replaces only an earlier SetupAddServiceCategiryAdapterCommand, not the
     * categories adapter command, so both adapters are kept for replay.
     */
    override fun setupAddServiceCategiryAdapter(adapter: AddServiceCategoriesAdapter) {
        val command = SetupAddServiceCategiryAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupAddServiceCategiryAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A second call replaces the first even when only flow differs, because replacement is by
     * command class, not by argument; a null flow is stored and replayed as null.
     */
    override fun setupServiceGroupsAdapter(adapter: ServiceCategoriesAdapter, flow: Flow?) {
        val command = SetupServiceGroupsAdapterCommand(adapter, flow)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupServiceGroupsAdapter(adapter, flow)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tracking is one-time: if no view is attached it is reported once on the next attach, and a
     * view attaching after delivery does not report the same selection again.
     */
    override fun trackServiceSelectionStarted(serviceCategoryName: String, serviceCategoryId: Int) {
        val command = TrackServiceSelectionStartedCommand(serviceCategoryName, serviceCategoryId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.trackServiceSelectionStarted(serviceCategoryName, serviceCategoryId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Six arguments are captured; orderId, category and promoText may be null and are passed on as
     * null.
     */
    override fun openWizardScreenFromServiceCategory(categoryId: Int, orderId: Int?, category: Category?, imageUrl: String, bannerImage: String, promoText: String?) {
        val command = OpenWizardScreenFromServiceCategoryCommand(categoryId, orderId, category, imageUrl, bannerImage, promoText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openWizardScreenFromServiceCategory(categoryId, orderId, category, imageUrl, bannerImage, promoText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Distinct from the service-category variant by command class and tag, so both can be queued
     * and replay in call order.
     */
    override fun openWizardScreen(categoryId: Int, orderId: Int?, category: Category?, imageUrl: String, bannerImage: String, promoText: String?) {
        val command = OpenWizardScreenCommand(categoryId, orderId, category, imageUrl, bannerImage, promoText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openWizardScreen(categoryId, orderId, category, imageUrl, bannerImage, promoText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * catId is stored under that name in OpenCleanWizardScreenCommand; orderId and promoText may
     * be null and stay null on replay.
     */
    override fun openCleanWizardScreen(catId: Int, orderId: Int?, promoText: String?) {
        val command = OpenCleanWizardScreenCommand(catId, orderId, promoText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCleanWizardScreen(catId, orderId, promoText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All three arguments are non-null here; the screen opens once, on the attached views or on
     * the next one to attach.
     */
    override fun openCreateOrderDetailsScreen(orderId: Int, categoryId: Int, categoryName: String) {
        val command = OpenCreateOrderDetailsScreenCommand(orderId, categoryId, categoryName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateOrderDetailsScreen(orderId, categoryId, categoryName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tasks list goes to every attached view now, or to the next view to attach if none is
     * attached.
     */
    override fun showUnfinishedOrderAlert(tasks: List<Task>) {
        val command = ShowUnfinishedOrderAlertCommand(tasks)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnfinishedOrderAlert(tasks)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show, update and hide are separate one-time commands: show([a]), update([a, b]) and hide()
     * while detached all queue, and a new view replays them in that order.
     */
    override fun updateUnfinishedOrderAlert(tasks: List<Task>) {
        val command = UpdateUnfinishedOrderAlertCommand(tasks)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateUnfinishedOrderAlert(tasks)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both hide variants are independent one-time commands; calling one does not remove a queued
     * call of the other.
     */
    override fun hideUnfinishedOrderAlert() {
        val command = HideUnfinishedOrderAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideUnfinishedOrderAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Called while detached, the instant hide is queued in its call position and replays after any
     * commands queued before it.
     */
    override fun hideUnfinishedOrderAlertInstantly() {
        val command = HideUnfinishedOrderAlertInstantlyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideUnfinishedOrderAlertInstantly()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Independent of setProgressVisibility: ShowProgressCommand is one-time, while the visibility
     * command keeps its latest value across recreation.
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

    /**
     * The message string is stored in ShowProgress1Command and passed unchanged.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload; its command class ShowProgress2Command shares the "showProgress" tag.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(textResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideProgress does not cancel a queued showProgress; both replay in call order.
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
     * Text toast, shown once; a detached call waits for the next attach.
     */
    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Long text toast; its command shares the "toastLong" tag with the resource-id version.
     */
    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A connection error raised while detached is shown on the next attach and then dropped.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Order alerts are one-time: each call queues its own command while detached and each replays
     * once.
     */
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

    /**
     * The message text is carried in the command and reaches the view unchanged.
     */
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
     * Delivered once; a view recreated after delivery does not reopen the splash screen.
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

    /**
     * The order id reaches attached views at once, or the next view if none is attached.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(orderId)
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
     * The ints are title and message resource ids, passed in that order.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        // afterApply here is what removes this one-time alert once the attached views have shown
        // it.
        viewCommands.afterApply(command)
    }

    /**
     * apply runs once per newly attached view during replay, passing the flag stored when
     * setErrorVisibility was called.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<HomeView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<HomeView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Holds the adapter instance, so it stays referenced while the command is queued.
     */
    inner class SetCategoriesAdapterCommand(val adapter: ServiceCategoriesAdapter) : ViewCommand<HomeView>("setCategoriesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.setCategoriesAdapter(adapter)
        }
    }

    inner class SetupAddServiceCategiryAdapterCommand(val adapter: AddServiceCategoriesAdapter) : ViewCommand<HomeView>("setupAddServiceCategiryAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.setupAddServiceCategiryAdapter(adapter)
        }
    }

    /**
     * flow is nullable and stored as is; the strategy compares command classes, not arguments.
     */
    inner class SetupServiceGroupsAdapterCommand(val adapter: ServiceCategoriesAdapter, val flow: Flow?) : ViewCommand<HomeView>("setupServiceGroupsAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.setupServiceGroupsAdapter(adapter, flow)
        }
    }

    /**
     * Removed after delivery, so recreation does not repeat the tracking call.
     */
    inner class TrackServiceSelectionStartedCommand(val serviceCategoryName: String, val serviceCategoryId: Int) : ViewCommand<HomeView>("trackServiceSelectionStarted", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.trackServiceSelectionStarted(serviceCategoryName, serviceCategoryId)
        }
    }

    /**
     * Six fields stored from the call's arguments, three of them nullable; replay passes them back
     * in the same order.
     */
    inner class OpenWizardScreenFromServiceCategoryCommand(val categoryId: Int, val orderId: Int?, val category: Category?, val imageUrl: String, val bannerImage: String, val promoText: String?) : ViewCommand<HomeView>("openWizardScreenFromServiceCategory", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openWizardScreenFromServiceCategory(categoryId, orderId, category, imageUrl, bannerImage, promoText)
        }
    }

    /**
     * Same fields as the service-category variant but a different class and tag, so each keeps its
     * own queue entries.
     */
    inner class OpenWizardScreenCommand(val categoryId: Int, val orderId: Int?, val category: Category?, val imageUrl: String, val bannerImage: String, val promoText: String?) : ViewCommand<HomeView>("openWizardScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openWizardScreen(categoryId, orderId, category, imageUrl, bannerImage, promoText)
        }
    }

    /**
     * catId, orderId and promoText are held exactly as passed.
     */
    inner class OpenCleanWizardScreenCommand(val catId: Int, val orderId: Int?, val promoText: String?) : ViewCommand<HomeView>("openCleanWizardScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openCleanWizardScreen(catId, orderId, promoText)
        }
    }

    inner class OpenCreateOrderDetailsScreenCommand(val orderId: Int, val categoryId: Int, val categoryName: String) : ViewCommand<HomeView>("openCreateOrderDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openCreateOrderDetailsScreen(orderId, categoryId, categoryName)
        }
    }

    /**
     * The list reference is stored as given; no copy is made here.
     */
    inner class ShowUnfinishedOrderAlertCommand(val tasks: List<Task>) : ViewCommand<HomeView>("showUnfinishedOrderAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showUnfinishedOrderAlert(tasks)
        }
    }

    /**
     * Holds the newer task list; a queued show command is not replaced, since each class is
     * handled separately.
     */
    inner class UpdateUnfinishedOrderAlertCommand(val tasks: List<Task>) : ViewCommand<HomeView>("updateUnfinishedOrderAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.updateUnfinishedOrderAlert(tasks)
        }
    }

    /**
     * No arguments; it is its own class, so it never displaces a queued show or update command.
     */
    inner class HideUnfinishedOrderAlertCommand() : ViewCommand<HomeView>("hideUnfinishedOrderAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.hideUnfinishedOrderAlert()
        }
    }

    inner class HideUnfinishedOrderAlertInstantlyCommand() : ViewCommand<HomeView>("hideUnfinishedOrderAlertInstantly", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.hideUnfinishedOrderAlertInstantly()
        }
    }

    /**
     * Each call builds a new instance even with no arguments, so repeated calls while detached all
     * replay.
     */
    inner class ShowProgressCommand() : ViewCommand<HomeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<HomeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * Carries the int resource id for the third progress overload.
     */
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<HomeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showProgress(textResId)
        }
    }

    inner class HideProgressCommand() : ViewCommand<HomeView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<HomeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.toastShort(msg)
        }
    }

    /**
     * Resource-id toast; one-time like the text version.
     */
    inner class ToastShort1Command(val resId: Int) : ViewCommand<HomeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<HomeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.toastLong(msg)
        }
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<HomeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.toastLong(resId)
        }
    }

    /**
     * Removed from the queue after one delivery.
     */
    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<HomeView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<HomeView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<HomeView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Keeps the message text for replay.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<HomeView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<HomeView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * orderId is fixed when the command is built, so replay uses the value from the original call.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<HomeView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Shares the "alert" tag with Alert1Command; title and message are text here.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<HomeView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Both fields are ints, named title and message like the text version.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<HomeView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeView) {
            mvpView.alert(title, message)
        }
    }
}
