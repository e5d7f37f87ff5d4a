/*
 * Records every SplashView call as a Moxy command and forwards it to whatever views are attached,
 * so a presenter can issue navigation, progress, toast and alert calls whether or not a screen is
 * showing. Each public method builds a command object and hands it to the shared viewCommands
 * queue. It then delivers the call directly to each attached view and reports completion to the
 * queue. Each nested command class repeats its call through apply when the queue replays it to a
 * view that attaches later. All commands use OneExecutionStateStrategy, so a command leaves the
 * queue once it has been applied.
 */
package com.gallerix.customer.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SplashView itself so a presenter can treat this object as its view. The inherited
 * views collection and viewCommands queue are the only state, and every method below shares them.
 */
class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    /**
     * Every method in this class follows the same four steps as this one: build, record, check for
     * a view, deliver and complete. Only the command type and arguments differ.
     */
    override fun openIntroScreen() {
        // A fresh command is built for each call, so two quick calls record two separate commands
        // rather than one.
        val command = OpenIntroScreenCommand()

        // This must run before the attachment check. Under OneExecutionStateStrategy it adds the
        // command to the queue, which is what lets a call made while no view is attached reach the
        // next view that attaches.
        viewCommands.beforeApply(command)

        // With no attached view the method ends here and the command stays queued. Delivery then
        // happens later through OpenIntroScreenCommand.apply rather than through the loop below.
        if (hasNotView()) return

        // Attached views get the call directly, not through apply. With two views attached, each
        // opens the intro screen once.
        views.forEach { it.openIntroScreen() }

        // This runs only after delivery, so the command is removed only once views have acted on
        // it. Without this step the navigation would be replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Replay form of openIntroScreen: the queue calls apply on a view that attaches after the
     * command was recorded. The string is the tag stored with the command alongside its strategy.
     */
    inner class OpenIntroScreenCommand :
        ViewCommand<SplashView>("openIntroScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.openIntroScreen()
        }
    }

    override fun openLoginScreen() {
        val command = OpenLoginScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openLoginScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * Login and intro commands are separate entries, so queuing one does not cancel the other.
     */
    inner class OpenLoginScreenCommand :
        ViewCommand<SplashView>("openLoginScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.openLoginScreen()
        }
    }

    /**
     * If openLoginScreen and then openMainScreen are called while detached, both commands stay
     * queued in that order and both are applied on the next attach.
     */
    override fun openMainScreen() {
        val command = OpenMainScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openMainScreen() }

        viewCommands.afterApply(command)
    }

    inner class OpenMainScreenCommand :
        ViewCommand<SplashView>("openMainScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.openMainScreen()
        }
    }

    override fun openBlockedScreen() {
        val command = OpenBlockedScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openBlockedScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so a replay depends only on the view it is applied to.
     */
    inner class OpenBlockedScreenCommand :
        ViewCommand<SplashView>("openBlockedScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.openBlockedScreen()
        }
    }

    override fun openDeactivatedScreen() {
        val command = OpenDeactivatedScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openDeactivatedScreen() }

        viewCommands.afterApply(command)
    }

    inner class OpenDeactivatedScreenCommand :
        ViewCommand<SplashView>("openDeactivatedScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.openDeactivatedScreen()
        }
    }

    /**
     * Follows the same record-then-deliver order; a view attaching after this call still receives
     * openNewScreen once.
     */
    override fun openNewScreen() {
        val command = OpenNewScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openNewScreen() }

        viewCommands.afterApply(command)
    }

    inner class OpenNewScreenCommand :
        ViewCommand<SplashView>("openNewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.openNewScreen()
        }
    }

    /**
     * From here on the methods implement members SplashView inherits from BaseView. They are
     * queued and delivered in exactly the same way as the navigation calls.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<SplashView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showProgress()
        }
    }

    /**
     * Text overload of showProgress. Its command class carries the suffix 1 because Kotlin class
     * names cannot be overloaded the way methods can.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag showProgress with the other two progress commands. The message is captured
     * when the command is built, so a later replay shows the text given at call time.
     */
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<SplashView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * The Int is stored unchanged and handed to the view, which alone decides how to turn it into
     * text.
     */
    inner class ShowProgress2Command(val messageRes: Int) :
        ViewCommand<SplashView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showProgress(messageRes)
        }
    }

    /**
     * Queued independently of the showProgress commands. If showProgress and then hideProgress are
     * called while detached, both are applied in order on attach, so the indicator is shown and
     * then hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<SplashView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.hideProgress()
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
     * The toast text travels inside the command, so a replayed toast shows the same message as the
     * original call.
     */
    inner class ToastShortCommand(val message: String) :
        ViewCommand<SplashView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.toastShort(message)
        }
    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastShort(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload gets its own command class and suffix, while keeping the toastShort tag.
     */
    inner class ToastShort1Command(val messageRes: Int) :
        ViewCommand<SplashView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.toastShort(messageRes)
        }
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastLong(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String) :
        ViewCommand<SplashView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastLong(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Same shape as ToastLongCommand, except that it carries an Int, which is passed to the view
     * as given.
     */
    inner class ToastLong1Command(val messageRes: Int) :
        ViewCommand<SplashView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.toastLong(messageRes)
        }
    }

    /**
     * A network error raised while no screen is attached is shown once, as soon as a view
     * attaches.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNoInternetConnectionError() }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<SplashView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrderAlreadyCreatedAlert() }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<SplashView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrderNotFoundAlert() }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<SplashView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showOrderNotFoundAlert()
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
     * The message is held in the command, so an alert raised while detached still shows that exact
     * text.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<SplashView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSplashScreenInNewFlow() }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<SplashView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The id is captured when the command is created. For example, openCreateReviewScreen(42) made
     * while detached replays with 42, even if later calls pass other ids, each of which gets its
     * own command.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openCreateReviewScreen(id) }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val id: Int) :
        ViewCommand<SplashView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.openCreateReviewScreen(id)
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
     * Holds both strings. A replay passes them in the same order, title first and message second.
     */
    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<SplashView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alert(titleRes, messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Int form of alert, sharing the alert tag with AlertCommand. Both values are delivered in
     * call order: titleRes first, messageRes second.
     */
    inner class Alert1Command(val titleRes: Int, val messageRes: Int) :
        ViewCommand<SplashView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SplashView) {
            mvpView.alert(titleRes, messageRes)
        }
    }

}
