/*
 * Records and forwards every call of MySubscriptionsView, including those inherited from BaseView,
 * so a presenter can call the view whether or not one is attached. Each method wraps its arguments
 * in a ViewCommand, hands it to viewCommands.beforeApply, returns early when no view is attached,
 * otherwise calls the same method on each attached view and then calls viewCommands.afterApply.
 * All commands use OneExecutionStateStrategy, so under Moxy's rules a call made with no view stays
 * queued and is replayed once when a view attaches, while a delivered call leaves the queue.
 */
package com.gallerix.customer.view

import androidx.annotation.StringRes
import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.adapter.subscriptions.PeriodSubscriptionAdapter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The views set and the viewCommands queue come from MvpViewState; this class adds no state of its
 * own beyond the commands it creates.
 */
class `MySubscriptionsView$$State` : MvpViewState<MySubscriptionsView>(), MySubscriptionsView {

    /**
     * Keeps the adapter so the call can be replayed later; apply runs only when a queued command
     * is restored to a view, because the live path in setSubscriptionsAdapter calls the views
     * directly.
     */
    inner class SetSubscriptionsAdapterCommand(val adapter: PeriodSubscriptionAdapter): ViewCommand<MySubscriptionsView>(
        "setSubscriptionsAdapter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.setSubscriptionsAdapter(adapter)
        }
    }

    override fun setSubscriptionsAdapter(adapter: PeriodSubscriptionAdapter) {
        // The command is built on every call, even when it will be delivered at once, because the
        // queue needs it before delivery is known.
        val command = SetSubscriptionsAdapterCommand(adapter)
        // Must come before the hasNotView check so the command is queued even when the method
        // returns early; e.g. a call made before any view attaches leaves the adapter only in the
        // queue.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply never runs, leaving the
        // command queued for the next attach.
        if (hasNotView()) return
        // Each attached view receives the call directly rather than through command.apply; both
        // routes pass the same adapter.
        views.forEach { it.setSubscriptionsAdapter(adapter) }
        // Runs only after delivery; under the one-execution strategy this drops the command so a
        // later attach does not install the adapter a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Same replay wrapper as SetSubscriptionsAdapterCommand, but it carries the adapter for
     * setMySubscriptionsAdapter; the two are separate commands, so both adapters can wait in the
     * queue at once.
     */
    inner class SetMySubscriptionsAdapterCommand(val adapter: PeriodSubscriptionAdapter): ViewCommand<MySubscriptionsView>(
        "setMySubscriptionsAdapter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.setMySubscriptionsAdapter(adapter)
        }
    }

    /**
     * Follows the same queue, check, deliver, dequeue order as setSubscriptionsAdapter; moving
     * afterApply above the views loop would drop the command before it is delivered.
     */
    override fun setMySubscriptionsAdapter(adapter: PeriodSubscriptionAdapter) {
        val command = SetMySubscriptionsAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setMySubscriptionsAdapter(adapter) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries a CleanOrderTotalCardsAdapter rather than a PeriodSubscriptionAdapter, so its apply
     * calls the payment-methods setter on the restored view.
     */
    inner class SetPaymentMethodsAdapterCommand(val adapter: CleanOrderTotalCardsAdapter): ViewCommand<MySubscriptionsView>(
        "setPaymentMethodsAdapter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.setPaymentMethodsAdapter(adapter)
        }
    }

    /**
     * If called twice while detached, both commands stay queued and are replayed in call order, so
     * the second adapter is the one left installed.
     */
    override fun setPaymentMethodsAdapter(adapter: CleanOrderTotalCardsAdapter) {
        val command = SetPaymentMethodsAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setPaymentMethodsAdapter(adapter) }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the Boolean as given; true and false are separate queued commands, not a single flag.
     */
    inner class ShowMySubscriptionsProgressCommand(val show: Boolean): ViewCommand<MySubscriptionsView>(
        "showMySubscriptionsProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.showMySubscriptionsProgress(show)
        }
    }

    /**
     * Example: showMySubscriptionsProgress(true) then (false) while detached queues both; on
     * attach they replay in order, so the view ends with progress hidden.
     */
    override fun showMySubscriptionsProgress(show: Boolean) {
        val command = ShowMySubscriptionsProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMySubscriptionsProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Like the progress command, holds only the Boolean passed in, to be replayed unchanged.
     */
    inner class ShowAvailableSubscriptionsCommand(val show: Boolean): ViewCommand<MySubscriptionsView>(
        "showAvailableSubscriptions", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.showAvailableSubscriptions(show)
        }
    }

    /**
     * A call made while a view is attached is delivered and removed from the queue, so a view that
     * attaches later does not receive it.
     */
    override fun showAvailableSubscriptions(show: Boolean) {
        val command = ShowAvailableSubscriptionsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAvailableSubscriptions(show) }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so each call makes a fresh command with nothing to carry but the method
     * to invoke.
     */
    inner class ErrorCardNotSelectedCommand: ViewCommand<MySubscriptionsView>(
        "errorCardNotSelected", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.errorCardNotSelected()
        }
    }

    /**
     * Two calls while detached queue two commands, so the restored view is told twice; the queue
     * does not merge duplicates.
     */
    override fun errorCardNotSelected() {
        val command = ErrorCardNotSelectedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.errorCardNotSelected() }
        viewCommands.afterApply(command)
    }

    /**
     * Argument-free like ErrorCardNotSelectedCommand; apply only invokes the matching method on
     * the restored view.
     */
    inner class ErrorServiceNotSelectedCommand: ViewCommand<MySubscriptionsView>(
        "errorServiceNotSelected", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.errorServiceNotSelected()
        }
    }

    /**
     * Follows the same order as the other methods, so a selection error raised while detached is
     * shown once the view attaches.
     */
    override fun errorServiceNotSelected() {
        val command = ErrorServiceNotSelectedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.errorServiceNotSelected() }
        viewCommands.afterApply(command)
    }

    /**
     * First of the commands for methods MySubscriptionsView inherits from BaseView; every command
     * from here to the end serves those inherited methods.
     */
    inner class ShowProgressCommand: ViewCommand<MySubscriptionsView>(
        "showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.showProgress()
        }
    }

    /**
     * Delivered or queued like the rest; showProgress here has no message, unlike its two
     * overloads below.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * The suffix 1 only sets this overload's command apart from ShowProgressCommand; it passes the
     * same showProgress tag and carries the message text.
     */
    inner class ShowProgress1Command(val message: String): ViewCommand<MySubscriptionsView>(
        "showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * The String overload; Kotlin picks it over the Int one by argument type, so a resource id
     * never lands here.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(@StringRes val messageRes: Int): ViewCommand<MySubscriptionsView>(
        "showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.showProgress(messageRes)
        }
    }

    /**
     * Passes the id through unchanged; resolving it to text is left to the view that receives it.
     */
    override fun showProgress(@StringRes messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showProgress(messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Queued separately from the showProgress commands, so showProgress then hideProgress while
     * detached replay in that order and end hidden.
     */
    inner class HideProgressCommand: ViewCommand<MySubscriptionsView>(
        "hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    /**
     * Carries literal text; ToastShort1Command is the resource-id form of the same method.
     */
    inner class ToastShortCommand(val message: String): ViewCommand<MySubscriptionsView>(
        "toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.toastShort(message)
        }
    }

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toastShort(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays toastShort with the Int argument, keeping the resource-id overload on restore.
     */
    inner class ToastShort1Command(@StringRes val messageRes: Int): ViewCommand<MySubscriptionsView>(
        "toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.toastShort(messageRes)
        }
    }

    override fun toastShort(@StringRes messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toastShort(messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * Same pattern as ToastShortCommand for the long form.
     */
    inner class ToastLongCommand(val message: String): ViewCommand<MySubscriptionsView>(
        "toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * Under the one-execution strategy a toast requested while detached is shown once on attach,
     * then leaves the queue.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toastLong(message) }
        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(@StringRes val messageRes: Int): ViewCommand<MySubscriptionsView>(
        "toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.toastLong(messageRes)
        }
    }

    override fun toastLong(@StringRes messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toastLong(messageRes) }
        viewCommands.afterApply(command)
    }

    /**
     * No arguments, so repeated calls while detached each queue their own command.
     */
    inner class ShowNoInternetConnectionErrorCommand: ViewCommand<MySubscriptionsView>(
        "showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNoInternetConnectionError() }
        viewCommands.afterApply(command)
    }

    /**
     * Argument-free; replay only calls showOrderAlreadyCreatedAlert on the restored view.
     */
    inner class ShowOrderAlreadyCreatedAlertCommand: ViewCommand<MySubscriptionsView>(
        "showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOrderAlreadyCreatedAlert() }
        viewCommands.afterApply(command)
    }

    /**
     * Argument-free alert command, queued and replayed like the one above.
     */
    inner class ShowOrderNotFoundAlertCommand: ViewCommand<MySubscriptionsView>(
        "showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOrderNotFoundAlert() }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the message text so the alert shows the same words when replayed.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String): ViewCommand<MySubscriptionsView>(
        "showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showOtherDeviceSignedInAlert(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays a navigation call; if queued while detached, the navigation happens once when a view
     * attaches.
     */
    inner class OpenSplashScreenInNewFlowCommand: ViewCommand<MySubscriptionsView>(
        "openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openSplashScreenInNewFlow() }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the Int id so the replayed call opens the screen for the same id.
     */
    inner class OpenCreateReviewScreenCommand(val id: Int): ViewCommand<MySubscriptionsView>(
        "openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openCreateReviewScreen(id) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds both strings; apply passes them in the same title, message order.
     */
    inner class AlertCommand(val title: String, val message: String): ViewCommand<MySubscriptionsView>(
        "alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.alert(title, message) }
        viewCommands.afterApply(command)
    }

    /**
     * Both parameters are string resource ids; apply passes them as Ints, so the resource-id
     * overload of alert runs on replay.
     */
    inner class Alert1Command(@StringRes val titleRes: Int, @StringRes val messageRes: Int): ViewCommand<MySubscriptionsView>(
        "alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MySubscriptionsView) {
            mvpView.alert(titleRes, messageRes)
        }
    }

    /**
     * Last overload in this class; it queues, checks, delivers and dequeues in the same order as
     * every other method here.
     */
    override fun alert(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.alert(titleRes, messageRes) }
        viewCommands.afterApply(command)
    }

}
