/*
 * Records each call that a presenter makes on the profile-details view as a command object, stores
 * it in the Moxy command queue, and forwards it to every attached view. Each override follows the
 * same order. It builds the command, lets viewCommands.beforeApply apply that command's strategy
 * to the stored queue, and returns early if no view is attached. Otherwise it runs the call on
 * each view and then calls afterApply. AddToEndSingleStrategy commands keep only the newest call
 * of their kind for replay when a view attaches. OneExecutionStateStrategy commands wait in the
 * queue until a view has run them once, and are then dropped.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.db.ProfileRealm
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ProfileDetailsView so a presenter can call it as if it were the view. The inherited
 * views collection holds the attached views, and viewCommands holds the queue that is replayed to
 * a view when it attaches.
 */
class `ProfileDetailsView$$State` : MvpViewState<ProfileDetailsView>(), ProfileDetailsView {

    /**
     * beforeApply runs before the view check so the call is remembered even when no view is
     * attached. Under AddToEndSingleStrategy a later call replaces the earlier one, so after
     * setProgressVisibility(true) and then setProgressVisibility(false), only false is replayed to
     * a view that attaches afterwards.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a command left in the queue is delivered by the
        // replay when a view attaches instead of being lost.
        if (hasNotView()) return

        // Every attached view receives the call; with two views attached, both run it before
        // afterApply is reached.
        views.forEach { it.setProgressVisibility(isVisible) }

        // afterApply lets the strategy adjust the queue once the views have run the command; the
        // one-execution commands further down depend on this step to leave the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the flag so the same visibility can be applied again to a view that attaches later.
     */
    inner class SetProgressVisibilityCommand constructor(val isVisible: Boolean) :
        ViewCommand<ProfileDetailsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }


    /**
     * Same order as setProgressVisibility, but with its own command kind, so the error flag and
     * the progress flag are each kept separately as their latest value.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setErrorVisibility(isVisible) }

        viewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand constructor(val isVisible: Boolean) :
        ViewCommand<ProfileDetailsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }


    /**
     * The profile object passed here is held inside the queued command and handed to any view that
     * attaches later, so a re-attached view is shown the profile from the most recent call.
     */
    override fun setupProfileInfo(profile: ProfileRealm) {
        val command = SetupProfileInfoCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setupProfileInfo(profile) }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the profile reference given to setupProfileInfo so that apply can pass it on during
     * replay.
     */
    inner class SetupProfileInfoCommand constructor(val profile: ProfileRealm) :
        ViewCommand<ProfileDetailsView>(
            "setupProfileInfo",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.setupProfileInfo(profile)
        }
    }


    /**
     * Navigation uses OneExecutionStateStrategy. If no view is attached, the command waits in the
     * queue. Once a view has run it, afterApply removes it, so re-attaching does not open the edit
     * screen a second time.
     */
    override fun openEditProfileScreen() {
        val command = OpenEditProfileScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openEditProfileScreen() }

        viewCommands.afterApply(command)
    }

    /**
     * Has no fields because the call takes no arguments; the strategy alone decides how long it
     * stays queued.
     */
    inner class OpenEditProfileScreenCommand :
        ViewCommand<ProfileDetailsView>(
            "openEditProfileScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.openEditProfileScreen()
        }
    }


    /**
     * Queued and removed in the same way as openEditProfileScreen, so the confirmation dialog is
     * requested at most once per call.
     */
    override fun openDeactivateAccountConfirmationDialog() {
        val command = OpenDeactivateAccountConfirmationDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openDeactivateAccountConfirmationDialog() }

        viewCommands.afterApply(command)
    }

    inner class OpenDeactivateAccountConfirmationDialogCommand :
        ViewCommand<ProfileDetailsView>(
            "openDeactivateAccountConfirmationDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.openDeactivateAccountConfirmationDialog()
        }
    }


    /**
     * Also one-shot: a call made while no view is attached opens the screen on the next attach,
     * and never again after that.
     */
    override fun openChangePasswordScreen() {
        val command = OpenChangePasswordScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openChangePasswordScreen() }

        viewCommands.afterApply(command)
    }

    inner class OpenChangePasswordScreenCommand :
        ViewCommand<ProfileDetailsView>(
            "openChangePasswordScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.openChangePasswordScreen()
        }
    }


    /**
     * The three showProgress overloads share the tag "showProgress", but each builds its own
     * command class, so the no-argument, String and Int variants remain distinct commands in the
     * queue.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress() }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<ProfileDetailsView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.showProgress()
        }
    }


    /**
     * The message text is captured in ShowProgress1Command so that a deferred call shows the same
     * text.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress1Command constructor(val message: String) :
        ViewCommand<ProfileDetailsView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.showProgress(message)
        }
    }


    /**
     * messageResId is passed through unchanged as an Int; resolving it to text is left to the
     * view.
     */
    override fun showProgress(messageResId: Int) {
        val command = ShowProgress2Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(messageResId) }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command constructor(val messageResId: Int) :
        ViewCommand<ProfileDetailsView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.showProgress(messageResId)
        }
    }


    /**
     * Unlike setProgressVisibility, showProgress and hideProgress are one-shot commands. After
     * both have run, a view that attaches later receives neither of them again.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgress() }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<ProfileDetailsView>(
            "hideProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.hideProgress()
        }
    }


    /**
     * A toast requested while no view is attached stays queued and is shown on the next attach.
     * Once it has been shown, it is removed and is not repeated on later attaches.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastShort(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand constructor(val message: String) :
        ViewCommand<ProfileDetailsView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.toastShort(message)
        }
    }


    /**
     * The Int overload gets its own command class, ToastShort1Command, but shares the "toastShort"
     * tag with the String version.
     */
    override fun toastShort(messageResId: Int) {
        val command = ToastShort1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastShort(messageResId) }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command constructor(val messageResId: Int) :
        ViewCommand<ProfileDetailsView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.toastShort(messageResId)
        }
    }


    /**
     * Same one-shot handling as toastShort; only the method invoked on the view differs.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastLong(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand constructor(val message: String) :
        ViewCommand<ProfileDetailsView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.toastLong(message)
        }
    }


    override fun toastLong(messageResId: Int) {
        val command = ToastLong1Command(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toastLong(messageResId) }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command constructor(val messageResId: Int) :
        ViewCommand<ProfileDetailsView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.toastLong(messageResId)
        }
    }


    /**
     * A one-shot error notice: a view that attaches after this call has run does not show the
     * error again.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNoInternetConnectionError() }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<ProfileDetailsView>(
            "showNoInternetConnectionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.showNoInternetConnectionError()
        }
    }


    /**
     * Queued until a view runs it once, like the other alerts, so the alert is not repeated on
     * later attaches.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrderAlreadyCreatedAlert() }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<ProfileDetailsView>(
            "showOrderAlreadyCreatedAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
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
        ViewCommand<ProfileDetailsView>(
            "showOrderNotFoundAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.showOrderNotFoundAlert()
        }
    }


    /**
     * The message is captured in the command, so a view that attaches after the call still
     * receives the original text.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOtherDeviceSignedInAlert(message) }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand constructor(val message: String) :
        ViewCommand<ProfileDetailsView>(
            "showOtherDeviceSignedInAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }


    /**
     * One-shot navigation: if several views are attached, each one runs it within this single call
     * before afterApply removes it.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openSplashScreenInNewFlow() }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<ProfileDetailsView>(
            "openSplashScreenInNewFlow",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }


    /**
     * The id is captured in OpenCreateReviewScreenCommand, so a deferred call opens the screen for
     * the id passed here.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openCreateReviewScreen(id) }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand constructor(val id: Int) :
        ViewCommand<ProfileDetailsView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.openCreateReviewScreen(id)
        }
    }


    /**
     * Both alert overloads use the "alert" tag and run once; the String pair and the Int pair are
     * kept as separate command classes.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alert(title, message) }

        viewCommands.afterApply(command)
    }

    inner class AlertCommand constructor(val title: String, val message: String) :
        ViewCommand<ProfileDetailsView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.alert(title, message)
        }
    }


    /**
     * titleResId and messageResId are forwarded as given, in that order, to each view's alert(Int,
     * Int).
     */
    override fun alert(titleResId: Int, messageResId: Int) {
        val command = Alert1Command(titleResId, messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.alert(titleResId, messageResId) }

        viewCommands.afterApply(command)
    }

    inner class Alert1Command constructor(val titleResId: Int, val messageResId: Int) :
        ViewCommand<ProfileDetailsView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ProfileDetailsView) {
            mvpView.alert(titleResId, messageResId)
        }
    }
}
