/*
 * Forwards each favorite-taskers call to the attached views and records it in viewCommands so
 * replay can bring a new view up to date. Every method runs the same steps in the same order:
 * create the command, beforeApply, return early if hasNotView, call each view in the loop,
 * afterApply. The inner classes at the end store the call's arguments and repeat the call on one
 * view when replayed. The adapter, empty state and swipe hint keep only their newest command each,
 * while the chat, the swipe result and the inherited progress, toast and alert calls are removed
 * from the queue once delivered.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.FavoriteTaskerAdapter
import com.gallerix.customer.model.dto.favorites.FavoriteTaskerDto
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for FavoriteTaskersView: each call is recorded as a command, delivered to the attached
 * views, and kept or dropped as its strategy says, so a view that attaches later gets what it
 * missed.
 */
class `FavoriteTaskersView$$State` : MvpViewState<FavoriteTaskersView>(), FavoriteTaskersView {

    /**
     * The adapter object is held by the queued command for as long as it stays queued, and that
     * same instance is handed to each view that attaches.
     */
    override fun setTaskerAdapter(adapter: FavoriteTaskerAdapter) {
        val command = SetTaskerAdapterCommand(adapter)
        // beforeApply must come first so the adapter is queued even before any view exists; a
        // second setTaskerAdapter call removes the first command, since the strategy matches by
        // command class.
        viewCommands.beforeApply(command)

        // No view attached: return before the loop and before afterApply, leaving the command for
        // replay.
        if (hasNotView()) return

        for (view in views) {
            view.setTaskerAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * setEmptyView(true) followed by setEmptyView(false) leaves only the false command, so a
     * recreated view is replayed false alone.
     */
    override fun setEmptyView(isEmpty: Boolean) {
        val command = SetEmptyViewCommand(isEmpty)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setEmptyView(isEmpty)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Independent of setEmptyView because it is a different command class, so both values are kept
     * side by side.
     */
    override fun setSwipeToDeleteInstructionVisibility(isVisible: Boolean) {
        val command = SetSwipeToDeleteInstructionVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSwipeToDeleteInstructionVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-time: two openChat calls while detached queue two commands, and the next view to attach
     * opens the chat twice, in call order.
     */
    override fun openChat(chatId: String, tasker: FavoriteTaskerDto) {
        val command = OpenChatCommand(chatId, tasker)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openChat(chatId, tasker)
        }

        // afterApply removes the chat command here, so a view recreated later does not reopen the
        // chat.
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once like openChat; the item is passed through unchanged.
     */
    override fun onSwipeToDeletePerformed(item: FavoriteTaskerDto) {
        val command = OnSwipeToDeletePerformedCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSwipeToDeletePerformed(item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads map to three command classes that share one tag.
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
     * The message string is stored in ShowProgress1Command and replayed as given.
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
     * textResId is stored in ShowProgress2Command as given.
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
     * hideProgress does not remove a queued showProgress command; while detached both are queued
     * and replay show then hide.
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
     * Text toast; a toast requested while detached appears once on the next attach.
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
     * Resource-id overload, a separate command class with the same "toastShort" tag.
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

    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(msg)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A long toast by resource id; queued and shown once if no view is attached.
     */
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
     * A connection error called while detached is queued, shown when a view attaches, then
     * dropped.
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
     * Order alerts are one-time like the toasts; two calls queue two alerts.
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
     * The message text travels in the command and is shown unchanged on replay.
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
     * Navigation to the splash screen is delivered once; a later attach does not repeat it.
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
     * The order id is captured at call time; replay uses that value, not a newer one.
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
     * The ints are passed in title, message order both to the views and to Alert1Command.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        // The final afterApply is the step that drops this one-time alert after delivery; the
        // early return above skips it.
        viewCommands.afterApply(command)
    }

    /**
     * apply runs once per newly attached view during replay, using the adapter captured when
     * setTaskerAdapter was called.
     */
    inner class SetTaskerAdapterCommand(val adapter: FavoriteTaskerAdapter) : ViewCommand<FavoriteTaskersView>("setTaskerAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.setTaskerAdapter(adapter)
        }
    }

    /**
     * Holds one Boolean; the strategy keeps a single instance of this class in the queue.
     */
    inner class SetEmptyViewCommand(val isEmpty: Boolean) : ViewCommand<FavoriteTaskersView>("setEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.setEmptyView(isEmpty)
        }
    }

    /**
     * Kept as one latest value like SetEmptyViewCommand, but in its own slot since the class
     * differs.
     */
    inner class SetSwipeToDeleteInstructionVisibilityCommand(val isVisible: Boolean) : ViewCommand<FavoriteTaskersView>("setSwipeToDeleteInstructionVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.setSwipeToDeleteInstructionVisibility(isVisible)
        }
    }

    /**
     * Stores the chat id and tasker object as passed, with no copy made here.
     */
    inner class OpenChatCommand(val chatId: String, val tasker: FavoriteTaskerDto) : ViewCommand<FavoriteTaskersView>("openChat", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.openChat(chatId, tasker)
        }
    }

    /**
     * Removed from the queue after its first delivery, so the swipe result is not replayed once it
     * has been delivered.
     */
    inner class OnSwipeToDeletePerformedCommand(val item: FavoriteTaskerDto) : ViewCommand<FavoriteTaskersView>("onSwipeToDeletePerformed", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.onSwipeToDeletePerformed(item)
        }
    }

    /**
     * Takes no arguments, yet each call makes a new instance, so repeated calls queue separately
     * while no view is attached.
     */
    inner class ShowProgressCommand() : ViewCommand<FavoriteTaskersView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<FavoriteTaskersView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * Shares the "showProgress" tag with ShowProgressCommand and ShowProgress1Command.
     */
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<FavoriteTaskersView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.showProgress(textResId)
        }
    }

    inner class HideProgressCommand() : ViewCommand<FavoriteTaskersView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Keeps the toast text for replay; removed once delivered.
     */
    inner class ToastShortCommand(val msg: String) : ViewCommand<FavoriteTaskersView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.toastShort(msg)
        }
    }

    /**
     * Holds an int resource id; a separate class from ToastShortCommand though the tag matches.
     */
    inner class ToastShort1Command(val resId: Int) : ViewCommand<FavoriteTaskersView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<FavoriteTaskersView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.toastLong(msg)
        }
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<FavoriteTaskersView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.toastLong(resId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<FavoriteTaskersView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<FavoriteTaskersView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<FavoriteTaskersView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<FavoriteTaskersView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * One-time command; the strategy removes it from the queue after the views receive it.
     */
    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<FavoriteTaskersView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<FavoriteTaskersView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<FavoriteTaskersView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Title and message are resource ids here, unlike the strings in AlertCommand.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<FavoriteTaskersView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FavoriteTaskersView) {
            mvpView.alert(title, message)
        }
    }
}
