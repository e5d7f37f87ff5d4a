/*
 * Buffers and forwards every call made on FinishRegistrationView so a presenter can drive the
 * screen whether or not one is attached. Each override wraps its arguments in an inner
 * ViewCommand, passes it to the shared viewCommands queue through beforeApply, calls the same
 * method on every view in views, then calls afterApply. The two hooks must wrap the direct calls
 * in that order. With no view attached the method returns after beforeApply, and the command stays
 * queued for Moxy to replay when a view attaches. The strategy class given to each command decides
 * whether it stays queued after delivery: OneExecutionStateStrategy commands are dropped, while
 * AddToEndSingleStrategy commands persist and replace an earlier entry of the same class.
 */
package com.gallerix.customer.view

import android.content.Intent
import com.gallerix.customer.model.data.Profile
import com.gallerix.customer.model.data.TempProfile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements FinishRegistrationView itself, so the presenter calls it exactly as it would call the
 * screen; views is the set of attached views kept by MvpViewState, and it may be empty or hold
 * more than one view.
 */
class `FinishRegistrationView$$State`: MvpViewState<FinishRegistrationView>(), FinishRegistrationView {
    override fun authWithFacebook() {
        val command = AuthWithFacebookCommand()
        // beforeApply runs before the view check so that the strategy can queue the command even
        // when no view is present.
        viewCommands.beforeApply(command)

        // With no attached view the command stays in viewCommands and is applied when a view
        // attaches; skipping afterApply here keeps the one-shot command from being removed before
        // it has run.
        if (hasNotView()) return

        // Every attached view receives the call directly; the queued copy is not replayed to these
        // views.
        for (view in views) {
            view.authWithFacebook()
        }

        // afterApply lets OneExecutionStateStrategy remove the command now that it has been
        // delivered, so a view that attaches later does not start the Facebook login a second
        // time.
        viewCommands.afterApply(command)
    }

