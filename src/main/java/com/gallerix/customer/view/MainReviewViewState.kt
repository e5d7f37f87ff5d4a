/*
 * Buffers and forwards every MainReviewView call a presenter makes, so screen state survives views
 * detaching and reattaching. Each override wraps its arguments in a command object and hands it to
 * viewCommands.beforeApply, where the command's strategy queues it. It then calls the same method
 * on every attached view and finally calls afterApply. With no view attached, the command stays
 * queued, and Moxy replays the queue when a view next attaches. The three calls declared in
 * MainReviewView use AddToEndSingleStrategy; the rest come from BaseView, use
 * OneExecutionStateStrategy and are dropped from the queue once delivered.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.data.Tasker
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The backtick name with $$State is the form Moxy looks up for a view's state class, so renaming
 * it would stop Moxy from using it. Every override repeats the same four steps, and every inner
 * command class pairs a tag string with a strategy class.
 */
class `MainReviewView$$State` : MvpViewState<MainReviewView>(), MainReviewView {
    /**
     * The command is recorded before anything is shown. If a presenter calls this with 3 and then
     * 5 while no view is attached, AddToEndSingleStrategy leaves only the 5 command queued, and a
     * newly attached view then shows 5 stars.
     */
    override fun setupStarsCount(count: Int) {
        val command = SetupStarsCountCommand(count)
        viewCommands.beforeApply(command)

        // With no attached view, afterApply is skipped on purpose: the command stays in the queue
        // until Moxy replays it on attach.
        if (hasNotView()) {
            return
        }

        // A presenter can hold several attached views, and each one receives the call directly
        // with the same arguments.
        for (view in views) {
            view.setupStarsCount(count)
        }

        // afterApply lets the strategy drop one-shot commands after delivery. Under
        // AddToEndSingleStrategy this command stays queued and is applied again on every reattach.
        viewCommands.afterApply(command)
    }

    /**
     * Opening the review screen with a rating is kept under AddToEndSingleStrategy, so a view that
     * detaches and reattaches receives this navigation call again.
     */
    override fun openCreateReviewScreen(orderId: Int, numberOfStar: Int) {
        val command = OpenCreateReviewScreenCommand(orderId, numberOfStar)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateReviewScreen(orderId, numberOfStar)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null tasker is queued and forwarded unchanged, so each view must handle the missing value
     * itself.
     */
    override fun setupTaskerInfo(tasker: Tasker?) {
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
     * The three showProgress overloads each have their own command class but share the tag
     * "showProgress". All three are one-shot, so a queued show is delivered once and not replayed
     * on later attaches.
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
     * Hiding is also one-shot. If show and hide are both queued while detached, they replay in
     * call order, so the view ends with progress hidden.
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
     * Toasts are one-shot, so a toast sent while detached appears once on the next attach and
     * never on rotation after that.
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
     * This command carries no arguments, so each call adds one more queued command until a view
     * receives them.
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
     * The message string is captured in the command so that a delayed replay shows the same text.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation to the splash flow is one-shot, so a reattached view is not sent there a second
     * time.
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

    /**
     * This one-argument overload shares the tag "openCreateReviewScreen" with the two-argument
     * form, but it uses OneExecutionStateStrategy, so it runs once and is not replayed like the
     * rated version.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreen1Command(orderId)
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
     * The string and resource-id alert overloads map to separate command classes under the same
     * "alert" tag.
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
     * Each command is an inner class holding the call's arguments as vals, so a replay after
     * reattach passes exactly the captured values. The first constructor argument is the tag and
     * the second selects how the queue treats it.
     */
    inner class SetupStarsCountCommand internal constructor(val count: Int) : ViewCommand<MainReviewView>("setupStarsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.setupStarsCount(count)
        }
    }

    /**
     * Both the order id and the star count are stored, so a replay opens the same order with the
     * same rating.
     */
    inner class OpenCreateReviewScreenCommand internal constructor(val orderId: Int, val numberOfStar: Int) : ViewCommand<MainReviewView>("openCreateReviewScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.openCreateReviewScreen(orderId, numberOfStar)
        }
    }

    /**
     * The captured tasker may be null, and apply passes it through as is.
     */
    inner class SetupTaskerInfoCommand internal constructor(val tasker: Tasker?) : ViewCommand<MainReviewView>("setupTaskerInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.setupTaskerInfo(tasker)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command after it reaches the views, so only the calls
     * made while detached are replayed.
     */
    inner class ShowProgressCommand internal constructor() : ViewCommand<MainReviewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command internal constructor(val message: String) : ViewCommand<MainReviewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command internal constructor(val messageRes: Int) : ViewCommand<MainReviewView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.showProgress(messageRes)
        }
    }

    inner class HideProgressCommand internal constructor() : ViewCommand<MainReviewView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.hideProgress()
        }
    }

    /**
     * The toast commands differ only in argument type (text or resource id) and in the method they
     * call.
     */
    inner class ToastShortCommand internal constructor(val message: String) : ViewCommand<MainReviewView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command internal constructor(val messageRes: Int) : ViewCommand<MainReviewView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand internal constructor(val message: String) : ViewCommand<MainReviewView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command internal constructor(val messageRes: Int) : ViewCommand<MainReviewView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.toastLong(messageRes)
        }
    }

    /**
     * Commands with no arguments still create a new instance per call, so repeated calls queue
     * repeated commands.
     */
    inner class ShowNoInternetConnectionErrorCommand internal constructor() :
            ViewCommand<MainReviewView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand internal constructor() :
            ViewCommand<MainReviewView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand internal constructor() :
            ViewCommand<MainReviewView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message is kept as a val so the alert text remains available until the command is
     * applied.
     */
    inner class ShowOtherDeviceSignedInAlertCommand internal constructor(val message: String) :
            ViewCommand<MainReviewView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand internal constructor() :
            ViewCommand<MainReviewView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Its tag matches the rated command's, but its class and strategy differ, so the two are
     * queued independently.
     */
    inner class OpenCreateReviewScreen1Command internal constructor(val orderId: Int) : ViewCommand<MainReviewView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand internal constructor(val title: String, val message: String) : ViewCommand<MainReviewView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * The title and message resource ids are stored as Ints and resolved by the view when apply
     * runs.
     */
    inner class Alert1Command internal constructor(val titleRes: Int, val messageRes: Int) : ViewCommand<MainReviewView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainReviewView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
