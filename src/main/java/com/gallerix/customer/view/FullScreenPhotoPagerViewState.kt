/*
 * Buffers calls from a presenter to FullScreenPhotoPagerView screens by wrapping each call in a
 * command kept in viewCommands. Each method queues its command, stops if no screen is attached,
 * and otherwise delivers it to every attached view before removing it from the queue. Under
 * OneExecutionStateStrategy, a call made while detached is replayed once through the command's
 * apply when a view attaches, and a delivered call is never repeated on later attaches. The inner
 * command classes carry the call's arguments so that the delayed delivery matches the original
 * call.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements FullScreenPhotoPagerView so that a presenter can call view methods at any time, even
 * between a screen being destroyed and recreated.
 */
class `FullScreenPhotoPagerView$$State` : MvpViewState<FullScreenPhotoPagerView>(), FullScreenPhotoPagerView {

    override fun showProgress() {
        // Each call makes its own command instance; the queue tracks entries by instance, so
        // repeated calls are not merged.
        val command = ShowProgressCommand()
        // Queues the command first; if this came after the attach check, a call made with no
        // screen attached would simply vanish.
        viewCommands.beforeApply(command)

        // The early return deliberately skips afterApply, which keeps the command waiting in the
        // queue until a view attaches.
        if (hasNotView()) return

        // Delivers the call to each view in views. With one view attached this is one showProgress
        // call; with none it is never reached.
        for(view in views) {
            view.showProgress()
        }
        // Runs only after delivery and drops the command, so a screen that attaches later will not
        // see this progress indicator again.
        viewCommands.afterApply(command)
    }

    /**
     * Inner class, so each command holds a reference to this state object; apply is what the queue
     * calls during replay.
     */
    inner class ShowProgressCommand :
        ViewCommand<FullScreenPhotoPagerView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.showProgress()
        }
    }

    /**
     * The String overload uses the same sequence, with the message kept inside the command for a
     * replay.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showProgress" repeats across overloads; only the class, not the tag, tells the
     * replay which overload to call.
     */
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<FullScreenPhotoPagerView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * The resource id is stored as given; a value such as 0 is forwarded without any check here.
     */
    override fun showProgress(resId: Int) {
        val command = ShowProgress2Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showProgress(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val resId: Int) :
        ViewCommand<FullScreenPhotoPagerView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.showProgress(resId)
        }
    }

    /**
     * Hiding is queued too, so a hide issued while detached still reaches the screen after it
     * reattaches.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<FullScreenPhotoPagerView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.hideProgress()
        }
    }

    /**
     * For example, toastShort("Copied") while two pager screens are attached shows the toast on
     * both, then the command is removed once.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(val message: String) :
        ViewCommand<FullScreenPhotoPagerView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * Resource-id toast, stored in its own command class so that a replay picks the Int overload.
     */
    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.toastShort(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val resId: Int) :
        ViewCommand<FullScreenPhotoPagerView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.toastShort(resId)
        }
    }

    /**
     * The long toast uses the same before/after sequence as toastShort, with a different view
     * method.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String) :
        ViewCommand<FullScreenPhotoPagerView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * Like the other Int overloads, this forwards the resource id untouched to each view or to the
     * replay.
     */
    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.toastLong(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val resId: Int) :
        ViewCommand<FullScreenPhotoPagerView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.toastLong(resId)
        }
    }

    /**
     * Each detached call queues one entry, so two connection errors raised while detached are
     * shown twice on reattach.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<FullScreenPhotoPagerView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    /**
     * Delivered once per call: either immediately to attached views or on the next attach, never
     * both.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<FullScreenPhotoPagerView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    /**
     * Shares the same queue as the other alerts, so queued alerts replay in the order they were
     * called.
     */
    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<FullScreenPhotoPagerView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message parameter is copied into the command field, so the replayed alert shows the same
     * text.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<FullScreenPhotoPagerView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Navigation is queued like the dialogs; a call made while detached runs once, after the
     * screen returns.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<FullScreenPhotoPagerView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The id is kept in the command; a call with id 7 made while detached later opens the review
     * screen with 7.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.openCreateReviewScreen(id)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val id: Int) :
        ViewCommand<FullScreenPhotoPagerView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    /**
     * Both strings are stored in the command, and apply passes them back in title-then-message
     * order.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<FullScreenPhotoPagerView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * The resource-id alert needs its own command class because both overloads use the tag "alert"
     * and differ only in argument types.
     */
    override fun alert(titleResId: Int, messageResId: Int) {
        val command = Alert1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(view in views) {
            view.alert(titleResId, messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the two resource ids for replay; apply calls the Int overload of alert on the attached
     * view.
     */
    inner class Alert1Command(val titleResId: Int, val messageResId: Int) :
        ViewCommand<FullScreenPhotoPagerView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FullScreenPhotoPagerView) {
            mvpView.alert(titleResId, messageResId)
        }
    }

}
