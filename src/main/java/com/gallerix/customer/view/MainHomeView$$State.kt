/*
 * Sits between a presenter and MainHomeView. Each override wraps its arguments in a ViewCommand
 * and passes it to viewCommands.beforeApply, so the command's strategy can queue it. It then calls
 * the same method on every attached view and finally calls afterApply. With no view attached, the
 * override returns right after beforeApply, so the command stays queued. Each inner command class
 * holds the arguments and an apply that repeats the call, which is how the queue is replayed into
 * a view that attaches later. For AddToEndSingleStrategy the queue keeps the latest command per
 * class; for OneExecutionStateStrategy each command is a one-shot entry.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.MainServicesAdapter
import com.gallerix.customer.adapter.MainServicesForSmallScreenAdapter
import com.gallerix.customer.model.dto.profile.ProfileResponse
import com.gallerix.customer.model.dto.service.super_category.Category
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for MainHomeView: each call is recorded as a command, delivered to the attached
 * views, and kept or dropped as its strategy says, so a view that attaches later gets what it
 * missed.
 */
class `MainHomeView$$State` : MvpViewState<MainHomeView>(), MainHomeView {

    /**
     * Example while no view is attached: setProgressVisibility(true) then
     * setProgressVisibility(false) leave a single SetProgressVisibilityCommand(false) in the
     * queue, because AddToEndSingleStrategy drops the earlier command of the same class. The view
     * that attaches then receives only false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // beforeApply has to run before the attached check; otherwise a call made while detached
        // would be lost instead of replayed.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. For one-shot commands, that is what keeps them queued
        // until a view attaches.
        if (hasNotView()) return

        // views can hold several attached views. Each one gets the call directly here, not through
        // the command's apply.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        // For AddToEndSingleStrategy, afterApply leaves the command in the queue, so a view
        // attached later still receives this value.
        viewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Skeleton, progress and error visibility are three separate command classes, so the queue can
     * hold the latest of each at once; setting one never replaces the stored value of another.
     */
    override fun setSkeletonVisibility(isVisible: Boolean) {
        val command = SetSkeletonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSkeletonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps references to the adapter and the list, so a view that attaches later is
     * handed the same adapter object that was passed here.
     */
    override fun setMainServicesAdapter(adapter: MainServicesAdapter, servicesCleaning: List<Category>) {
        val command = SetMainServicesAdapterCommand(adapter, servicesCleaning)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setMainServicesAdapter(adapter, servicesCleaning)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This setter has its own command class, so its stored adapter lives alongside the one from
     * setMainServicesAdapter; a late view receives both calls.
     */
    override fun setMainServicesForSmallScreenAdapter(adapter: MainServicesForSmallScreenAdapter) {
        val command = SetMainServicesForSmallScreenAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setMainServicesForSmallScreenAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The profile object is held by the command until a newer setupProfileAvatar call replaces it,
     * so a recreated view shows the avatar of the latest profile passed in.
     */
    override fun setupProfileAvatar(profile: ProfileResponse) {
        val command = SetupProfileAvatarCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupProfileAvatar(profile)
        }

        viewCommands.afterApply(command)
    }

    override fun promoCodesAvailable(isAvailable: Boolean) {
        val command = PromoCodesAvailableCommand(isAvailable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.promoCodesAvailable(isAvailable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tracking is one-shot. A call made while detached is queued and reported once when a view
     * attaches; a view recreated afterwards does not report it again, because afterApply has
     * already removed it.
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

    override fun openSearchServiceSubCategoryScreen() {
        val command = OpenSearchServiceSubCategoryScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSearchServiceSubCategoryScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments travel together in one OpenWizardScreenCommand. The nullable orderId,
     * category and promoText reach the view as null unchanged.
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

    override fun openCleanWizardScreen(catId: Int, orderId: Int?, promoText: String?) {
        val command = OpenCleanWizardScreenCommand(catId, orderId, promoText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCleanWizardScreen(catId, orderId, promoText)
        }

        viewCommands.afterApply(command)
    }

    override fun openDonationScreen(catId: Int, title: String, image: String?) {
        val command = OpenDonationScreenCommand(catId, title, image)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openDonationScreen(catId, title, image)
        }

        viewCommands.afterApply(command)
    }

    override fun openSplashScreen() {
        val command = OpenSplashScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call runs once. Two calls made while detached queue two commands, and both run on the
     * next attach, since OneExecutionStateStrategy does not merge duplicates.
     */
    override fun initDynamicLinks() {
        val command = InitDynamicLinksCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.initDynamicLinks()
        }

        viewCommands.afterApply(command)
    }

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
     * The three showProgress overloads each get their own command class, because one class cannot
     * carry the different argument sets. All three share the tag showProgress.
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
     * hideProgress does not cancel a queued showProgress. Both are one-shot, so after showProgress
     * then hideProgress while detached, an attaching view runs both in that order.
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
     * Toasts queued while detached all appear on attach, in call order: three toastShort calls
     * give three commands.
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
     * A view that is not attached when the error is reported still shows it once on attach. It
     * does not show it again on any later attach.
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
     * The message string is stored in the command, so a replayed alert shows the text given at
     * call time.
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

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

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
     * Here title and message are Int values handed to the view as they are. This overload uses
     * Alert1Command, so it never shares a class with the String version.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class names its method as the tag and its strategy class directly. The strategy
     * must match the StateStrategyType on MainHomeView.setProgressVisibility, or the state would
     * follow a different rule from the one the interface states.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<MainHomeView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * apply runs only when the queue is replayed to a newly attached view. Live calls go
         * through the loop in the override instead.
         */
        override fun apply(mvpView: MainHomeView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<MainHomeView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class SetSkeletonVisibilityCommand(val isVisible: Boolean) : ViewCommand<MainHomeView>("setSkeletonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.setSkeletonVisibility(isVisible)
        }
    }

    /**
     * Under AddToEndSingleStrategy, a newer SetMainServicesAdapterCommand removes this one from
     * the queue, so only the last adapter and list pair is replayed.
     */
    inner class SetMainServicesAdapterCommand(val adapter: MainServicesAdapter, val servicesCleaning: List<Category>) : ViewCommand<MainHomeView>("setMainServicesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.setMainServicesAdapter(adapter, servicesCleaning)
        }
    }

    inner class SetMainServicesForSmallScreenAdapterCommand(val adapter: MainServicesForSmallScreenAdapter) : ViewCommand<MainHomeView>("setMainServicesForSmallScreenAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.setMainServicesForSmallScreenAdapter(adapter)
        }
    }

    inner class SetupProfileAvatarCommand(val profile: ProfileResponse) : ViewCommand<MainHomeView>("setupProfileAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.setupProfileAvatar(profile)
        }
    }

    inner class PromoCodesAvailableCommand(val isAvailable: Boolean) : ViewCommand<MainHomeView>("promoCodesAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.promoCodesAvailable(isAvailable)
        }
    }

    /**
     * This is the first command class with OneExecutionStateStrategy; every command class from
     * here to the end is one-shot, while all those above keep their latest value.
     */
    inner class TrackServiceSelectionStartedCommand(val serviceCategoryName: String, val serviceCategoryId: Int) : ViewCommand<MainHomeView>("trackServiceSelectionStarted", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.trackServiceSelectionStarted(serviceCategoryName, serviceCategoryId)
        }
    }

