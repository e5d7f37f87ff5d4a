/*
 * Implements SelectServiceCategoryView by routing each call through the command queue of this
 * state. The public methods come first and the matching inner command classes come at the end.
 * Each method creates its command, gives it to viewCommands.beforeApply, stops if no view is
 * attached, calls the same method on every attached view and then calls afterApply. Only error and
 * progress visibility use the kept strategy, and every other call runs once.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for SelectServiceCategoryView: each call is recorded as a command, delivered to the attached
 * views, and kept or dropped as its strategy says, so a view that attaches later gets what it
 * missed.
 */
class `SelectServiceCategoryView$$State` : MvpViewState<SelectServiceCategoryView>(), SelectServiceCategoryView {

    /**
     * Kept state: beforeApply replaces any earlier error-visibility command. After
     * setErrorVisibility(true) then setErrorVisibility(false), a recreated view receives only
     * false.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        // Returning before afterApply leaves the command queued. A one-time command relies on this
        // to reach the next view that attaches.
        if (hasNotView()) return

        // Direct calls reach views already attached. Later views get the command through its apply
        // method when the queue is replayed.
        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        // afterApply is the point where a one-time command leaves the queue. For this kept
        // command, the queue stays unchanged.
        viewCommands.afterApply(command)
    }

    /**
     * Progress visibility is kept separately from error visibility. Setting one does not clear the
     * other, so each is replayed with its own last value.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId may be null and is forwarded as is. The screen opens once, either on the current
     * views or on the next one to attach.
     */
    override fun openSearchServiceCategoryScreen(orderId: Int?) {
        val command = OpenSearchServiceCategoryScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSearchServiceCategoryScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This one-time showProgress is independent of setProgressVisibility. A recreated view gets
     * back the kept visibility flag but not this call.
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
     * The message text is captured in the command when the call is made.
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
     * This overload takes a resource id. It builds ShowProgress2Command, a different class with
     * the same tag as the other two.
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
     * If queued while detached, hideProgress is delivered after any earlier queued showProgress,
     * so the view ends hidden.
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
     * A short toast sent with no view attached is shown once when a view attaches, then removed
     * from the queue.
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
     * Long toasts behave like short ones: each call queues one command that a view consumes once.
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
     * Not replayed after delivery: a view recreated after this error was shown does not show it
     * again.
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
     * Same one-time path as showOrderAlreadyCreatedAlert. Each alert kind has its own command
     * class.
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
     * The message is kept with the command until a view receives it.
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
     * Queued until a view can run it, then dropped, so the splash flow is not reopened on each
     * re-attach.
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
     * The non-null orderId is forwarded unchanged to openCreateReviewScreen.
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
     * String and Int alerts use different command classes but the same tag "alert".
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
     * As an inner class, each command belongs to this state instance. apply is what the queue
     * calls to replay the command on a view that attaches later.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectServiceCategoryView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Kept like the error command. These two are the only kept commands in this state.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<SelectServiceCategoryView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * One-time strategy: afterApply removes it from the queue once it is delivered.
     */
    inner class OpenSearchServiceCategoryScreenCommand(val orderId: Int?) : ViewCommand<SelectServiceCategoryView>("openSearchServiceCategoryScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.openSearchServiceCategoryScreen(orderId)
        }
    }

    /**
     * Empty constructor: the command carries no data, and each call queues its own instance.
     */
    inner class ShowProgressCommand() : ViewCommand<SelectServiceCategoryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<SelectServiceCategoryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<SelectServiceCategoryView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.showProgress(textResId)
        }
    }

    inner class HideProgressCommand() : ViewCommand<SelectServiceCategoryView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Toast commands store only the text or resource id, and the view decides how it is displayed.
     */
    inner class ToastShortCommand(val msg: String) : ViewCommand<SelectServiceCategoryView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.toastShort(msg)
        }
    }

    inner class ToastShort1Command(val resId: Int) : ViewCommand<SelectServiceCategoryView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<SelectServiceCategoryView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.toastLong(msg)
        }
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<SelectServiceCategoryView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.toastLong(resId)
        }
    }

    /**
     * No fields: when applied, the command only tells the view to show its no-connection error.
     */
    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<SelectServiceCategoryView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<SelectServiceCategoryView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<SelectServiceCategoryView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Holds the message so that a replay shows the same text as the original call.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<SelectServiceCategoryView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<SelectServiceCategoryView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<SelectServiceCategoryView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<SelectServiceCategoryView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * title and message are Ints here and are passed straight to the Int overload of alert.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<SelectServiceCategoryView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SelectServiceCategoryView) {
            mvpView.alert(title, message)
        }
    }
}