    /**
     * The tag string is the command's name in the queue; apply is what Moxy calls when it replays
     * the queued command on a newly attached view.
     */
    inner class AuthWithFacebookCommand: ViewCommand<FinishRegistrationView>("authWithFacebook", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.authWithFacebook()
        }
    }

    override fun openHomeScreen() {
        // Navigation follows the same one-shot sequence, so a view that attaches after delivery
        // does not navigate again.
        val command = OpenHomeScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openHomeScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenHomeScreenCommand: ViewCommand<FinishRegistrationView>("openHomeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.openHomeScreen()
        }
    }

    override fun openTermsAndConditionScreen() {
        // One-shot like the other navigation calls; if no view is attached yet, the screen opens
        // once, on the first view to attach.
        val command = OpenTermsAndConditionScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openTermsAndConditionScreen()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenTermsAndConditionScreenCommand: ViewCommand<FinishRegistrationView>("openTermsAndConditionScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.openTermsAndConditionScreen()
        }
    }

    override fun authWithGoogle() {
        // Same queue-then-deliver sequence as authWithFacebook, with the command dropped after its
        // first delivery.
        val command = AuthWithGoogleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.authWithGoogle()
        }

        viewCommands.afterApply(command)
    }

    inner class AuthWithGoogleCommand: ViewCommand<FinishRegistrationView>("authWithGoogle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.authWithGoogle()
        }
    }

    override fun openAccountCreationScreen(profile: TempProfile, returnIntent: Intent) {
        // The profile and returnIntent references are captured in the command, so a replay after a
        // late attach passes the same objects that were given here.
        val command = OpenAccountCreationScreenCommand(profile, returnIntent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openAccountCreationScreen(profile, returnIntent)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenAccountCreationScreenCommand(val profile: TempProfile, val returnIntent: Intent): ViewCommand<FinishRegistrationView>("openAccountCreationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.openAccountCreationScreen(profile, returnIntent)
        }
    }

    override fun openFinishRegistrationScreen(session: String, returnIntent: Intent, profile: TempProfile) {
        // The parameter order is session, returnIntent, profile, unlike openAccountCreationScreen;
        // the command constructor mirrors this order, so keep the two in step if the signature
        // changes.
        val command = OpenFinishRegistrationScreenCommand(session, returnIntent, profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openFinishRegistrationScreen(session, returnIntent, profile)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenFinishRegistrationScreenCommand(val session: String, val returnIntent: Intent, val profile: TempProfile): ViewCommand<FinishRegistrationView>("openFinishRegistrationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.openFinishRegistrationScreen(session, returnIntent, profile)
        }
    }

    override fun setupProfileInfo(profile: TempProfile) {
        val command = SetupProfileInfoCommand(profile)
        // Under AddToEndSingleStrategy, beforeApply first drops any queued SetupProfileInfoCommand
        // and then appends this one, so the queue holds at most one and a reattached view is
        // filled with the latest profile.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupProfileInfo(profile)
        }

        // afterApply leaves this command queued, so the profile is applied again each time a view
        // attaches.
        viewCommands.afterApply(command)
    }

    /**
     * The command stays in the queue after delivery; its class, not its arguments, decides which
     * entry it replaces.
     */
    inner class SetupProfileInfoCommand(val profile: TempProfile): ViewCommand<FinishRegistrationView>("setupProfileInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.setupProfileInfo(profile)
        }
    }

    override fun setupMailError(error: String, withFocus: Boolean) {
        // Only the latest mail error survives: calling with error A and then B leaves just B
        // queued, so a recreated view shows B with B's withFocus flag.
        val command = SetupMailErrorCommand(error, withFocus)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupMailError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Mail, name and surname errors use separate command classes, so each field keeps its own
     * latest entry without displacing the others.
     */
    inner class SetupMailErrorCommand(val error: String, val withFocus: Boolean): ViewCommand<FinishRegistrationView>("setupMailError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.setupMailError(error, withFocus)
        }
    }

    override fun setupNameError(error: String, withFocus: Boolean) {
        // Follows the same replace-latest rule as setupMailError and does not touch a queued mail
        // or surname error.
        val command = SetupNameErrorCommand(error, withFocus)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupNameError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupNameErrorCommand(val error: String, val withFocus: Boolean): ViewCommand<FinishRegistrationView>("setupNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.setupNameError(error, withFocus)
        }
    }

    override fun showLoginErrors(errors: List<String>) {
        // Unlike the per-field errors this is one-shot, so the list is shown once and is not
        // restored on reattach; the command holds the list reference while it waits in the queue.
        val command = ShowLoginErrorsCommand(errors)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginErrors(errors)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoginErrorsCommand(val errors: List<String>): ViewCommand<FinishRegistrationView>("showLoginErrors", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.showLoginErrors(errors)
        }
    }

    override fun setupSurnameError(error: String, withFocus: Boolean) {
        // The surname error is restored on reattach in the same way as the mail and name errors.
        val command = SetupSurnameErrorCommand(error, withFocus)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupSurnameError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupSurnameErrorCommand(val error: String, val withFocus: Boolean): ViewCommand<FinishRegistrationView>("setupSurnameError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.setupSurnameError(error, withFocus)
        }
    }

    override fun tryToLoginViaGoogle() {
        // One-shot, so the Google login attempt fires once, either now or on the first view that
        // attaches.
        val command = TryToLoginViaGoogleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.tryToLoginViaGoogle()
        }

        viewCommands.afterApply(command)
    }

    inner class TryToLoginViaGoogleCommand: ViewCommand<FinishRegistrationView>("tryToLoginViaGoogle", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.tryToLoginViaGoogle()
        }
    }

    override fun returnToScreen(returnIntent: Intent) {
        // The returnIntent is held unchanged in the command until it is delivered.
        val command = ReturnToScreenCommand(returnIntent)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.returnToScreen(returnIntent)
        }

        viewCommands.afterApply(command)
    }

    inner class ReturnToScreenCommand(val returnIntent: Intent): ViewCommand<FinishRegistrationView>("returnToScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.returnToScreen(returnIntent)
        }
    }

    override fun returnToMain() {
        // One-shot, like returnToScreen, so a recreated view is not sent back again.
        val command = ReturnToMainCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.returnToMain()
        }

        viewCommands.afterApply(command)
    }

    inner class ReturnToMainCommand(): ViewCommand<FinishRegistrationView>("returnToMain", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.returnToMain()
        }
    }

    override fun setSegmentUserInfo(profile: Profile) {
        // Takes the full Profile type rather than TempProfile, and the command is dropped once
        // delivered.
        val command = SetSegmentUserInfoCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSegmentUserInfo(profile)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSegmentUserInfoCommand(val profile: Profile): ViewCommand<FinishRegistrationView>("setSegmentUserInfo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.setSegmentUserInfo(profile)
        }
    }

    /*********************** BASE VIEW */
    override fun showProgress() {
        // The methods from here on implement BaseView; they use the same sequence, and each
        // command uses OneExecutionStateStrategy.
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(): ViewCommand<FinishRegistrationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.showProgress()
        }
    }

    override fun showProgress(message: String) {
        // Overloads share the tag showProgress; the numeric suffix only gives each inner class a
        // distinct name.
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the String message, while ShowProgress2Command holds an Int messageId for the same
     * call.
     */
    inner class ShowProgress1Command(val message: String): ViewCommand<FinishRegistrationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageId: Int): ViewCommand<FinishRegistrationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.showProgress(messageId)
        }
    }

    override fun hideProgress() {
        // showProgress and hideProgress are both one-shot, so if no view is attached when both are
        // called, both stay queued and replay in call order: showProgress followed by hideProgress
        // ends with the progress hidden.
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand(): ViewCommand<FinishRegistrationView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.hideProgress()
        }
    }

    override fun toastShort(message: String) {
        // Toast calls queued without a view are shown once, on the first view to attach.
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(val message: String): ViewCommand<FinishRegistrationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.toastShort(message)
        }
    }

    override fun toastShort(messageId: Int) {
        // The Int overload keeps its messageId as given; it is passed to the view unchanged.
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageId: Int): ViewCommand<FinishRegistrationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.toastShort(messageId)
        }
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

    inner class ToastLongCommand(val message: String): ViewCommand<FinishRegistrationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageId: Int): ViewCommand<FinishRegistrationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.toastLong(messageId)
        }
    }

    override fun showNoInternetConnectionError() {
        // One-shot, so the connection error is not shown again on a recreated view.
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand: ViewCommand<FinishRegistrationView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.showNoInternetConnectionError()
        }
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

    inner class ShowOrderAlreadyCreatedAlertCommand: ViewCommand<FinishRegistrationView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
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

    inner class ShowOrderNotFoundAlertCommand: ViewCommand<FinishRegistrationView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        // The message is captured in the command, so a delayed delivery shows the text that was
        // given at call time.
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String): ViewCommand<FinishRegistrationView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand: ViewCommand<FinishRegistrationView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    override fun openCreateReviewScreen(id: Int) {
        // The id is passed to each view unchanged.
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(id)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val id: Int): ViewCommand<FinishRegistrationView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    override fun alert(title: String, message: String) {
        // The title and message strings are captured together, so a replay shows the same pair.
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertCommand(val title: String, val message: String): ViewCommand<FinishRegistrationView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(titleId: Int, messageId: Int) {
        // Overload of alert taking Int ids; it shares the tag alert with AlertCommand but uses its
        // own class Alert1Command.
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class Alert1Command(val titleId: Int, val messageId: Int): ViewCommand<FinishRegistrationView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FinishRegistrationView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
