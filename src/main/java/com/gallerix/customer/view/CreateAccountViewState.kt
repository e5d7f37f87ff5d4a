/*
 * Records each call made to CreateAccountView as a command object, passes it to every attached
 * view, and keeps it in a queue so a view attached later is replayed what it missed. Every method
 * follows the same order: build a command, hand it to viewCommands.beforeApply so the command's
 * strategy updates the queue, stop if no view is attached, call the method on each view, then call
 * viewCommands.afterApply. Profile and field-error commands use AddToEndSingleStrategy, so the
 * queue holds at most the latest of each. The rest use OneExecutionStateStrategy, so they stay
 * queued only until a view has received them. Each inner command class stores the call's
 * arguments, and its apply repeats the call on one view during replay.
 */
package com.gallerix.customer.view

import android.content.Intent
import com.gallerix.customer.model.data.TempProfile
import com.gallerix.customer.model.dto.auth.SignUpResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated view state so it is found for CreateAccountView.
class `CreateAccountView$$State` : MvpViewState<CreateAccountView>(),
    CreateAccountView {

    /**
     * On replay the form is refilled from the newest TempProfile only, because a second call drops
     * the first command from the queue.
     */
    override fun setupProfileInfo(profile: TempProfile) {
        val command =
            SetupProfileInfoCommand(
                profile
            )
        // Queueing comes before the view check so that a call made while nothing is attached is
        // still replayed when a view attaches.
        viewCommands.beforeApply(command)

        // hasNotView is true while the views set is empty; returning here also skips afterApply.
        if (hasNotView()) {
            return
        }

        // The same arguments go to every attached view in the set's iteration order.
        for (view in views) {
            view.setupProfileInfo(profile)
        }

        // For AddToEndSingleStrategy afterApply leaves the entry queued, so this profile keeps
        // being replayed to views attached later.
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag in the queue, and the class object passed with it selects
     * the strategy applied in beforeApply and afterApply.
     */
    inner class SetupProfileInfoCommand constructor(val profile: TempProfile) :
        ViewCommand<CreateAccountView>(
            "setupProfileInfo",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Called during replay, with one view at a time.
         */
        override fun apply(mvpView: CreateAccountView) {
            mvpView.setupProfileInfo(profile)
        }
    }

    override fun setupGenderError(error: String, withFocus: Boolean) {
        val command =
            SetupGenderErrorCommand(
                error,
                withFocus
            )
        // A later call replaces the earlier gender entry instead of adding to it, even when error
        // is empty.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupGenderError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    /**
     * withFocus is stored as well, so replay to a reattached view repeats the focus request along
     * with the text.
     */
    inner class SetupGenderErrorCommand constructor(
        val error: String,
        val withFocus: Boolean
    ) :
        ViewCommand<CreateAccountView>(
            "setupGenderError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.setupGenderError(error, withFocus)
        }
    }

    override fun setupFirstNameError(error: String, withFocus: Boolean) {
        val command =
            SetupFirstNameErrorCommand(
                error,
                withFocus
            )
        // Only an earlier first-name command is replaced, since each field has its own command
        // class and the other fields' errors stay queued.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupFirstNameError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same shape as the gender command; apply re-issues the call with the stored arguments.
     */
    inner class SetupFirstNameErrorCommand constructor(
        val error: String,
        val withFocus: Boolean
    ) :
        ViewCommand<CreateAccountView>(
            "setupFirstNameError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.setupFirstNameError(error, withFocus)
        }
    }

    override fun setupLastNameError(error: String, withFocus: Boolean) {
        val command =
            SetupLastNameErrorCommand(
                error,
                withFocus
            )
        // The last-name error keeps the latest-wins rule: two calls while detached leave one
        // entry.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupLastNameError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupLastNameErrorCommand constructor(
        val error: String,
        val withFocus: Boolean
    ) :
        ViewCommand<CreateAccountView>(
            "setupLastNameError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.setupLastNameError(error, withFocus)
        }
    }

    /**
     * Birth-date errors replay on attach like the other fields, including a repeated focus request
     * when withFocus was true.
     */
    override fun setupBirthDateError(error: String, withFocus: Boolean) {
        val command =
            SetupBirthDateErrorCommand(
                error,
                withFocus
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupBirthDateError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupBirthDateErrorCommand constructor(
        val error: String,
        val withFocus: Boolean
    ) :
        ViewCommand<CreateAccountView>(
            "setupBirthDateError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.setupBirthDateError(error, withFocus)
        }
    }

    /**
     * Last call wins on replay: after setupPhoneNumberError("x", true) and then ("", false), a
     * reattached view receives only ("", false).
     */
    override fun setupPhoneNumberError(error: String, withFocus: Boolean) {
        val command =
            SetupPhoneNumberErrorCommand(
                error,
                withFocus
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupPhoneNumberError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupPhoneNumberErrorCommand constructor(
        val error: String,
        val withFocus: Boolean
    ) :
        ViewCommand<CreateAccountView>(
            "setupPhoneNumberError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.setupPhoneNumberError(error, withFocus)
        }
    }

    override fun setupEmailError(error: String, withFocus: Boolean) {
        val command =
            SetupEmailErrorCommand(
                error,
                withFocus
            )
        // The email error is queued before delivery, so it survives a detached view and is shown
        // on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupEmailError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupEmailErrorCommand constructor(
        val error: String,
        val withFocus: Boolean
    ) :
        ViewCommand<CreateAccountView>(
            "setupEmailError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.setupEmailError(error, withFocus)
        }
    }

    /**
     * Password is the seventh field error, so together with the profile at most eight
     * AddToEndSingle entries sit in the queue.
     */
    override fun setupPasswordError(error: String, withFocus: Boolean) {
        val command =
            SetupPasswordErrorCommand(
                error,
                withFocus
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupPasswordError(error, withFocus)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupPasswordErrorCommand constructor(
        val error: String,
        val withFocus: Boolean
    ) :
        ViewCommand<CreateAccountView>(
            "setupPasswordError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.setupPasswordError(error, withFocus)
        }
    }

    /**
     * Registering progress is one-shot, unlike the field errors above.
     */
    override fun showRegisteringProgress() {
        val command =
            ShowRegisteringProgressCommand()
        viewCommands.beforeApply(command)

        // When no view is attached the early return skips afterApply, so the one-shot command
        // stays queued until the next view attaches, which receives it once.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRegisteringProgress()
        }

        // OneExecutionStateStrategy removes the command here, so views attached later will not
        // show registering progress again.
        viewCommands.afterApply(command)
    }

    inner class ShowRegisteringProgressCommand :
        ViewCommand<CreateAccountView>(
            "showRegisteringProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.showRegisteringProgress()
        }
    }

    /**
     * If a view is attached, every attached view navigates now and nothing stays queued. Otherwise
     * the next attached view navigates once.
     */
    override fun openVerificationScreen(response: SignUpResponse, phoneNumber: String,
                                        returnIntent: Intent?) {
        val command = OpenVerificationScreenCommand(response, phoneNumber,
            returnIntent)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openVerificationScreen(response, phoneNumber, returnIntent)
        }

        viewCommands.afterApply(command)
    }

    /**
     * returnIntent is nullable and stored as is, so a replay passes null through unchanged.
     */
    inner class OpenVerificationScreenCommand constructor(
        val response: SignUpResponse,
        val phoneNumber: String,
        val returnIntent: Intent?
    ) :
        ViewCommand<CreateAccountView>(
            "openVerificationScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.openVerificationScreen(response, phoneNumber, returnIntent)
        }
    }

    /**
     * The BaseView methods from here on all use OneExecutionStateStrategy and follow the same
     * queue-then-deliver order.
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

    /**
     * This overload and the two below share the tag "showProgress" but are separate classes; the
     * numeric suffix only tells the overloads apart.
     */
    inner class ShowProgressCommand :
        ViewCommand<CreateAccountView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.showProgress()
        }
    }

    override fun showProgress(message: String) {
        val command =
            ShowProgress1Command(
                message
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries a String message in place of the Int carried by ShowProgress2Command.
     */
    inner class ShowProgress1Command constructor(val message: String) :
        ViewCommand<CreateAccountView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * messageRes is forwarded unchanged; no value is checked here.
     */
    override fun showProgress(messageRes: Int) {
        val command =
            ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command constructor(val messageRes: Int) :
        ViewCommand<CreateAccountView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.showProgress(messageRes)
        }
    }

    /**
     * hideProgress is also one-shot, so a showProgress and a hideProgress queued while detached
     * are both replayed, in call order, when a view attaches.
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

    inner class HideProgressCommand :
        ViewCommand<CreateAccountView>(
            "hideProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.hideProgress()
        }
    }

    /**
     * A toast raised while no view is attached is shown once on the next attach rather than lost.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(
            message
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand constructor(val message: String) :
        ViewCommand<CreateAccountView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.toastShort(message)
        }
    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(
            messageRes
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ToastShort1Command differs from ToastShortCommand only in carrying an Int instead of a
     * String; both use the tag "toastShort".
     */
    inner class ToastShort1Command constructor(val messageRes: Int) :
        ViewCommand<CreateAccountView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.toastShort(messageRes)
        }
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(
            message
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same tag-sharing pattern as toastShort: this String form and ToastLong1Command both use
     * "toastLong".
     */
    inner class ToastLongCommand constructor(val message: String) :
        ViewCommand<CreateAccountView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(
            messageRes
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command constructor(val messageRes: Int) :
        ViewCommand<CreateAccountView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.toastLong(messageRes)
        }
    }

    /**
     * Each alert and navigation command from here to the end is one-shot, so once delivered it is
     * not replayed to a recreated view.
     */
    override fun showNoInternetConnectionError() {
        val command =
            ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<CreateAccountView>(
            "showNoInternetConnectionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    /**
     * Queued while detached, the alert waits for the next attach and is then dropped.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command =
            ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<CreateAccountView>(
            "showOrderAlreadyCreatedAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    /**
     * Delivered once to each attached view, or held for one delivery if none is attached.
     */
    override fun showOrderNotFoundAlert() {
        val command =
            ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<CreateAccountView>(
            "showOrderNotFoundAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * message is stored unchanged in the command and passed as is to each view.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(
            message
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand constructor(
        val message: String
    ) :
        ViewCommand<CreateAccountView>(
            "showOtherDeviceSignedInAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * If queued while detached, this navigation runs on the next attach and is then removed, so it
     * cannot fire twice through replay.
     */
    override fun openSplashScreenInNewFlow() {
        val command =
            OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<CreateAccountView>(
            "openSplashScreenInNewFlow",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * reviewId is forwarded as given; no range is checked here, so 0 or a negative id reaches the
     * view unchanged.
     */
    override fun openCreateReviewScreen(reviewId: Int) {
        val command =
            OpenCreateReviewScreenCommand(reviewId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateReviewScreen(reviewId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand constructor(val reviewId: Int) :
        ViewCommand<CreateAccountView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.openCreateReviewScreen(reviewId)
        }
    }

    /**
     * Two alert overloads share the tag "alert"; this one carries text, and Alert1Command carries
     * Int values.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(
            title,
            message
        )
        // title and message are forwarded as given.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertCommand constructor(val title: String, val message: String) :
        ViewCommand<CreateAccountView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Both Ints are stored together in one command, so a replay shows the same title and message
     * pair.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(
            titleRes, messageRes
        )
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
     * apply passes the stored pair to a single view during replay.
     */
    inner class Alert1Command constructor(val titleRes: Int, val messageRes: Int) :
        ViewCommand<CreateAccountView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: CreateAccountView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
