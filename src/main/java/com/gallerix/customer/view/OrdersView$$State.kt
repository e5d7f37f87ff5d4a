/*
 * Records each OrdersView call as a command object and forwards it to every attached view, so the
 * presenter can call the view whether or not a screen is showing. Each method builds its command,
 * passes it to viewCommands.beforeApply, returns if no view is attached, and otherwise calls the
 * same method on each view before calling afterApply. The inner command classes hold the call's
 * arguments together with a tag and a strategy. Adapter and shimmer setters use
 * AddToEndSingleStrategy, so only their latest value is kept for replay. Navigation, progress,
 * toast and alert calls use OneExecutionStateStrategy, so each is delivered once. The state shared
 * by all methods is the viewCommands queue and the views collection inherited from MvpViewState.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.orders.FinishedOrdersAdapter
import com.gallerix.customer.adapter.orders.OrdersAdapter
import com.gallerix.customer.adapter.orders.PendingOrderAdapter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for OrdersView: each call is recorded as a command, delivered to the attached
 * views, and kept or dropped as its strategy says, so a view that attaches later gets what it
 * missed.
 */
class `OrdersView$$State` : MvpViewState<OrdersView>(), OrdersView {

    /**
     * Every method below follows the same steps: record, deliver, settle. AddToEndSingleStrategy
     * drops an earlier queued SetPendingOrderAdapterCommand before appending the new one, so a
     * view that attaches later receives only the last adapter passed here.
     */
    override fun setPendingOrderAdapter(adapter: PendingOrderAdapter) {
        val command = SetPendingOrderAdapterCommand(adapter)
        // The command is recorded before the view check so that it is queued even when nothing is
        // attached; the strategy decides at this point whether older commands are dropped.
        viewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, so the command stays in the
        // queue and MvpViewState replays it when a view attaches.
        if (hasNotView()) return

        // Delivery goes straight to each attached view; the queued command is used only for later
        // replay.
        for (view in views) {
            view.setPendingOrderAdapter(adapter)
        }

        // This runs only after delivery; under AddToEndSingleStrategy the command stays queued, so
        // a view that attaches again is handed the adapter again.
        viewCommands.afterApply(command)
    }

