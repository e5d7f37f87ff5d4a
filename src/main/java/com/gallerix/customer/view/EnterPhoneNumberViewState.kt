/*
 * Routes every call a presenter makes on the phone-entry screen through Moxy's view state, so
 * calls made while no view is attached are not lost. Each method wraps its arguments in a matching
 * inner command, passes it to viewCommands.beforeApply, forwards the call to every attached view,
 * then calls afterApply. Every command uses the one-execution strategy: it is queued before
 * delivery and removed once delivered. If no view is attached, it stays queued and is replayed
 * through apply when a view attaches. Besides the two verification calls, the class also
 * implements the progress, toast, alert and navigation calls inherited from BaseView.
 */
package com.gallerix.customer.view

import android.content.Intent
import com.gallerix.customer.model.dto.auth.SignUpResponse
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself so it can be called like a view; the inherited views set
 * holds the attached views and viewCommands holds the queued commands.
 */
class `EnterPhoneNumberView$$State` : MvpViewState<EnterPhoneNumberView>(), EnterPhoneNumberView {

    override fun openVerificationScreen(
        signUpResponse: SignUpResponse,
        phoneNumber: String,
        returnIntent: Intent?,
        exists: Boolean
    ) {
        // The command is built before the view check so the call is recorded even when nothing can
        // receive it yet.
        val command = OpenVerificationScreenCommand(signUpResponse, phoneNumber, returnIntent, exists)
        // With the one-execution strategy this adds the command to the queue; it leaves the queue
        // only through afterApply.
        viewCommands.beforeApply(command)
        // No attached view: return with the command still queued, so the next view to attach
        // receives it once, with the same arguments.
        if (hasNotView()) {
            return
        }
        // Calls each attached view directly rather than through command.apply; with two attached
        // views both get the call before afterApply runs once.
        views.forEach { view ->
            view.openVerificationScreen(signUpResponse, phoneNumber, returnIntent, exists)
        }
        // Reached only after delivery, and removes the command so a view that attaches later does
        // not open the verification screen again.
        viewCommands.afterApply(command)
    }

    /**
     * Captures the arguments so a queued call can be replayed unchanged; returnIntent may be null
     * and exists is forwarded as given. Being inner, each command keeps a reference to this state
     * object.
     */
    inner class OpenVerificationScreenCommand(
        val signUpResponse: SignUpResponse,
        val phoneNumber: String,
        val returnIntent: Intent?,
        val exists: Boolean
    ) : ViewCommand<EnterPhoneNumberView>("openVerificationScreen", OneExecutionStateStrategy::class.java) {
        /**
         * Used when Moxy replays the queued command to a newly attached view.
         */
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.openVerificationScreen(signUpResponse, phoneNumber, returnIntent, exists)
        }
    }

    /**
     * Same queue-then-deliver order as openVerificationScreen, but there is nothing to capture, so
     * the command carries no fields.
     */
    override fun openVerificationScreenNew() {
        val command = OpenVerificationScreenNewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openVerificationScreenNew()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenVerificationScreenNewCommand :
        ViewCommand<EnterPhoneNumberView>(
            "openVerificationScreenNew",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.openVerificationScreenNew()
        }
    }

    /**
     * Inherited from BaseView; a progress call queued while detached is delivered once when a view
     * attaches, and is not delivered again to a view that attaches after that.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<EnterPhoneNumberView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.showProgress()
        }
    }

    /**
     * Overload taking text; its command class gets a numeric suffix because the no-argument
     * variant already uses ShowProgressCommand.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the command name showProgress with the other two progress overloads; only the class
     * and its fields tell them apart in the queue.
     */
    inner class ShowProgress1Command(val message: String) :
        ViewCommand<EnterPhoneNumberView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * Overload taking an Int messageId instead of text; the id is stored and forwarded unchanged.
     */
    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showProgress(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageId: Int) :
        ViewCommand<EnterPhoneNumberView>(
            "showProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * hideProgress is queued like any other command, so if showProgress then hideProgress arrive
     * while detached, an attaching view receives both, in that order.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<EnterPhoneNumberView>(
            "hideProgress",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Toast text is queued too, so a message raised while detached reaches the view once after it
     * attaches instead of being dropped.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(val message: String) :
        ViewCommand<EnterPhoneNumberView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * Int overload of toastShort; the 1 suffix only separates its command class from
     * ToastShortCommand.
     */
    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.toastShort(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val messageId: Int) :
        ViewCommand<EnterPhoneNumberView>(
            "toastShort",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.toastShort(messageId)
        }
    }

    /**
     * Same delivery path as toastShort(message); the two differ only in which view method each
     * command calls back.
     */
    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.toastLong(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val message: String) :
        ViewCommand<EnterPhoneNumberView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.toastLong(message)
        }
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.toastLong(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val messageId: Int) :
        ViewCommand<EnterPhoneNumberView>(
            "toastLong",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.toastLong(messageId)
        }
    }

    /**
     * Takes no arguments, yet two such calls made while detached queue two separate commands, and
     * the attaching view gets the call twice.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<EnterPhoneNumberView>(
            "showNoInternetConnectionError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    /**
     * Alert calls follow the same path, and each call made while detached is replayed to the next
     * view.
     */
    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<EnterPhoneNumberView>(
            "showOrderAlreadyCreatedAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<EnterPhoneNumberView>(
            "showOrderNotFoundAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message string is captured in the command, so a replay shows the text from the original
     * call.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<EnterPhoneNumberView>(
            "showOtherDeviceSignedInAlert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Navigation calls are also one-execution: once delivered, they are not replayed to a view
     * that attaches later.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<EnterPhoneNumberView>(
            "openSplashScreenInNewFlow",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * orderId is stored as given; no range check is made here, so any Int, including zero or
     * negative, reaches the view.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<EnterPhoneNumberView>(
            "openCreateReviewScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Two String and two Int parameters select between the alert overloads, which share the
     * command name alert; Alert1Command holds the Int pair.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<EnterPhoneNumberView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.alert(titleId, messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps titleId and messageId together so a replay passes both in their original order.
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int) :
        ViewCommand<EnterPhoneNumberView>(
            "alert",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterPhoneNumberView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
