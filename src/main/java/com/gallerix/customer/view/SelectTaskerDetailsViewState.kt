/*
 * Stands between a presenter and whatever SelectTaskerDetailsView instances are attached, so that
 * every call is both recorded and forwarded. Each method wraps its arguments in an inner command
 * object and hands it to viewCommands.beforeApply, where the command's strategy updates the replay
 * queue. It then forwards the call to every attached view and calls afterApply. When no view is
 * attached, the method stops after recording, and the queue is replayed when a view attaches.
 * AddToEndSingleStrategy commands keep only the latest call per tag, while
 * OneExecutionStateStrategy commands are dropped once they have run on a view.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.EditDatesAdapter
import com.gallerix.customer.adapter.EditTimesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsDatesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsTimesAdapter
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.other.TimeOfDay

import java.util.Date

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SelectTaskerDetailsView itself, so a presenter can hold it as its view. The views
 * collection and the viewCommands queue both come from MvpViewState.
 */
class `SelectTaskerDetailsView$$State` :
        MvpViewState<SelectTaskerDetailsView>(),
        SelectTaskerDetailsView {
    /**
     * Shows the pattern every method here follows. Under AddToEndSingleStrategy, calling
     * setProgressVisibility(true) then setProgressVisibility(false) leaves only the false command
     * queued. A view that attaches later therefore gets the final state, not both steps.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // Recording happens before the view check, so a call made while no view is attached is
        // still queued and replayed on attach. Moving it after the return would lose such calls.
        viewCommands.beforeApply(command)

        // With no view there is nothing to forward to, and afterApply is skipped as well. For
        // one-shot commands, this means they stay queued until a view attaches.
        if (hasNotView()) {
            return
        }

        // Calls each attached view directly rather than going through command.apply; both paths
        // end in the same view method.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        // afterApply runs only after forwarding. Under AddToEndSingleStrategy it leaves the queue
        // as beforeApply set it, and under OneExecutionStateStrategy it removes the command just
        // delivered.
        viewCommands.afterApply(command)
    }

    /**
     * Uses its own tag, setErrorVisibility, separate from setProgressVisibility, so the latest
     * progress visibility and the latest error visibility are both kept and replayed.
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

    /**
     * The command holds the TaskerFull reference, so a later attach receives the same object that
     * was passed here, in whatever state it is in by then.
     */
    override fun setupTaskerInfo(tasker: TaskerFull) {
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

    /**
     * Only the most recent price survives in the queue; each setupPrice call replaces the one
     * before it.
     */
    override fun setupPrice(price: Float) {
        val command = SetupPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues under the tag setupDatesAdapter, the same tag that SetupDatesAdapter1Command uses. If
     * a presenter calls this and then the EditDatesAdapter overload, only the EditDatesAdapter
     * command remains, so a re-attached view gets just that adapter.
     */
    override fun setupDatesAdapter(adapter: SelectTaskerDetailsDatesAdapter) {
        val command = SetupDatesAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupDatesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag setupTimesAdapter with the EditTimesAdapter overload below, so the two
     * replace each other in the queue just as the date adapters do.
     */
    override fun setupTimesAdapter(adapter: SelectTaskerDetailsTimesAdapter) {
        val command = SetupTimesAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupTimesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kotlin chooses this overload by the static type of adapter. A separate command class,
     * SetupDatesAdapter1Command, keeps that argument type so replay calls the same view overload.
     */
    override fun setupDatesAdapter(adapter: EditDatesAdapter) {
        val command = SetupDatesAdapter1Command(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupDatesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    override fun setupTimesAdapter(adapter: EditTimesAdapter) {
        val command = SetupTimesAdapter1Command(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupTimesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * setSelectedDate and setSelectedTime have separate tags, so one selected date and one
     * selected time are kept and restored independently.
     */
    override fun setSelectedDate(date: Date) {
        val command = SetSelectedDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSelectedDate(date)
        }

        viewCommands.afterApply(command)
    }

    override fun setSelectedTime(time: TimeOfDay) {
        val command = SetSelectedTimeCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSelectedTime(time)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, so the navigation runs once. It is either delivered now and
     * removed in afterApply, or, with no view attached, kept until the next attach, run then and
     * removed, so a later re-attach does not open the screen again.
     */
    override fun openOrderTotalScreen(orderId: Int, taskerId: Int, date: Date) {
        val command = OpenOrderTotalScreenCommand(orderId, taskerId, date)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openOrderTotalScreen(orderId, taskerId, date)
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here on, the methods implement the calls inherited from BaseView. All of them are
     * one-shot, so none is replayed after it has reached a view.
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

    /**
     * The three showProgress overloads share the tag showProgress, but one-shot commands are not
     * merged by tag. Several calls made while detached all run, in call order, on the next attach.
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

    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is queued after any earlier showProgress command, so when no view is attached
     * the pair replays in call order, show before hide.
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

    /**
     * toastShort(String) and toastShort(Int) share the tag toastShort, as the two toastLong
     * overloads share toastLong; each call still becomes its own queue entry.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * messageRes is passed on as a plain Int with no lookup here; the view is left to resolve it.
     */
    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so each call builds a fresh command. Two calls made while detached give
     * two queued entries and two deliveries on attach.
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

    /**
     * The command captures deviceName, so a replay shows the name given at call time.
     */
    override fun showOtherDeviceSignedInAlert(deviceName: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(deviceName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOtherDeviceSignedInAlert(deviceName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like openOrderTotalScreen, this navigation is removed from the queue once delivered, so one
     * call can never fire it twice.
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

    /**
     * alert(String, String) and alert(Int, Int) share the tag alert. The overload called decides
     * which command class is queued, and each one replays its own kind of argument.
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

    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here on, each command class captures a call's arguments and replays the call on a view
     * through apply. The first constructor argument is the tag that strategies compare, and the
     * second is the strategy class.
     */
    inner class SetProgressVisibilityCommand (
            val isVisible: Boolean
    ) : ViewCommand<SelectTaskerDetailsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * Only replay to a newly attached view goes through apply; the live path in the outer
         * methods calls the view directly.
         */
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand (
            val isVisible: Boolean
    ) : ViewCommand<SelectTaskerDetailsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class SetupTaskerInfoCommand (
            val tasker: TaskerFull
    ) : ViewCommand<SelectTaskerDetailsView>("setupTaskerInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setupTaskerInfo(tasker)
        }
    }

    inner class SetupPriceCommand (
            val price: Float
    ) : ViewCommand<SelectTaskerDetailsView>("setupPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setupPrice(price)
        }
    }

    inner class SetupDatesAdapterCommand (
            val adapter: SelectTaskerDetailsDatesAdapter
    ) : ViewCommand<SelectTaskerDetailsView>("setupDatesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setupDatesAdapter(adapter)
        }
    }

    inner class SetupTimesAdapterCommand (
            val adapter: SelectTaskerDetailsTimesAdapter
    ) : ViewCommand<SelectTaskerDetailsView>("setupTimesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setupTimesAdapter(adapter)
        }
    }

    /**
     * The tag string decides replacement, not the class. This class and SetupDatesAdapterCommand
     * both pass setupDatesAdapter, so AddToEndSingleStrategy treats them as the same command.
     */
    inner class SetupDatesAdapter1Command (
            val adapter: EditDatesAdapter
    ) : ViewCommand<SelectTaskerDetailsView>("setupDatesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setupDatesAdapter(adapter)
        }
    }

    /**
     * Has the same tag as SetupTimesAdapterCommand, so adding this command removes a queued
     * SelectTaskerDetailsTimesAdapter command, and the reverse.
     */
    inner class SetupTimesAdapter1Command (
            val adapter: EditTimesAdapter
    ) : ViewCommand<SelectTaskerDetailsView>("setupTimesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setupTimesAdapter(adapter)
        }
    }

    inner class SetSelectedDateCommand (
            val date: Date
    ) : ViewCommand<SelectTaskerDetailsView>("setSelectedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setSelectedDate(date)
        }
    }

    inner class SetSelectedTimeCommand (
            val time: TimeOfDay
    ) : ViewCommand<SelectTaskerDetailsView>("setSelectedTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.setSelectedTime(time)
        }
    }

    /**
     * Keeps all three navigation arguments as given. For example, openOrderTotalScreen(12, 7,
     * date) made while detached replays on attach as exactly (12, 7, date) and is then dropped.
     */
    inner class OpenOrderTotalScreenCommand (
            val orderId: Int,
            val taskerId: Int,
            val date: Date
    ) : ViewCommand<SelectTaskerDetailsView>("openOrderTotalScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.openOrderTotalScreen(orderId, taskerId, date)
        }
    }

    /**
     * Has no fields, so the command is just its tag, its strategy and the call to run.
     */
    inner class ShowProgressCommand :
            ViewCommand<SelectTaskerDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command (
            val message: String
    ) : ViewCommand<SelectTaskerDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command (
            val messageRes: Int
    ) : ViewCommand<SelectTaskerDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.showProgress(messageRes)
        }
    }

    inner class HideProgressCommand :
            ViewCommand<SelectTaskerDetailsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand (
            val message: String
    ) : ViewCommand<SelectTaskerDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command (
            val messageRes: Int
    ) : ViewCommand<SelectTaskerDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand (
            val message: String
    ) : ViewCommand<SelectTaskerDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command (
            val messageRes: Int
    ) : ViewCommand<SelectTaskerDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.toastLong(messageRes)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand :
            ViewCommand<SelectTaskerDetailsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
            ViewCommand<SelectTaskerDetailsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand :
            ViewCommand<SelectTaskerDetailsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand (
            val deviceName: String
    ) : ViewCommand<SelectTaskerDetailsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.showOtherDeviceSignedInAlert(deviceName)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand :
            ViewCommand<SelectTaskerDetailsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * orderId is replayed as given. A call made while detached opens the review screen for that
     * order once, on the next attach.
     */
    inner class OpenCreateReviewScreenCommand (
            val orderId: Int
    ) : ViewCommand<SelectTaskerDetailsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Keeps title and message together in one entry, so a replayed alert shows both from the same
     * call.
     */
    inner class AlertCommand (
            val title: String,
            val message: String
    ) : ViewCommand<SelectTaskerDetailsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * The resource-id variant shares the alert tag with AlertCommand. A text alert and a resource
     * alert called while detached both stay queued and replay in call order.
     */
    inner class Alert1Command (
            val titleRes: Int,
            val messageRes: Int
    ) : ViewCommand<SelectTaskerDetailsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectTaskerDetailsView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