    /**
     * The completed-orders adapter keeps the same latest-only rule. Because it is a different
     * command class, setting one adapter never removes the other from the queue.
     */
    override fun setCompletedOrderAdapter(adapter: FinishedOrdersAdapter) {
        val command = SetCompletedOrderAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCompletedOrderAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: calling this with true and then with false while no view is attached leaves one
     * queued command holding false, so the attaching view starts with the shimmer hidden instead
     * of toggling it on and off.
     */
    override fun setPendingOrdersShimmer(isVisible: Boolean) {
        val command = SetPendingOrdersShimmerCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPendingOrdersShimmer(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is tracked apart from the pending shimmer, so each list's loading state is restored on
     * its own when a view attaches.
     */
    override fun setCompletedOrdersShimmer(isVisible: Boolean) {
        val command = SetCompletedOrdersShimmerCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setCompletedOrdersShimmer(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other setters, this is replayed on every attach, so a recreated view receives the
     * same OrdersAdapter instance the presenter last passed.
     */
    override fun setupAdapter(adapter: OrdersAdapter) {
        val command = SetupAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation uses OneExecutionStateStrategy: with a view attached, afterApply removes the
     * command at once, so a later re-attach does not open the details screen again. Example:
     * openOrderDetailsScreen(42) called while detached stays queued, runs once with 42 on the next
     * attach, and is then removed.
     */
    override fun openOrderDetailsScreen(orderId: Int) {
        val command = OpenOrderDetailsScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openOrderDetailsScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This strategy appends without replacing. Two calls made while detached therefore queue two
     * commands, and both screens open in call order when a view attaches.
     */
    override fun openConfirmOrderScreen(orderId: Int) {
        val command = OpenConfirmOrderScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openConfirmOrderScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    override fun openTaskerTrackingScreen(orderId: Int) {
        val command = OpenTaskerTrackingScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openTaskerTrackingScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * taskerAvatar is the only nullable argument and is forwarded as received, null included.
     */
    override fun openChatWithTasker(orderId: Int, chatId: String, taskerName: String, taskerAvatar: String?) {
        val command = OpenChatWithTaskerCommand(orderId, chatId, taskerName, taskerAvatar)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openChatWithTasker(orderId, chatId, taskerName, taskerAvatar)
        }

        viewCommands.afterApply(command)
    }

    override fun openSeeReviewScreen(orderId: Int) {
        val command = OpenSeeReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSeeReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four values are fixed in the command when it is built. A call made while detached
     * replays with the same orderId, taskerId, amount and chatId, even if the presenter's data has
     * changed since.
     */
    override fun openReorderScreen(orderId: Int, taskerId: Int, amount: Float, chatId: String?) {
        val command = OpenReorderScreenCommand(orderId, taskerId, amount, chatId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openReorderScreen(orderId, taskerId, amount, chatId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Even without arguments, each call creates a new command object. Two calls made while
     * detached queue two commands, and both run on attach.
     */
    override fun callTasker() {
        val command = CallTaskerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.callTasker()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads each have their own command class because each carries a
     * different argument, although all of them use the tag showProgress.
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
     * The message string is stored in the command, so a replay shows the text given at call time.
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
     * textResId is passed through as a number; resolving it to text is left to the view.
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
     * Progress calls run once instead of keeping only the latest value. showProgress followed by
     * hideProgress while detached queues both commands, and the attaching view shows and then
     * hides the progress, in that order.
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
     * A toast requested while detached appears once when a view attaches, not again on each later
     * re-attach.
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

    /**
     * The Int overload carries a resource id, stored in its own ToastShort1Command.
     */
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
     * This is queued and delivered like toastShort; the short and long forms differ only in which
     * view method is called.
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
     * Error and alert calls also run only once, so a dialog raised while no view is attached is
     * shown by the next view and is then dropped from the queue.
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

    /**
     * Calls made one after another queue separately. Repeated calls while detached replay one
     * alert per call.
     */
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
     * The message is captured when the call is made and replayed unchanged on attach.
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
     * One-shot like the other navigation calls, so a view attaching after it has run is not sent
     * back to the splash screen.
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
     * Carries only orderId. Like openSeeReviewScreen, it is removed from the queue once a view has
     * received it.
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
     * Here title and message are plain strings; the Int overload further down takes resource ids
     * and uses Alert1Command.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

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
     * Each command stores the call's arguments and calls the matching view method again in apply,
     * which MvpViewState uses when it replays the queue to a newly attached view. The tag string
     * and the strategy class are passed to ViewCommand; AddToEndSingleStrategy matches an earlier
     * command by this class when it replaces it.
     */
    inner class SetPendingOrderAdapterCommand(val adapter: PendingOrderAdapter) : ViewCommand<OrdersView>("setPendingOrderAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.setPendingOrderAdapter(adapter)
        }
    }

    /**
     * This class is separate from SetPendingOrderAdapterCommand, so the two adapters replace only
     * earlier commands of their own kind.
     */
    inner class SetCompletedOrderAdapterCommand(val adapter: FinishedOrdersAdapter) : ViewCommand<OrdersView>("setCompletedOrderAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.setCompletedOrderAdapter(adapter)
        }
    }

    /**
     * The stored Boolean is the only state kept; the latest value wins under
     * AddToEndSingleStrategy.
     */
    inner class SetPendingOrdersShimmerCommand(val isVisible: Boolean) : ViewCommand<OrdersView>("setPendingOrdersShimmer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.setPendingOrdersShimmer(isVisible)
        }
    }

    inner class SetCompletedOrdersShimmerCommand(val isVisible: Boolean) : ViewCommand<OrdersView>("setCompletedOrdersShimmer", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.setCompletedOrdersShimmer(isVisible)
        }
    }

    /**
     * This is the last of the five keep-latest commands; everything from here down uses
     * OneExecutionStateStrategy.
     */
    inner class SetupAdapterCommand(val adapter: OrdersAdapter) : ViewCommand<OrdersView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.setupAdapter(adapter)
        }
    }

    /**
     * OneExecutionStateStrategy appends the command in beforeApply and removes it in afterApply,
     * so it stays queued only until some view has received it.
     */
    inner class OpenOrderDetailsScreenCommand(val orderId: Int) : ViewCommand<OrdersView>("openOrderDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.openOrderDetailsScreen(orderId)
        }
    }

    inner class OpenConfirmOrderScreenCommand(val orderId: Int) : ViewCommand<OrdersView>("openConfirmOrderScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.openConfirmOrderScreen(orderId)
        }
    }

    inner class OpenTaskerTrackingScreenCommand(val orderId: Int) : ViewCommand<OrdersView>("openTaskerTrackingScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.openTaskerTrackingScreen(orderId)
        }
    }

    /**
     * All four chat arguments are carried, so a replay opens the same chat with the same name and
     * avatar, null avatar included.
     */
    inner class OpenChatWithTaskerCommand(val orderId: Int, val chatId: String, val taskerName: String, val taskerAvatar: String?) : ViewCommand<OrdersView>("openChatWithTasker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.openChatWithTasker(orderId, chatId, taskerName, taskerAvatar)
        }
    }

    inner class OpenSeeReviewScreenCommand(val orderId: Int) : ViewCommand<OrdersView>("openSeeReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.openSeeReviewScreen(orderId)
        }
    }

    /**
     * amount is kept as the Float that was passed, with no rounding applied.
     */
    inner class OpenReorderScreenCommand(val orderId: Int, val taskerId: Int, val amount: Float, val chatId: String?) : ViewCommand<OrdersView>("openReorderScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.openReorderScreen(orderId, taskerId, amount, chatId)
        }
    }

    inner class CallTaskerCommand() : ViewCommand<OrdersView>("callTasker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.callTasker()
        }
    }

    /**
     * This shares the tag showProgress with the two overloads below; only the class and its stored
     * argument tell them apart.
     */
    inner class ShowProgressCommand() : ViewCommand<OrdersView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<OrdersView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<OrdersView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.showProgress(textResId)
        }
    }

    /**
     * hideProgress has its own one-shot command, so it clears the queued showProgress commands
     * only by running after them, never by removing them.
     */
    inner class HideProgressCommand() : ViewCommand<OrdersView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<OrdersView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.toastShort(msg)
        }
    }

    /**
     * The numbered suffix separates the Int overload's command from ToastShortCommand; both share
     * the tag toastShort.
     */
    inner class ToastShort1Command(val resId: Int) : ViewCommand<OrdersView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<OrdersView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.toastLong(msg)
        }
    }

    /**
     * This mirrors ToastShort1Command for the long toast, with the same one-shot strategy.
     */
    inner class ToastLong1Command(val resId: Int) : ViewCommand<OrdersView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.toastLong(resId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<OrdersView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<OrdersView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<OrdersView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Stores the message string so that a replay shows the same text.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<OrdersView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<OrdersView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<OrdersView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<OrdersView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Alert1Command stores Int title and message and shares the tag alert with AlertCommand. The
     * two commands are queued independently, and each runs once.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<OrdersView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrdersView) {
            mvpView.alert(title, message)
        }
    }
}
