/*
 * Sits between a presenter and the FAQView screens attached to it, turning each view call into a
 * command object. Each method first gives its command to the viewCommands queue and returns early
 * when no view is attached. Otherwise it calls the same method on every attached view and then
 * lets the queue drop the command. Because every command uses OneExecutionStateStrategy, a call
 * made with no view attached is kept and replayed once when a view attaches, and a call that
 * already reached a view is not replayed. Arguments travel inside the command, so a replay passes
 * the same values.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters hold this object in place of the real screen; because it implements FAQView, calls
 * look the same whether or not a screen is currently attached.
 */
class `FAQView$$State` : MvpViewState<FAQView>(), FAQView {

    override fun showProgress() {
        // A new command is built on every call, so two calls with different arguments stay two
        // separate queue entries.
        val command = ShowProgressCommand()
        // Under OneExecutionStateStrategy this adds the command to the queue. It must run before
        // the attach check so that a call made with no screen attached is not lost.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here and skips afterApply, which leaves the
        // command queued for replay when a view attaches.
        if (hasNotView()) return

        // Every attached view receives the call; with two views attached, showProgress runs on
        // both before the command is removed once.
        for(view in views) {
            view.showProgress()
        }
        // Removes the command from the queue after delivery, so a view that attaches later does
        // not show the progress a second time.
        viewCommands.afterApply(command)
    }

    /**
     * This is the replay form of the call: when a view attaches, the queue calls apply on each
     * stored command, and apply forwards to the same view method.
     */
    inner class ShowProgressCommand :
        ViewCommand<FAQView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.showProgress()
        }
    }

    /**
     * Follows the same flow as the parameterless overload; the message is stored in the command so
     * that a delayed replay shows the text passed here.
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
     * Shares the tag "showProgress" with the other overloads; the numeric suffix in the class name
     * only keeps the three command classes apart.
     */
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<FAQView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * The resource id is passed unchanged to each view, either now or at replay.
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
        ViewCommand<FAQView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.showProgress(resId)
        }
    }

    /**
     * Queued and removed like the show calls, so a hideProgress made with no view attached still
     * reaches the next attached view once.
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
        ViewCommand<FAQView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.hideProgress()
        }
    }

    /**
     * For example, toastShort("Saved") with no view attached stays queued; when a view attaches,
     * it gets toastShort("Saved") exactly once and the queue drops the command.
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
        ViewCommand<FAQView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * The Int overload gets its own command class, so a replay calls the resource-id version and
     * not the String one.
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
        ViewCommand<FAQView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.toastShort(resId)
        }
    }

    /**
     * The long-toast variants follow the same queue, early-return and delivery order as the short
     * ones; only the view method differs.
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
        ViewCommand<FAQView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.toastLong(message)
        }
    }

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
        ViewCommand<FAQView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.toastLong(resId)
        }
    }

    /**
     * The command has no arguments, so every queued instance replays the same way; three calls
     * made while detached replay as three calls.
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
        ViewCommand<FAQView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    /**
     * Because this alert goes through the queue, an alert raised while the screen is detached
     * appears once after it reattaches, not once per attach.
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
        ViewCommand<FAQView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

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
        ViewCommand<FAQView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message is captured at call time and kept in the command until delivery.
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
        ViewCommand<FAQView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Navigation is queued like any other command, so a call made while detached runs once on the
     * next attached view.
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
        ViewCommand<FAQView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The id is stored in the command so that a replay opens the review screen for the same id;
     * for example, 42 stays 42.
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
        ViewCommand<FAQView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    /**
     * Title and message are stored together and delivered in the same order to each view.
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
        ViewCommand<FAQView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * The resource-id alert shares the tag "alert" with the String version but uses a separate
     * command class, so their arguments never mix.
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

    inner class Alert1Command(val titleResId: Int, val messageResId: Int) :
        ViewCommand<FAQView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FAQView) {
            mvpView.alert(titleResId, messageResId)
        }
    }

}
