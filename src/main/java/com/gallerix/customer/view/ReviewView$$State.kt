/*
 * Buffers and forwards the review screen's view calls for Moxy: each override wraps its arguments
 * in a command, queues it, calls every attached view and then lets the strategy decide whether the
 * command stays. Screen mode, progress and error flags, tasker and review data, the star count,
 * the tip page flag, the tip adapter and the continue button use AddToEndSingleStrategy, so a view
 * that attaches later is rebuilt from the newest value of each. Everything else, from rating
 * errors and dialogs to navigation, close, progress, toasts and alerts, uses
 * OneExecutionStateStrategy and runs once. Each command class sits right after the override that
 * creates it.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.TipOffersAdapter
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.model.data.Tasker

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each ReviewView call as a command for views that attach later and forwards it to the
 * attached ones; the strategy of each command decides what stays queued.
 */
class `ReviewView$$State` : MvpViewState<ReviewView>(), ReviewView {
    /**
     * Puts the screen into create mode; the command is kept for replay, so a recreated view
     * returns to this mode without the presenter calling again.
     */
    override fun setupViewForCreate() {
        val command = SetupViewForCreateCommand()
        // Queued before the view check so a call made while no view is attached is not lost.
        viewCommands.beforeApply(command)
        // With no view attached, the queued command reaches the next view to attach; skipping
        // afterApply is also what keeps the one-shot commands further down pending until then.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupViewForCreate()
        }
        // For a keep-latest command this changes nothing, so it stays queued.
        viewCommands.afterApply(command)
    }
    /**
     * The tag is the method name; only the strategy class decides whether the command outlives
     * delivery.
     */
    inner class SetupViewForCreateCommand : ViewCommand<ReviewView>("setupViewForCreate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setupViewForCreate()
        }
    }
    /**
     * Create and see modes are separate commands, so both can be queued at once. Worked case:
     * create, then see, then create again leaves the queue as see followed by create, because the
     * repeated command is removed and added again at the end; replay applies see and then create,
     * ending in create mode.
     */
    override fun setupViewForSee() {
        val command = SetupViewForSeeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupViewForSee()
        }
        viewCommands.afterApply(command)
    }
    inner class SetupViewForSeeCommand : ViewCommand<ReviewView>("setupViewForSee", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setupViewForSee()
        }
    }
    /**
     * Calling with true and then false while detached leaves only false queued, so the attaching
     * view never shows the progress.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ReviewView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    /**
     * Kept apart from the progress flag, so a recreated view gets the latest of both, applied in
     * the order they were last set.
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
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ReviewView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * The Tasker object is stored by reference in the command and handed unchanged to every view
     * that attaches later.
     */
    override fun setupTaskerInfo(tasker: Tasker) {
        val command = SetupTaskerInfoCommand(tasker)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupTaskerInfo(tasker)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupTaskerInfoCommand(val tasker: Tasker) : ViewCommand<ReviewView>("setupTaskerInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setupTaskerInfo(tasker)
        }
    }
    /**
     * The same holds for the Review object: the last one passed is the one a recreated view
     * receives.
     */
    override fun setupReviewInfo(review: Review) {
        val command = SetupReviewInfoCommand(review)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupReviewInfo(review)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupReviewInfoCommand(val review: Review) : ViewCommand<ReviewView>("setupReviewInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setupReviewInfo(review)
        }
    }
    /**
     * Only the newest count survives: 2 and then 4 replays 4. The value is forwarded with no range
     * check in this class.
     */
    override fun setupStarsCount(count: Int) {
        val command = SetupStarsCountCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupStarsCount(count)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupStarsCountCommand(val count: Int) : ViewCommand<ReviewView>("setupStarsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setupStarsCount(count)
        }
    }
    /**
     * The flag is stored and replayed as given; the newest value is what a recreated view
     * receives.
     */
    override fun setTipScreenVisibility(isTipsPage: Boolean) {
        val command = SetTipScreenVisibilityCommand(isTipsPage)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTipScreenVisibility(isTipsPage)
        }
        viewCommands.afterApply(command)
    }
    inner class SetTipScreenVisibilityCommand(val isTipsPage: Boolean) : ViewCommand<ReviewView>("setTipScreenVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setTipScreenVisibility(isTipsPage)
        }
    }
    /**
     * The adapter instance itself is queued, so a view created again gets the same adapter object
     * with whatever items it holds at that time.
     */
    override fun setupTipOffersAdapter(adapter: TipOffersAdapter) {
        val command = SetupTipOffersAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupTipOffersAdapter(adapter)
        }
        viewCommands.afterApply(command)
    }
    inner class SetupTipOffersAdapterCommand(val adapter: TipOffersAdapter) : ViewCommand<ReviewView>("setupTipOffersAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setupTipOffersAdapter(adapter)
        }
    }
    /**
     * Keep-latest, so the button's last visibility comes back after the view is rebuilt.
     */
    override fun setContinueBtnVisibility(isVisible: Boolean) {
        val command = SetContinueBtnVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setContinueBtnVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }
    inner class SetContinueBtnVisibilityCommand(val isVisible: Boolean) : ViewCommand<ReviewView>("setContinueBtnVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.setContinueBtnVisibility(isVisible)
        }
    }
    /**
     * First one-shot method: beforeApply adds the command and afterApply removes it after
     * delivery, so the error shows once and not again after recreation.
     */
    override fun showNotRatingSetError() {
        val command = ShowNotRatingSetErrorCommand()
        viewCommands.beforeApply(command)
        // Here the early return leaves the one-shot command queued; it runs once when a view
        // attaches and is removed then.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotRatingSetError()
        }
        // Without this removal the error would appear again on every attach.
        viewCommands.afterApply(command)
    }
    inner class ShowNotRatingSetErrorCommand : ViewCommand<ReviewView>("showNotRatingSetError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.showNotRatingSetError()
        }
    }
    override fun openSecretReviewInfoDialog() {
        val command = OpenSecretReviewInfoDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openSecretReviewInfoDialog()
        }
        viewCommands.afterApply(command)
    }
    inner class OpenSecretReviewInfoDialogCommand : ViewCommand<ReviewView>("openSecretReviewInfoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.openSecretReviewInfoDialog()
        }
    }
    /**
     * A dialog requested while no view is attached opens once the next view attaches, not at the
     * moment of the call.
     */
    override fun showGooglePlayRatingDialog() {
        val command = ShowGooglePlayRatingDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showGooglePlayRatingDialog()
        }
        viewCommands.afterApply(command)
    }
    inner class ShowGooglePlayRatingDialogCommand : ViewCommand<ReviewView>("showGooglePlayRatingDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.showGooglePlayRatingDialog()
        }
    }
    /**
     * Either value may be null; both are stored and forwarded as given, with no check in this
     * class.
     */
    override fun redirectToGooglePayPopup(googlePayTransactionId: String?, googlePayTransactionUrl: String?) {
        val command = RedirectToGooglePayPopupCommand(googlePayTransactionId, googlePayTransactionUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.redirectToGooglePayPopup(googlePayTransactionId, googlePayTransactionUrl)
        }
        viewCommands.afterApply(command)
    }
    inner class RedirectToGooglePayPopupCommand(val googlePayTransactionId: String?, val googlePayTransactionUrl: String?) : ViewCommand<ReviewView>("redirectToGooglePayPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.redirectToGooglePayPopup(googlePayTransactionId, googlePayTransactionUrl)
        }
    }
    /**
     * Tip actions go back to the view as one-shot commands; a call made while no view is attached
     * runs when a view returns.
     */
    override fun onTipClicked() {
        val command = OnTipClickedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onTipClicked()
        }
        viewCommands.afterApply(command)
    }
    inner class OnTipClickedCommand : ViewCommand<ReviewView>("onTipClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.onTipClicked()
        }
    }
    /**
     * Separate from onTipClicked, so a pending click and a pending ignore can both be queued and
     * run in call order.
     */
    override fun onTipIgnore() {
        val command = OnTipIgnoreCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onTipIgnore()
        }
        viewCommands.afterApply(command)
    }
    inner class OnTipIgnoreCommand : ViewCommand<ReviewView>("onTipIgnore", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.onTipIgnore()
        }
    }
    /**
     * The order id travels in the command, so a delivery that waits for a view opens the order
     * given here.
     */
    override fun openOrderDetails(orderId: Int) {
        val command = OpenOrderDetailsCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openOrderDetails(orderId)
        }
        viewCommands.afterApply(command)
    }
    inner class OpenOrderDetailsCommand(val orderId: Int) : ViewCommand<ReviewView>("openOrderDetails", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.openOrderDetails(orderId)
        }
    }
    /**
     * A close requested while no view is attached is carried out once on the next attach.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.close()
        }
        viewCommands.afterApply(command)
    }
    inner class CloseCommand : ViewCommand<ReviewView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.close()
        }
    }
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
    inner class ShowProgressCommand : ViewCommand<ReviewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.showProgress()
        }
    }
    /**
     * Each showProgress overload has its own command class holding only its own argument, and the
     * matching overload is called on replay.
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
     * The three progress commands share the tag showProgress; because one-shot commands are
     * removed one by one after delivery, the shared tag does not let one replace another.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ReviewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.showProgress(message)
        }
    }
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
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<ReviewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.showProgress(textResId)
        }
    }
    /**
     * Worked case: showProgress and then hideProgress while detached leave both commands queued;
     * on attach they run in that order and the progress ends hidden.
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
    inner class HideProgressCommand : ViewCommand<ReviewView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.hideProgress()
        }
    }
    /**
     * Text toast; the resource-id overload below has its own command so replay keeps the argument
     * type.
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
    inner class ToastShortCommand(val msg: String) : ViewCommand<ReviewView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.toastShort(msg)
        }
    }
    /**
     * Carries only the resource id; the view resolves it when the command is applied.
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
    inner class ToastShort1Command(val resId: Int) : ViewCommand<ReviewView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.toastShort(resId)
        }
    }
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
    inner class ToastLongCommand(val msg: String) : ViewCommand<ReviewView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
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
    inner class ToastLong1Command(val resId: Int) : ViewCommand<ReviewView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.toastLong(resId)
        }
    }
    /**
     * Like every one-shot call here, it reaches the attached views now or the next view once.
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
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ReviewView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.showNoInternetConnectionError()
        }
    }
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
    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<ReviewView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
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
    inner class ShowOrderNotFoundAlertCommand : ViewCommand<ReviewView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.showOrderNotFoundAlert()
        }
    }
    /**
     * The message is held in the command and shown exactly as passed.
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
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<ReviewView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }
    /**
     * A call made while no view is attached waits for the next attach, so the splash flow starts
     * as soon as a view returns.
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
    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ReviewView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }
    /**
     * The order id is fixed when this is called, not read again on delivery.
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
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ReviewView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }
    /**
     * String and Int alerts map to AlertCommand and Alert1Command, each replaying with its own
     * argument types.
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
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<ReviewView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.alert(title, message)
        }
    }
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
    /**
     * Title and message are Int values passed straight to the Int overload of alert.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<ReviewView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ReviewView) {
            mvpView.alert(title, message)
        }
    }
}