    inner class OpenSearchServiceSubCategoryScreenCommand() : ViewCommand<MainHomeView>("openSearchServiceSubCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.openSearchServiceSubCategoryScreen()
        }
    }

    inner class OpenWizardScreenCommand(val categoryId: Int, val orderId: Int?, val category: Category?, val imageUrl: String, val bannerImage: String, val promoText: String?) : ViewCommand<MainHomeView>("openWizardScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.openWizardScreen(categoryId, orderId, category, imageUrl, bannerImage, promoText)
        }
    }

    inner class OpenCleanWizardScreenCommand(val catId: Int, val orderId: Int?, val promoText: String?) : ViewCommand<MainHomeView>("openCleanWizardScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.openCleanWizardScreen(catId, orderId, promoText)
        }
    }

    inner class OpenDonationScreenCommand(val catId: Int, val title: String, val image: String?) : ViewCommand<MainHomeView>("openDonationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.openDonationScreen(catId, title, image)
        }
    }

    inner class OpenSplashScreenCommand() : ViewCommand<MainHomeView>("openSplashScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.openSplashScreen()
        }
    }

    inner class InitDynamicLinksCommand() : ViewCommand<MainHomeView>("initDynamicLinks", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.initDynamicLinks()
        }
    }

    inner class ShowProgressCommand() : ViewCommand<MainHomeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.showProgress()
        }
    }

    /**
     * Shares the tag showProgress with ShowProgressCommand and ShowProgress2Command, but it is a
     * separate class carrying the message.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<MainHomeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<MainHomeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.showProgress(textResId)
        }
    }

    inner class HideProgressCommand() : ViewCommand<MainHomeView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<MainHomeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.toastShort(msg)
        }
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<MainHomeView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<MainHomeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.toastLong(msg)
        }
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<MainHomeView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.toastLong(resId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<MainHomeView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<MainHomeView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<MainHomeView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<MainHomeView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<MainHomeView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The orderId is captured at call time, so replay opens the review screen for that same id.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<MainHomeView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<MainHomeView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Last command class: it carries the Int title and message and is one-shot, like the String
     * AlertCommand above.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<MainHomeView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainHomeView) {
            mvpView.alert(title, message)
        }
    }
}
