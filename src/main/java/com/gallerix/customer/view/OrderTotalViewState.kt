/*
 * Stands between a presenter and the attached OrderTotalView instances, turning every view call
 * into a command object. Each override follows one order: build the command, let
 * viewCommands.beforeApply place it in the queue, stop if no view is attached, call each attached
 * view directly, then afterApply. Commands under AddToEndSingleStrategy stay queued and are
 * replayed onto views that attach later. Commands under OneExecutionStateStrategy are removed once
 * applied. The inner command classes store the call arguments and re-issue the same call from
 * apply when the queue replays them.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.OrderTotalTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.enums.PromoType
import java.util.Date
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements OrderTotalView, so a presenter can call it exactly as it would call the screen.
 * MvpViewState supplies viewCommands, views and hasNotView. The overrides also cover the calls
 * inherited from BaseView, because the class must implement the whole interface.
 */
class `OrderTotalView$$State` : MvpViewState<OrderTotalView>(), OrderTotalView {

    /**
     * Worked case for the pattern: setProgressVisibility(true) and then
     * setProgressVisibility(false), with no view attached, leave a single
     * SetProgressVisibilityCommand(false) in the queue. AddToEndSingleStrategy removes the earlier
     * command with the same tag, so an attaching view receives only false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // beforeApply runs before the view check so the command is recorded even when nothing is
        // attached. Moving it after the early return would lose the call for any view that
        // attaches later.
        viewCommands.beforeApply(command)

        // With no view attached the method returns once the command is queued. The queued command
        // is what later reaches the view, and afterApply is skipped because nothing has been
        // applied yet.
        if (hasNotView()) {
            return
        }

        // Past the hasNotView check, views is non-null, which is why the !! does not throw here.
        // Each attached view receives the call directly rather than through the command's apply.
        for (view in views!!) {
            view.setProgressVisibility(isVisible)
        }

        // afterApply lets the strategy finish the command's lifecycle. For AddToEndSingleStrategy
        // the command stays queued, ready for replay on the next attach.
        viewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the OrderFull reference the presenter passed, with no copy taken here, so
     * a replay hands a reattached view that same object.
     */
    override fun setupOrderInfo(order: OrderFull) {
        val command = SetupOrderInfoCommand(order)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.setupOrderInfo(order)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Worked case: setTimeout(10) and then setTimeout(9) while the screen is being recreated leave
     * one SetTimeoutCommand(9). The recreated view shows 9 minutes, not a stale 10.
     */
    override fun setTimeout(minutes: Int) {
        val command = SetTimeoutCommand(minutes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.setTimeout(minutes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replay passes the same adapter instance to every view that attaches later, so the adapter
     * outlives the view it was first bound to.
     */
    override fun setupTasksAdapter(adapter: OrderTotalTasksAdapter) {
        val command = SetupTasksAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.setupTasksAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    override fun setupAmountPrice(price: Float) {
        val command = SetupAmountPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.setupAmountPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in one command. A later setupTotalView(3, 45.5f) replaces an earlier
     * setupTotalView(2, 30f) as a whole, so a replay never mixes a count from one call with a
     * price from another.
     */
    override fun setupTotalView(tasksCount: Int, totalPrice: Float) {
        val command = SetupTotalViewCommand(tasksCount, totalPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.setupTotalView(tasksCount, totalPrice)
        }

        viewCommands.afterApply(command)
    }

    override fun setupPromoCodeVisibility(isVisible: Boolean) {
        val command = SetupPromoCodeVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.setupPromoCodeVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike showAlert, this message is kept and replayed. A recreated view shows the promo code
     * error again until another setupPromoCodeError call replaces it.
     */
    override fun setupPromoCodeError(message: String) {
        val command = SetupPromoCodeErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.setupPromoCodeError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showPromoDiscount(promoType: PromoType, value: Float) {
        val command = ShowPromoDiscountCommand(promoType, value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showPromoDiscount(promoType, value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * hidePromoDiscount and showPromoDiscount have different tags, so neither removes the other
     * from the queue. Replay applies them in call order. Show followed by hide ends hidden, while
     * hide followed by show ends with the discount visible.
     */
    override fun hidePromoDiscount() {
        val command = HidePromoDiscountCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.hidePromoDiscount()
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the command waits in the queue and the dialog appears once on
     * attach. After it is applied, afterApply removes it, so a later recreation does not show the
     * dialog a second time.
     */
    override fun showOrderAcceptedDialog(orderId: Int) {
        val command = ShowOrderAcceptedDialogCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showOrderAcceptedDialog(orderId)
        }

        viewCommands.afterApply(command)
    }

    override fun showGuestBlockedDialog() {
        val command = ShowGuestBlockedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showGuestBlockedDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showNotAttachCardAlert() {
        val command = ShowNotAttachCardAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showNotAttachCardAlert()
        }

        viewCommands.afterApply(command)
    }

    override fun showTimeoutExpiredAlert() {
        val command = ShowTimeoutExpiredAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showTimeoutExpiredAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Several one-shot alerts issued while detached all stay queued and appear in the order they
     * were called once a view attaches.
     */
    override fun showPriceChangedAlert(message: String) {
        val command = ShowPriceChangedAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showPriceChangedAlert(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlert(message: String) {
        val command = ShowAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showAlert(message)
        }

        viewCommands.afterApply(command)
    }

    override fun openHomeScreen() {
        val command = OpenHomeScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.openHomeScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation runs once, so a screen recreated after opening the tasker selection does not open
     * it again.
     */
    override fun openSelectTaskerScreen(orderId: Int) {
        val command = OpenSelectTaskerScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.openSelectTaskerScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    override fun openPaymentsScreen(orderId: Int) {
        val command = OpenPaymentsScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.openPaymentsScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All three arguments are stored by reference, including the Date, and handed back unchanged
     * if the command is applied from the queue.
     */
    override fun openSelectDateTimesScreen(orderId: Int, taskerId: Int, date: Date) {
        val command = OpenSelectDateTimesScreenCommand(orderId, taskerId, date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.openSelectDateTimesScreen(orderId, taskerId, date)
        }

        viewCommands.afterApply(command)
    }

    override fun openAddresScreen(orderId: Int) {
        val command = OpenAddresScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.openAddresScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here the overrides implement calls inherited from BaseView. showProgress has three
     * overloads, each with its own command class, while all three share the tag "showProgress".
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(message: String?) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showProgress(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showProgress and hideProgress are both one-shot, so a recreated view is not told again
     * whether progress is showing. setProgressVisibility above is the replayed alternative.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The nullable message is stored and forwarded as is, both on the direct call and on a queued
     * apply.
     */
    override fun toastShort(message: String?) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.toastShort(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String?) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.toastLong(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The nullable message is kept unchanged in the command. The alert is shown once, on the
     * current view or on the next one to attach.
     */
    override fun showOtherDeviceSignedInAlert(message: String?) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-shot call, so a view recreated after this navigation does not start the new flow
     * again.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The text overload and the resource-id overload below both use the tag "alert". Under
     * OneExecutionStateStrategy each call is queued as its own command.
     */
    override fun alert(title: String?, message: String?) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views!!) {
            view.alert(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string given to ViewCommand is what AddToEndSingleStrategy matches on. Two commands
     * on that strategy sharing a tag would replace each other in the queue.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<OrderTotalView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when it replays a command onto an attaching view. It must call the
         * same view method with the stored arguments as the direct call above, or a reattached
         * view would end up in a different state.
         */
        override fun apply(mvpView: OrderTotalView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<OrderTotalView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.setErrorVisibility(isVisible)
    }

    inner class SetupOrderInfoCommand(
        val order: OrderFull
    ) : ViewCommand<OrderTotalView>("setupOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.setupOrderInfo(order)
    }

    inner class SetTimeoutCommand(
        val minutes: Int
    ) : ViewCommand<OrderTotalView>("setTimeout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.setTimeout(minutes)
    }

    inner class SetupTasksAdapterCommand(
        val adapter: OrderTotalTasksAdapter
    ) : ViewCommand<OrderTotalView>("setupTasksAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.setupTasksAdapter(adapter)
    }

    inner class SetupAmountPriceCommand(
        val price: Float
    ) : ViewCommand<OrderTotalView>("setupAmountPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.setupAmountPrice(price)
    }

    /**
     * Stores both values together, so one replay restores the count and the price in a single
     * call.
     */
    inner class SetupTotalViewCommand(
        val tasksCount: Int,
        val totalPrice: Float
    ) : ViewCommand<OrderTotalView>("setupTotalView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.setupTotalView(tasksCount, totalPrice)
    }

    inner class SetupPromoCodeVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<OrderTotalView>("setupPromoCodeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.setupPromoCodeVisibility(isVisible)
    }

    inner class SetupPromoCodeErrorCommand(
        val message: String
    ) : ViewCommand<OrderTotalView>("setupPromoCodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.setupPromoCodeError(message)
    }

    inner class ShowPromoDiscountCommand(
        val promoType: PromoType,
        val value: Float
    ) : ViewCommand<OrderTotalView>("showPromoDiscount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showPromoDiscount(promoType, value)
    }

    /**
     * Commands with no arguments hold no state. Each call still builds a new instance, and with
     * this strategy the instance replaces the previous "hidePromoDiscount" entry.
     */
    inner class HidePromoDiscountCommand :
        ViewCommand<OrderTotalView>("hidePromoDiscount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.hidePromoDiscount()
    }

    /**
     * Commands on OneExecutionStateStrategy are removed from the queue by afterApply once a view
     * has received them, so apply runs for them at most once.
     */
    inner class ShowOrderAcceptedDialogCommand(
        val orderId: Int
    ) : ViewCommand<OrderTotalView>("showOrderAcceptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showOrderAcceptedDialog(orderId)
    }

    inner class ShowGuestBlockedDialogCommand :
        ViewCommand<OrderTotalView>("showGuestBlockedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showGuestBlockedDialog()
    }

    inner class ShowNotAttachCardAlertCommand :
        ViewCommand<OrderTotalView>("showNotAttachCardAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showNotAttachCardAlert()
    }

    inner class ShowTimeoutExpiredAlertCommand :
        ViewCommand<OrderTotalView>("showTimeoutExpiredAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showTimeoutExpiredAlert()
    }

    inner class ShowPriceChangedAlertCommand(
        val message: String
    ) : ViewCommand<OrderTotalView>("showPriceChangedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showPriceChangedAlert(message)
    }

    inner class ShowAlertCommand(
        val message: String
    ) : ViewCommand<OrderTotalView>("showAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showAlert(message)
    }

    inner class OpenHomeScreenCommand :
        ViewCommand<OrderTotalView>("openHomeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.openHomeScreen()
    }

    inner class OpenSelectTaskerScreenCommand(
        val orderId: Int
    ) : ViewCommand<OrderTotalView>("openSelectTaskerScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.openSelectTaskerScreen(orderId)
    }

    inner class OpenPaymentsScreenCommand(
        val orderId: Int
    ) : ViewCommand<OrderTotalView>("openPaymentsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.openPaymentsScreen(orderId)
    }

    /**
     * The three arguments are kept in call order, and apply passes them back in that same order.
     */
    inner class OpenSelectDateTimesScreenCommand(
        val orderId: Int,
        val taskerId: Int,
        val date: Date
    ) : ViewCommand<OrderTotalView>("openSelectDateTimesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.openSelectDateTimesScreen(orderId, taskerId, date)
    }

    inner class OpenAddresScreenCommand(
        val orderId: Int
    ) : ViewCommand<OrderTotalView>("openAddresScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.openAddresScreen(orderId)
    }

    inner class ShowProgressCommand :
        ViewCommand<OrderTotalView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showProgress()
    }

    /**
     * This command shares the tag "showProgress" with ShowProgressCommand and
     * ShowProgress2Command. Under OneExecutionStateStrategy a shared tag does not make one replace
     * another.
     */
    inner class ShowProgress1Command(
        val message: String?
    ) : ViewCommand<OrderTotalView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showProgress(message)
    }

    inner class ShowProgress2Command(
        val messageId: Int
    ) : ViewCommand<OrderTotalView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showProgress(messageId)
    }

    inner class HideProgressCommand :
        ViewCommand<OrderTotalView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.hideProgress()
    }

    inner class ToastShortCommand(
        val message: String?
    ) : ViewCommand<OrderTotalView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.toastShort(message)
    }

    inner class ToastShort1Command(
        val messageId: Int
    ) : ViewCommand<OrderTotalView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.toastShort(messageId)
    }

    inner class ToastLongCommand(
        val message: String?
    ) : ViewCommand<OrderTotalView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.toastLong(message)
    }

    /**
     * The resource-id overload gets its own class and shares the "toastLong" tag with
     * ToastLongCommand.
     */
    inner class ToastLong1Command(
        val messageId: Int
    ) : ViewCommand<OrderTotalView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.toastLong(messageId)
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<OrderTotalView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showNoInternetConnectionError()
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<OrderTotalView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showOrderAlreadyCreatedAlert()
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<OrderTotalView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showOrderNotFoundAlert()
    }

    inner class ShowOtherDeviceSignedInAlertCommand(
        val message: String?
    ) : ViewCommand<OrderTotalView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.showOtherDeviceSignedInAlert(message)
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<OrderTotalView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.openSplashScreenInNewFlow()
    }

    /**
     * Review navigation is one-shot. A call made while detached opens the screen once, when the
     * next view attaches.
     */
    inner class OpenCreateReviewScreenCommand(
        val orderId: Int
    ) : ViewCommand<OrderTotalView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.openCreateReviewScreen(orderId)
    }

    inner class AlertCommand(
        val title: String?,
        val message: String?
    ) : ViewCommand<OrderTotalView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.alert(title, message)
    }

    /**
     * This command carries resource ids instead of texts and shares the "alert" tag with
     * AlertCommand. Both are one-shot, so neither is replayed after it has been shown.
     */
    inner class Alert1Command(
        val titleId: Int,
        val messageId: Int
    ) : ViewCommand<OrderTotalView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderTotalView) = mvpView.alert(titleId, messageId)
    }
}
