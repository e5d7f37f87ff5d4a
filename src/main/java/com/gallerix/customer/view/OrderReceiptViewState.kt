/*
 * Buffers a presenter's calls to the receipt screen so that they survive the screen being detached
 * or recreated. Each override wraps its arguments in a command object and lets the inherited
 * command queue record it under that command's strategy. It then forwards the call to every
 * attached view and tells the queue the command has run. The inner command classes hold the
 * arguments and re-run the call on a view through apply. The strategy class named in each command
 * decides whether it is kept, replaced or dropped after delivery. The queue and the set of
 * attached views are inherited from MvpViewState and are shared by all methods.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.ReceiptTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OrderReceiptView$$State` : MvpViewState<OrderReceiptView>(), OrderReceiptView {

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // beforeApply runs before the view check, so the command is recorded even with no view
        // attached; under AddToEndSingleStrategy it replaces any earlier queued command of the
        // same kind, so only the latest visibility is restored.
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command stays queued
        // and is delivered when a view attaches.
        if (hasNotView()) return

        // The same call goes to every attached view, not only the first.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        // afterApply lets the strategy finish its bookkeeping; with this strategy the command
        // stays queued, so a recreated screen gets the same visibility.
        viewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        // Same early return as above: nothing is shown yet, but the queued command brings the
        // error state back on attach.
        if (hasNotView()) return

        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setupAdapter(adapter: ReceiptTasksAdapter) {
        // The queued command holds this adapter instance, so a view that attaches later is handed
        // the same adapter object.
        val command = SetupAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    override fun addAdditionalServices(
            adapter: ReceiptTasksAdapter,
            order: OrderFull
    ) {
        // One-execution command: it waits in the queue while no view is attached, and afterApply
        // removes it once delivered. If the view detaches and reattaches, the services are
        // therefore not added a second time.
        val command = AddAdditionalServicesCommand(adapter, order)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.addAdditionalServices(adapter, order)
        }

        viewCommands.afterApply(command)
    }

    override fun setTotalPrice(amount: Float) {
        // Under AddToEndStrategy nothing earlier is removed. For example, calls with 10.0 and then
        // 12.5 leave both queued, and a reattached view gets setTotalPrice(10.0) followed by
        // setTotalPrice(12.5).
        val command = SetTotalPriceCommand(amount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTotalPrice(amount)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inherited BaseView calls follow the same pattern; each one uses a one-execution command, so
     * it is delivered once and then dropped.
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

    override fun showProgress(message: String) {
        // Overloads need separate command classes, numbered by overload, because each stores
        // different arguments.
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If showProgress and hideProgress are both called while detached, both stay queued and replay
     * in that order on attach, leaving progress hidden.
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

    override fun toastShort(message: String) {
        // A toast requested while no view is attached is shown when a view attaches, then removed,
        // so it is not shown again after later reattachments.
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued until a view attaches, then delivered once.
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
     * deviceInfo is captured in the command as passed and is shown unchanged whenever the command
     * is delivered.
     */
    override fun showOtherDeviceSignedInAlert(deviceInfo: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(deviceInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOtherDeviceSignedInAlert(deviceInfo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A navigation command requested while detached runs when a view attaches; afterApply keeps it
     * from running again on a later attach.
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
     * orderId is stored in the command, so a delayed delivery opens the screen for the id given at
     * call time.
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

    /**
     * The String and resource-id overloads of alert map to AlertCommand and Alert1Command, which
     * share the tag "alert".
     */
    override fun alert(
            title: String,
            message: String
    ) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun alert(
            titleRes: Int,
            messageRes: Int
    ) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Inner command classes hold the call's arguments as fields, so the queue can replay the call
     * later without the caller.
     */
    inner class SetProgressVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<OrderReceiptView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what the queue calls when it delivers a stored command to a view; it must make
         * the same call as the matching override.
         */
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
            val isVisible: Boolean
    ) : ViewCommand<OrderReceiptView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The first constructor argument is the command's tag and the second its strategy class, which
     * matches the annotation on the interface method.
     */
    inner class SetupAdapterCommand(
            val receiptTasksAdapter: ReceiptTasksAdapter
    ) : ViewCommand<OrderReceiptView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.setupAdapter(receiptTasksAdapter)
        }
    }

    inner class AddAdditionalServicesCommand(
            val receiptTasksAdapter: ReceiptTasksAdapter,
            val orderFull: OrderFull
    ) : ViewCommand<OrderReceiptView>("addAdditionalServices", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.addAdditionalServices(receiptTasksAdapter, orderFull)
        }
    }

    inner class SetTotalPriceCommand(
            val totalPrice: Float
    ) : ViewCommand<OrderReceiptView>("setTotalPrice", AddToEndStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.setTotalPrice(totalPrice)
        }
    }

    /**
     * Commands without arguments carry no fields; apply simply repeats the call.
     */
    inner class ShowProgressCommand : ViewCommand<OrderReceiptView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.showProgress()
        }
    }

    /**
     * The three showProgress commands share the tag "showProgress" but are separate classes, each
     * calling its own overload.
     */
    inner class ShowProgress1Command(
            val message: String
    ) : ViewCommand<OrderReceiptView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(
            val messageRes: Int
    ) : ViewCommand<OrderReceiptView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.showProgress(messageRes)
        }
    }

    /**
     * hideProgress has its own one-execution command, so a queued showProgress is not cancelled by
     * it but followed by it.
     */
    inner class HideProgressCommand : ViewCommand<OrderReceiptView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(
            val message: String
    ) : ViewCommand<OrderReceiptView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * ToastShort1Command passes a resource id, and the view resolves the text when the command is
     * applied.
     */
    inner class ToastShort1Command(
            val messageRes: Int
    ) : ViewCommand<OrderReceiptView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand(
            val message: String
    ) : ViewCommand<OrderReceiptView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(
            val messageRes: Int
    ) : ViewCommand<OrderReceiptView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.toastLong(messageRes)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<OrderReceiptView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<OrderReceiptView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<OrderReceiptView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * deviceInfo is stored as a field so that apply can pass it unchanged.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(
            val deviceInfo: String
    ) : ViewCommand<OrderReceiptView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.showOtherDeviceSignedInAlert(deviceInfo)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<OrderReceiptView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The stored orderId is what apply forwards, even if the command is delivered later.
     */
    inner class OpenCreateReviewScreenCommand(
            val orderId: Int
    ) : ViewCommand<OrderReceiptView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(
            val title: String,
            val message: String
    ) : ViewCommand<OrderReceiptView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * The resource-id alert variant; the ids are passed through unchanged for the view to resolve.
     */
    inner class Alert1Command(
            val titleRes: Int,
            val messageRes: Int
    ) : ViewCommand<OrderReceiptView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderReceiptView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
