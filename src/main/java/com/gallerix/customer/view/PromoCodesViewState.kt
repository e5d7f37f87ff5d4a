/*
 * Buffers calls made on a PromoCodesView and forwards them to every attached view. Each override
 * wraps its arguments in a ViewCommand and registers it with viewCommands. It then calls the same
 * method on each view in views and reports the delivery back with afterApply. Under
 * OneExecutionStateStrategy a command stays queued while no view is attached and is dropped once
 * it has reached a view. A view that attaches later gets only the calls it missed, in call order.
 * The nested command classes keep the arguments so the queue can replay each call through apply.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.SimplePromoAdapter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy finds the view state by the "$$State" suffix of the view interface name
class `PromoCodesView$$State` : MvpViewState<PromoCodesView>(), PromoCodesView {

    /**
     * Keeps the adapter so the queue can replay setAdapter on a view that attaches after the call
     * was made; the "setAdapter" tag and strategy class tell viewCommands how to store the
     * command.
     */
    inner class SetAdapterCommand(val adapter: SimplePromoAdapter) :
        ViewCommand<PromoCodesView>("setAdapter", OneExecutionStateStrategy::class.java) {
        /**
         * Used only on replay from the queue; live calls go straight to the views in the method
         * below.
         */
        override fun apply(mvpView: PromoCodesView) {
            mvpView.setAdapter(adapter)
        }
    }

    override fun setAdapter(adapter: SimplePromoAdapter) {
        val command = SetAdapterCommand(adapter)
        // Registering before the view check matters: when no view is attached the method returns
        // early, and this queued command is what later reaches the view.
        viewCommands.beforeApply(command)

        // With no attached view, afterApply is skipped, so the command stays pending instead of
        // being lost while the screen is detached.
        if (hasNotView()) return

        // Calls each view directly rather than through command.apply; the effect on each view is
        // the same.
        views.forEach { view -> view.setAdapter(adapter) }

        // Marks the command as delivered; under OneExecutionStateStrategy this removes it from the
        // queue, so a view attaching later does not get the adapter a second time.
        viewCommands.afterApply(command)
    }

    inner class EmptyViewCommand(val isEmpty: Boolean) :
        ViewCommand<PromoCodesView>("emptyView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.emptyView(isEmpty)
        }
    }

    /**
     * If emptyView(true) and then emptyView(false) arrive while detached, both stay queued and are
     * replayed in that order, so the view ends with isEmpty false.
     */
    override fun emptyView(isEmpty: Boolean) {
        val command = EmptyViewCommand(isEmpty)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.emptyView(isEmpty) }

        viewCommands.afterApply(command)
    }

    /**
     * This class and the next two share the "showProgress" tag and differ only in which overload
     * apply calls: no argument, a String message or an Int messageId.
     */
    inner class ShowProgressCommand : ViewCommand<PromoCodesView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * The message is held unchanged until delivery or replay.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<PromoCodesView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<PromoCodesView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * Same register, check, broadcast and confirm order as the other overloads; only the Int
     * argument differs.
     */
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showProgress(messageId) }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<PromoCodesView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.hideProgress()
        }
    }

    /**
     * If showProgress() and hideProgress() both happen while detached, the queue replays them in
     * order, so a reattached view briefly shows and then hides progress, ending hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.hideProgress() }

        viewCommands.afterApply(command)
    }

    /**
     * A toast requested while detached is shown once when a view attaches and then removed from
     * the queue.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<PromoCodesView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.toastShort(message)
        }
    }

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.toastShort(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageId: Int) : ViewCommand<PromoCodesView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.toastShort(messageId)
        }
    }

    /**
     * The Int overload follows the same path; its command class carries the id instead of a
     * string.
     */
    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.toastShort(messageId) }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<PromoCodesView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * Each call builds a new command, so two identical toastLong calls made while detached are
     * both replayed.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.toastLong(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageId: Int) : ViewCommand<PromoCodesView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.toastLong(messageId)
        }
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.toastLong(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * Commands without arguments are still new instances per call, so repeated calls queue
     * separately rather than merging.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<PromoCodesView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showNoInternetConnectionError() }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<PromoCodesView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    /**
     * The alert reaches every attached view; with none attached it waits in the queue until one
     * attaches.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOrderAlreadyCreatedAlert() }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<PromoCodesView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOrderNotFoundAlert() }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<PromoCodesView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * The message is passed through as given to each view's showOtherDeviceSignedInAlert.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.showOtherDeviceSignedInAlert(message) }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<PromoCodesView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * A navigation call made while detached is queued and runs once on the next view to attach,
     * then is dropped.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openSplashScreenInNewFlow() }

        viewCommands.afterApply(command)
    }

    /**
     * The id is stored unchanged and handed to openCreateReviewScreen on delivery or replay.
     */
    inner class OpenCreateReviewScreenCommand(val id: Int) : ViewCommand<PromoCodesView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.openCreateReviewScreen(id) }

        viewCommands.afterApply(command)
    }

    /**
     * Title and message travel in one command, so a replayed alert shows the same pair that was
     * requested.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<PromoCodesView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.alert(title, message) }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload of alert uses the same "alert" tag as the String version and differs only
     * in argument types.
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int) : ViewCommand<PromoCodesView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PromoCodesView) {
            mvpView.alert(titleId, messageId)
        }
    }

    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view -> view.alert(titleId, messageId) }

        // Removes the alert from the queue after it has reached the attached views, so a view
        // attaching later does not show it again.
        viewCommands.afterApply(command)
    }
}
