/*
 * Sits between a presenter and any FullScreenPhotoView instances attached to it, implementing
 * every view method by wrapping the call and its arguments in a command object. Each method hands
 * that command to Moxy's viewCommands queue, forwards the call to all currently attached views,
 * then reports back to the queue that the call has been delivered. Every command uses
 * OneExecutionStateStrategy, so a call made while no view is attached waits in the queue, is
 * applied once to the next view that attaches, and is then discarded. The command classes only
 * store arguments and replay them through apply.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Extends MvpViewState, which holds the attached views and the command queue, and implements
 * FullScreenPhotoView so a presenter can call it exactly as it would call a real view.
 */
class `FullScreenPhotoView$$State` : MvpViewState<FullScreenPhotoView>(), FullScreenPhotoView {
    /**
     * Every method below follows the same four steps; this one takes no arguments, so the queued
     * command carries no data.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        // beforeApply runs before any view is touched so the strategy can record the command even
        // when no view is present; OneExecutionStateStrategy appends it to the end of the queue.
        viewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, which leaves the command
        // queued; Moxy applies it when a view next attaches. Example: showProgress() with no view
        // queues one ShowProgressCommand, the next attach shows progress once, and the command is
        // then removed.
        if (hasNotView()) return

        // Calls each attached view directly; the command object is not applied here and only keeps
        // the queue in step with what views have seen.
        for (view in views) {
            view.showProgress()
        }

        // afterApply lets the strategy settle the queue after delivery; for a one-execution
        // command this removes it, so a view that detaches and reattaches does not get the same
        // call replayed.
        viewCommands.afterApply(command)
    }

    /**
     * Overload taking literal text; it builds ShowProgress1Command so the string survives in the
     * queue until a view can receive it.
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
     * Takes a resource id rather than text, so the attached view resolves the string itself; the
     * id is stored unchanged in ShowProgress2Command.
     */
    override fun showProgress(messageResId: Int) {
        val command = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hiding is queued the same way, and because the queue keeps call order, a showProgress and a
     * later hideProgress made while detached replay in that order on reattach, leaving progress
     * hidden.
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
     * Toasts sent while no view is attached are not lost: each one appears once when a view
     * attaches.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageResId)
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

    override fun toastLong(messageResId: Int) {
        val command = ToastLong1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageResId)
        }

        viewCommands.afterApply(command)
    }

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
     * The message is captured in the command at call time, so a replay shows the text passed here.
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
     * Navigation is queued too: called with no view attached, the splash screen opens once a view
     * attaches, and only that once.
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
     * orderId is copied into the command as an Int, so a delayed replay uses the value passed
     * here.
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
     * Resource-id overload of alert; it builds Alert1Command, whose tag is the same "alert" as the
     * text overload's.
     */
    override fun alert(titleResId: Int, messageResId: Int) {
        val command = Alert1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(titleResId, messageResId)
        }

        viewCommands.afterApply(command)
    }




    /**
     * Each inner command passes its tag and strategy class to the ViewCommand constructor; apply
     * replays the original call on whichever view Moxy hands it, either during attach or when the
     * queue is replayed.
     */
    inner class ShowProgressCommand : ViewCommand<FullScreenPhotoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.showProgress()
        }
    }

    /**
     * Shares the tag "showProgress" with the other two progress commands, so anything keyed on the
     * tag cannot tell the three overloads apart; only the class and the stored argument differ.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<FullScreenPhotoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageResId: Int) : ViewCommand<FullScreenPhotoView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.showProgress(messageResId)
        }
    }

    inner class HideProgressCommand : ViewCommand<FullScreenPhotoView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) : ViewCommand<FullScreenPhotoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageResId: Int) : ViewCommand<FullScreenPhotoView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.toastShort(messageResId)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<FullScreenPhotoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageResId: Int) : ViewCommand<FullScreenPhotoView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.toastLong(messageResId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<FullScreenPhotoView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<FullScreenPhotoView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<FullScreenPhotoView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<FullScreenPhotoView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<FullScreenPhotoView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Keeps the order id as a read-only property so it is still available when the command is
     * replayed later.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<FullScreenPhotoView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<FullScreenPhotoView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Stores the two ids in title-then-message order, matching the alert(titleResId, messageResId)
     * call it replays; swapping them would swap what the view receives.
     */
    inner class Alert1Command(val titleResId: Int, val messageResId: Int) : ViewCommand<FullScreenPhotoView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoView) {
            mvpView.alert(titleResId, messageResId)
        }
    }

}
