/*
 * Sits between callers and OrderTotalCleanView instances. Every method, including those inherited
 * through BaseView, wraps its arguments in an inner command object and then runs four steps in a
 * fixed order: queue through viewCommands.beforeApply, stop if no view is attached, call the same
 * method on each attached view, then viewCommands.afterApply. The tag and strategy each command
 * class gives ViewCommand decide its life in the queue. AddToEndSingleStrategy commands remain as
 * the newest entry for their tag, while OneExecutionStateStrategy commands leave once they have
 * run. A view that attaches later is fed the queue through each command's apply.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.adapter.CleanSubscriptionsAdapter
import com.gallerix.customer.adapter.OrderTotalCleanAdapter
import com.gallerix.customer.adapter.OrderTotalCleanReceiptAdapter
import com.gallerix.customer.adapter.SimplePromoAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.SubBundle
import com.gallerix.customer.model.enums.PromoType
import java.util.Date
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each OrderTotalCleanView call as a command and passes it to the attached views; a
 * view that attaches later gets the commands its strategy kept.
 */
class `OrderTotalCleanView$$State` : MvpViewState<OrderTotalCleanView>(), OrderTotalCleanView {
    /**
     * Every method below repeats these four steps, changing only the command class and arguments;
     * this one keeps the tag setProgressVisibility under AddToEndSingleStrategy.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        // Capturing isVisible in the command is what lets SetProgressVisibilityCommand.apply hand
        // the same value to a view that attaches later.
        val command = SetProgressVisibilityCommand(isVisible)
        // Queueing comes before any view call: AddToEndSingleStrategy removes earlier commands
        // tagged setProgressVisibility and appends this one, so calling with true and then false
        // leaves only the false command.
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here and the queued command waits; the next view
        // to attach gets it through the replay instead of through the loop below.
        if (hasNotView()) return

        // Each attached view is called directly, which covers views already on screen; the queued
        // copy serves only views attaching later.
        views.forEach { view ->
            view.setProgressVisibility(isVisible)
        }

        // For AddToEndSingleStrategy, afterApply leaves the queue as it is. For
        // OneExecutionStateStrategy it is the step that removes the command, which is why the
        // early return above keeps a one-shot command waiting for a view.
        viewCommands.afterApply(command)
    }

    /**
     * Tagged apart from setProgressVisibility, so a replay restores both flags in the order of
     * their latest calls.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queue holds this order object until a newer setupOrderInfo call displaces it, and every
     * attaching view receives that same object.
     */
    override fun setupOrderInfo(order: OrderFull) {
        val command = SetupOrderInfoCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupOrderInfo(order)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Worked case: setTimeout(4, 59) and then setTimeout(4, 58) while no view is attached leave
     * one queued command, so the view that attaches is told 4 minutes 58 seconds only.
     */
    override fun setTimeout(minutes: Int, seconds: Int) {
        val command = SetTimeoutCommand(minutes, seconds)
        viewCommands.beforeApply(command)

        // A timeout sent while detached is not lost; it waits in the queue, and because
        // beforeApply replaces older entries, only the newest pair waits.
        if (hasNotView()) return

        views.forEach { view ->
            view.setTimeout(minutes, seconds)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both adapters sit in one command under one tag, so a replay never hands a view one without
     * the other.
     */
    override fun setupTasksAdapter(adapter: OrderTotalCleanAdapter, receiptAdapter: OrderTotalCleanReceiptAdapter) {
        val command = SetupTasksAdapterCommand(adapter, receiptAdapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupTasksAdapter(adapter, receiptAdapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to this adapter, so a replay gives the attaching view the same
     * adapter instance.
     */
    override fun setupCardsAdapter(adapter: CleanOrderTotalCardsAdapter) {
        val command = SetupCardsAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupCardsAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last price sent is replayed; earlier prices are dropped from the queue when this
     * tag is reused.
     */
    override fun setupAmountPrice(price: Float) {
        val command = SetupAmountPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupAmountPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * tasksCount and totalPrice are stored from one call, so the count and total that a replay
     * restores always belong together.
     */
    override fun setupTotalView(tasksCount: Int, totalPrice: Float) {
        val command = SetupTotalViewCommand(tasksCount, totalPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupTotalView(tasksCount, totalPrice)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Worked case: true and then false while detached replay as false only.
     */
    override fun setupPromoCodeVisibility(isVisible: Boolean) {
        val command = SetupPromoCodeVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupPromoCodeVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message stays queued until another setupPromoCodeError call displaces it;
     * setupPromoCodeVisibility and hidePromoDiscount carry other tags and leave it in place.
     */
    override fun setupPromoCodeError(message: String) {
        val command = SetupPromoCodeErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupPromoCodeError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Worked order: showPromoDiscount, hidePromoDiscount, then showPromoDiscount again leaves
     * hidePromoDiscount followed by the newer showPromoDiscount in the queue, so a replay ends
     * with the discount shown.
     */
    override fun showPromoDiscount(promoType: PromoType, value: Float) {
        val command = ShowPromoDiscountCommand(promoType, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showPromoDiscount(promoType, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command has no arguments and differs from earlier ones only by its tag, which is enough
     * for the strategy to drop the older hidePromoDiscount entry.
     */
    override fun hidePromoDiscount() {
        val command = HidePromoDiscountCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hidePromoDiscount()
        }

        viewCommands.afterApply(command)
    }

    /**
     * promoBoxChecked, emptyPromoCodesView and promoCodeUserEntryMode each keep their own newest
     * value, since each has its own tag.
     */
    override fun promoBoxChecked(isChecked: Boolean) {
        val command = PromoBoxCheckedCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.promoBoxChecked(isChecked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * isEmpty is replayed as last sent, whichever adapter setPromoCodeAdapter last queued.
     */
    override fun emptyPromoCodesView(isEmpty: Boolean) {
        val command = EmptyPromoCodesViewCommand(isEmpty)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.emptyPromoCodesView(isEmpty)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The promo adapter stays referenced from the queue for as long as this command is the newest
     * with its tag.
     */
    override fun setPromoCodeAdapter(adapter: SimplePromoAdapter) {
        val command = SetPromoCodeAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPromoCodeAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * promoCode may be null and is queued unchanged beside isUserEntryMode.
     */
    override fun promoCodeUserEntryMode(isUserEntryMode: Boolean, promoCode: String?) {
        val command = PromoCodeUserEntryModeCommand(isUserEntryMode, promoCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.promoCodeUserEntryMode(isUserEntryMode, promoCode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The toggle's visibility and isInsuranceIncluded use separate tags, so hiding the toggle
     * leaves the included flag queued and both are replayed.
     */
    override fun setInsuranceToggleVisibility(isVisible: Boolean) {
        val command = SetInsuranceToggleVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInsuranceToggleVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This returns nothing; it sets a flag whose last value is kept for replay like the other
     * setters.
     */
    override fun isInsuranceIncluded(isIncluded: Boolean) {
        val command = IsInsuranceIncludedCommand(isIncluded)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.isInsuranceIncluded(isIncluded)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Google Pay flag is kept like the other screen-state setters; beginGooglePayCheckout
     * below is the one-shot counterpart.
     */
    override fun setGooglePaySelected(isSelected: Boolean) {
        val command = SetGooglePaySelectedCommand(isSelected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setGooglePaySelected(isSelected)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showSubscriptions and hideSubscriptions each keep one entry; calling show and then hide
     * replays as show followed by hide, so a recreated view ends with the subscriptions hidden.
     */
    override fun showSubscriptions() {
        val command = ShowSubscriptionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSubscriptions()
        }

        viewCommands.afterApply(command)
    }

    override fun hideSubscriptions() {
        val command = HideSubscriptionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideSubscriptions()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The subscriptions adapter is queued by reference and handed to each newly attached view.
     */
    override fun setSubscriptions(adapter: CleanSubscriptionsAdapter) {
        val command = SetSubscriptionsCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSubscriptions(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All five values arrive as strings and are replayed exactly as passed; nothing here formats
     * them.
     */
    override fun setSubscriptionDetails(amount: String, startPrice: String, futurePrice: String, discountText: String, periodPrice: String) {
        val command = SetSubscriptionDetailsCommand(amount, startPrice, futurePrice, discountText, periodPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSubscriptionDetails(amount, startPrice, futurePrice, discountText, periodPrice)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The SubBundle stays queued; onSubscriptionUnselected has its own tag, so a selection
     * followed by an unselection replays both and ends unselected.
     */
    override fun onSubscriptionSelected(subBundle: SubBundle) {
        val command = OnSubscriptionSelectedCommand(subBundle)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.onSubscriptionSelected(subBundle)
        }

        viewCommands.afterApply(command)
    }

    override fun onSubscriptionUnselected() {
        val command = OnSubscriptionUnselectedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.onSubscriptionUnselected()
        }

        viewCommands.afterApply(command)
    }

    /**
     * First one-shot method: OneExecutionStateStrategy queues the command in beforeApply and
     * removes it in afterApply, so attached views scroll once and a later re-attach does not
     * repeat the scroll.
     */
    override fun scrollToSubscriptionItem(position: Int) {
        val command = ScrollToSubscriptionItemCommand(position)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the scroll stays queued, runs on the next view to
        // attach and is removed after that replay.
        if (hasNotView()) return

        views.forEach { view ->
            view.scrollToSubscriptionItem(position)
        }

        // Reached only when a view is attached, after the loop; this is where the scroll command
        // is taken out of the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Notifies attached views once; unlike isInsuranceIncluded, nothing is left for a recreated
     * view.
     */
    override fun onInsuranceDisabled() {
        val command = OnInsuranceDisabledCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.onInsuranceDisabled()
        }

        viewCommands.afterApply(command)
    }

    /**
     * transactionUrl may be null and is forwarded as is; a call made while detached starts the
     * checkout once, on the next view that attaches.
     */
    override fun beginGooglePayCheckout(transactionUrl: String?, price: Float) {
        val command = BeginGooglePayCheckoutCommand(transactionUrl, price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.beginGooglePayCheckout(transactionUrl, price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Two calls while detached queue two commands, and the next view shows the dialog twice, since
     * this strategy never merges commands by tag.
     */
    override fun showOrderAcceptedDialog(orderId: Int) {
        val command = ShowOrderAcceptedDialogCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOrderAcceptedDialog(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A guest-blocked dialog requested while detached appears on the next attach.
     */
    override fun showGuestBlockedDialog() {
        val command = ShowGuestBlockedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showGuestBlockedDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showNotAttachCardAlert() {
        val command = ShowNotAttachCardAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNotAttachCardAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Independent of setTimeout's queued value: setTimeout replays on every attach, while this
     * alert appears only once.
     */
    override fun showTimeoutExpiredAlert() {
        val command = ShowTimeoutExpiredAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showTimeoutExpiredAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * message is forwarded unchanged and delivered once per call.
     */
    override fun showPriceChangedAlert(message: String) {
        val command = ShowPriceChangedAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showPriceChangedAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each showAlert call is its own command, so three calls while detached queue three alerts.
     */
    override fun showAlert(message: String) {
        val command = ShowAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot: a view that attaches after this has run is not sent home again.
     */
    override fun openHomeScreen() {
        val command = OpenHomeScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openHomeScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun openSelectTaskerScreen(orderId: Int) {
        val command = OpenSelectTaskerScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSelectTaskerScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId is stored in the command, so the payments screen opens for the same order even when
     * the call is delivered on a later attach.
     */
    override fun openPaymentsScreen(orderId: Int) {
        val command = OpenPaymentsScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openPaymentsScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId, taskerId and a possibly null date are queued together and forwarded as given.
     */
    override fun openSelectDateTimesScreen(orderId: Int, taskerId: Int, date: Date?) {
        val command = OpenSelectDateTimesScreenCommand(orderId, taskerId, date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSelectDateTimesScreen(orderId, taskerId, date)
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId is forwarded once to each attached view.
     */
    override fun openAddresScreen(orderId: Int) {
        val command = OpenAddresScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openAddresScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This method and the ones after it override members that OrderTotalCleanView gets through
     * BaseView; they run the same four steps, all with OneExecutionStateStrategy commands.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each showProgress overload has its own command class, ShowProgress1Command here, so the
     * message is kept for replay.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowProgress2Command carries textResId and shares the showProgress tag with the other two
     * overloads.
     */
    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress(textResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Worked case: showProgress and then hideProgress while detached queue two commands that
     * replay in that order, so the attaching view ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastShort(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload gets ToastShort1Command, kept apart from the string toast's command class.
     */
    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastShort(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Long toasts follow the same pattern as short ones: a string here, and ToastLong1Command for
     * the Int overload.
     */
    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastLong(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastLong(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shown once per call; a recreated view does not show the error again.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot; it is queued if no view is attached and runs on the next attach.
     */
    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * message is forwarded unchanged to each attached view.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A splash-screen opening requested while detached waits for the next view and runs there
     * once.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId is queued with the command, so a call made while detached still opens the review
     * screen for that order on the next attach.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String overload of alert, stored in AlertCommand with title and message in that order.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alert(title, message)
        }

        // Last afterApply of the class; it removes the alert command, so no view that attaches
        // later sees it again.
        viewCommands.afterApply(command)
    }

    /**
     * Int overload of alert, stored in Alert1Command; both alert overloads share the tag alert.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores one call's arguments and replays them in apply; the string given
     * to ViewCommand is the tag that AddToEndSingleStrategy matches on, and the strategy class
     * decides how the queue keeps the command.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<OrderTotalCleanView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * apply runs during replay to a view that attaches after the command was queued.
         */
        override fun apply(view: OrderTotalCleanView) {
            view.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<OrderTotalCleanView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setErrorVisibility(isVisible)
        }
    }

    /**
     * Keeps order referenced for as long as the command stays queued.
     */
    inner class SetupOrderInfoCommand(val order: OrderFull) :
        ViewCommand<OrderTotalCleanView>("setupOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setupOrderInfo(order)
        }
    }

    /**
     * minutes and seconds travel as two fields of one command.
     */
    inner class SetTimeoutCommand(val minutes: Int, val seconds: Int) :
        ViewCommand<OrderTotalCleanView>("setTimeout", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setTimeout(minutes, seconds)
        }
    }

    inner class SetupTasksAdapterCommand(val adapter: OrderTotalCleanAdapter, val receiptAdapter: OrderTotalCleanReceiptAdapter) :
        ViewCommand<OrderTotalCleanView>("setupTasksAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setupTasksAdapter(adapter, receiptAdapter)
        }
    }

    inner class SetupCardsAdapterCommand(val adapter: CleanOrderTotalCardsAdapter) :
        ViewCommand<OrderTotalCleanView>("setupCardsAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setupCardsAdapter(adapter)
        }
    }

    inner class SetupAmountPriceCommand(val price: Float) :
        ViewCommand<OrderTotalCleanView>("setupAmountPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setupAmountPrice(price)
        }
    }

    inner class SetupTotalViewCommand(val tasksCount: Int, val totalPrice: Float) :
        ViewCommand<OrderTotalCleanView>("setupTotalView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setupTotalView(tasksCount, totalPrice)
        }
    }

    inner class SetupPromoCodeVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<OrderTotalCleanView>("setupPromoCodeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setupPromoCodeVisibility(isVisible)
        }
    }

    inner class SetupPromoCodeErrorCommand(val message: String) :
        ViewCommand<OrderTotalCleanView>("setupPromoCodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setupPromoCodeError(message)
        }
    }

    /**
     * promoType and value stay paired in one command.
     */
    inner class ShowPromoDiscountCommand(val promoType: PromoType, val value: Float) :
        ViewCommand<OrderTotalCleanView>("showPromoDiscount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showPromoDiscount(promoType, value)
        }
    }

    /**
     * Without fields, instances differ only by identity; the tag hidePromoDiscount is what the
     * strategy matches.
     */
    inner class HidePromoDiscountCommand :
        ViewCommand<OrderTotalCleanView>("hidePromoDiscount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.hidePromoDiscount()
        }
    }

    inner class PromoBoxCheckedCommand(val isChecked: Boolean) :
        ViewCommand<OrderTotalCleanView>("promoBoxChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.promoBoxChecked(isChecked)
        }
    }

    inner class EmptyPromoCodesViewCommand(val isEmpty: Boolean) :
        ViewCommand<OrderTotalCleanView>("emptyPromoCodesView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.emptyPromoCodesView(isEmpty)
        }
    }

    inner class SetPromoCodeAdapterCommand(val adapter: SimplePromoAdapter) :
        ViewCommand<OrderTotalCleanView>("setPromoCodeAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setPromoCodeAdapter(adapter)
        }
    }

    /**
     * promoCode is nullable here too and applied as stored.
     */
    inner class PromoCodeUserEntryModeCommand(val isUserEntryMode: Boolean, val promoCode: String?) :
        ViewCommand<OrderTotalCleanView>("promoCodeUserEntryMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.promoCodeUserEntryMode(isUserEntryMode, promoCode)
        }
    }

    inner class SetInsuranceToggleVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<OrderTotalCleanView>("setInsuranceToggleVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setInsuranceToggleVisibility(isVisible)
        }
    }

    inner class IsInsuranceIncludedCommand(val isIncluded: Boolean) :
        ViewCommand<OrderTotalCleanView>("isInsuranceIncluded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.isInsuranceIncluded(isIncluded)
        }
    }

    inner class SetGooglePaySelectedCommand(val isSelected: Boolean) :
        ViewCommand<OrderTotalCleanView>("setGooglePaySelected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setGooglePaySelected(isSelected)
        }
    }

    inner class ShowSubscriptionsCommand :
        ViewCommand<OrderTotalCleanView>("showSubscriptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showSubscriptions()
        }
    }

    inner class HideSubscriptionsCommand :
        ViewCommand<OrderTotalCleanView>("hideSubscriptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.hideSubscriptions()
        }
    }

    inner class SetSubscriptionsCommand(val adapter: CleanSubscriptionsAdapter) :
        ViewCommand<OrderTotalCleanView>("setSubscriptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setSubscriptions(adapter)
        }
    }

    /**
     * Five strings in one command, applied in the order the method declares them.
     */
    inner class SetSubscriptionDetailsCommand(val amount: String, val startPrice: String, val futurePrice: String, val discountText: String, val periodPrice: String) :
        ViewCommand<OrderTotalCleanView>("setSubscriptionDetails", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.setSubscriptionDetails(amount, startPrice, futurePrice, discountText, periodPrice)
        }
    }

    inner class OnSubscriptionSelectedCommand(val subBundle: SubBundle) :
        ViewCommand<OrderTotalCleanView>("onSubscriptionSelected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.onSubscriptionSelected(subBundle)
        }
    }

    inner class OnSubscriptionUnselectedCommand :
        ViewCommand<OrderTotalCleanView>("onSubscriptionUnselected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.onSubscriptionUnselected()
        }
    }

    /**
     * From here to the end, every command uses OneExecutionStateStrategy, so each instance leaves
     * the queue after it has run.
     */
    inner class ScrollToSubscriptionItemCommand(val position: Int) :
        ViewCommand<OrderTotalCleanView>("scrollToSubscriptionItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.scrollToSubscriptionItem(position)
        }
    }

    inner class OnInsuranceDisabledCommand :
        ViewCommand<OrderTotalCleanView>("onInsuranceDisabled", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.onInsuranceDisabled()
        }
    }

    /**
     * transactionUrl stays nullable in the command and reaches apply unchanged.
     */
    inner class BeginGooglePayCheckoutCommand(val transactionUrl: String?, val price: Float) :
        ViewCommand<OrderTotalCleanView>("beginGooglePayCheckout", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.beginGooglePayCheckout(transactionUrl, price)
        }
    }

    inner class ShowOrderAcceptedDialogCommand(val orderId: Int) :
        ViewCommand<OrderTotalCleanView>("showOrderAcceptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showOrderAcceptedDialog(orderId)
        }
    }

    inner class ShowGuestBlockedDialogCommand :
        ViewCommand<OrderTotalCleanView>("showGuestBlockedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showGuestBlockedDialog()
        }
    }

    inner class ShowNotAttachCardAlertCommand :
        ViewCommand<OrderTotalCleanView>("showNotAttachCardAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showNotAttachCardAlert()
        }
    }

    inner class ShowTimeoutExpiredAlertCommand :
        ViewCommand<OrderTotalCleanView>("showTimeoutExpiredAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showTimeoutExpiredAlert()
        }
    }

    inner class ShowPriceChangedAlertCommand(val message: String) :
        ViewCommand<OrderTotalCleanView>("showPriceChangedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showPriceChangedAlert(message)
        }
    }

    inner class ShowAlertCommand(val message: String) :
        ViewCommand<OrderTotalCleanView>("showAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showAlert(message)
        }
    }

    inner class OpenHomeScreenCommand :
        ViewCommand<OrderTotalCleanView>("openHomeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.openHomeScreen()
        }
    }

    inner class OpenSelectTaskerScreenCommand(val orderId: Int) :
        ViewCommand<OrderTotalCleanView>("openSelectTaskerScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.openSelectTaskerScreen(orderId)
        }
    }

    inner class OpenPaymentsScreenCommand(val orderId: Int) :
        ViewCommand<OrderTotalCleanView>("openPaymentsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.openPaymentsScreen(orderId)
        }
    }

    /**
     * date is nullable and stored as given.
     */
    inner class OpenSelectDateTimesScreenCommand(val orderId: Int, val taskerId: Int, val date: Date?) :
        ViewCommand<OrderTotalCleanView>("openSelectDateTimesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.openSelectDateTimesScreen(orderId, taskerId, date)
        }
    }

    inner class OpenAddresScreenCommand(val orderId: Int) :
        ViewCommand<OrderTotalCleanView>("openAddresScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.openAddresScreen(orderId)
        }
    }

    /**
     * ShowProgressCommand, ShowProgress1Command and ShowProgress2Command share the tag
     * showProgress; OneExecutionStateStrategy does not match by tag, so each queued instance still
     * runs.
     */
    inner class ShowProgressCommand :
        ViewCommand<OrderTotalCleanView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) :
        ViewCommand<OrderTotalCleanView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val textResId: Int) :
        ViewCommand<OrderTotalCleanView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showProgress(textResId)
        }
    }

    inner class HideProgressCommand :
        ViewCommand<OrderTotalCleanView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.hideProgress()
        }
    }

    /**
     * ToastShortCommand and ToastShort1Command share the tag toastShort, which has no effect under
     * this strategy.
     */
    inner class ToastShortCommand(val msg: String) :
        ViewCommand<OrderTotalCleanView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.toastShort(msg)
        }
    }

    inner class ToastShort1Command(val resId: Int) :
        ViewCommand<OrderTotalCleanView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) :
        ViewCommand<OrderTotalCleanView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.toastLong(msg)
        }
    }

    inner class ToastLong1Command(val resId: Int) :
        ViewCommand<OrderTotalCleanView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.toastLong(resId)
        }
    }

    /**
     * Carries no data; each call queues a fresh instance.
     */
    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<OrderTotalCleanView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<OrderTotalCleanView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<OrderTotalCleanView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showOrderNotFoundAlert()
        }
    }

    /**
     * Keeps message for the single replay this command can get.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<OrderTotalCleanView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<OrderTotalCleanView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<OrderTotalCleanView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    /**
     * AlertCommand and Alert1Command share the tag alert; each instance runs once.
     */
    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<OrderTotalCleanView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.alert(title, message)
        }
    }

    /**
     * Holds the Int title and message of the second alert overload.
     */
    inner class Alert1Command(val title: Int, val message: Int) :
        ViewCommand<OrderTotalCleanView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderTotalCleanView) {
            view.alert(title, message)
        }
    }
}
