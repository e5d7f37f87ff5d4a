/*
 * Buffers and forwards every EditProfileView call, so a presenter can issue view commands whether
 * or not a screen is attached. Each method wraps its arguments in a ViewCommand and hands it to
 * the viewCommands queue through beforeApply. If views are attached, it then calls the same method
 * on each and reports completion with afterApply. The queue's strategy decides what is kept for
 * later views: AddToEndSingle commands keep only the newest of their kind as restorable state, and
 * OneExecution commands are delivered once and dropped. Methods after close come from BaseView,
 * which EditProfileView extends.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.data.Profile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every override follows the same four steps, and the order matters. A command must be queued
 * before the no-view return, or a view attached later would never receive it.
 */
class `EditProfileView$$State` : MvpViewState<EditProfileView>(), EditProfileView {
    /**
     * Captures the argument so the queue can replay it on a view that attaches after the call.
     * apply simply repeats the original call on the view it is given.
     */
    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<EditProfileView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)

        // beforeApply lets the AddToEndSingle strategy drop any earlier progress-visibility
        // command and append this one, so the queue holds one current value.
        viewCommands.beforeApply(command)

        // With no view attached the command just stays queued. For example,
        // setProgressVisibility(true) then setProgressVisibility(false) while detached leaves only
        // the false command, which is what a view receives on attach.
        if (hasNotView()) return

        // views may hold more than one attached view. Each receives the call directly, not through
        // command.apply.
        for (view in views) {
            view.setProgressVisibility(isVisible)
        }

        // afterApply is reached only after delivery to live views. AddToEndSingle entries stay
        // queued after it, so a view attached later is still restored to this value.
        viewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<EditProfileView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupProfileInfoCommand internal constructor(val profile: Profile) : ViewCommand<EditProfileView>("setupProfileInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setupProfileInfo(profile)
        }
    }

    /**
     * Because only the newest command of this kind is kept, a form filled twice while detached is
     * restored once, with the later profile.
     */
    override fun setupProfileInfo(profile: Profile) {
        val command = SetupProfileInfoCommand(profile)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupProfileInfo(profile)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null error is queued like any other value. Clearing a field error therefore replaces the
     * earlier message as the state a new view is restored to.
     */
    inner class SetupFirstNameErrorCommand internal constructor(val error: String?) : ViewCommand<EditProfileView>("setupFirstNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setupFirstNameError(error)
        }
    }

    override fun setupFirstNameError(error: String?) {
        val command = SetupFirstNameErrorCommand(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupFirstNameError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupLastNameErrorCommand internal constructor(val error: String?) : ViewCommand<EditProfileView>("setupLastNameError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setupLastNameError(error)
        }
    }

    override fun setupLastNameError(error: String?) {
        val command = SetupLastNameErrorCommand(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupLastNameError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupEmailErrorCommand internal constructor(val error: String?) : ViewCommand<EditProfileView>("setupEmailError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setupEmailError(error)
        }
    }

    override fun setupEmailError(error: String?) {
        val command = SetupEmailErrorCommand(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupEmailError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupBirthDateErrorCommand internal constructor(val error: String?) : ViewCommand<EditProfileView>("setupBirthDateError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.setupBirthDateError(error)
        }
    }

    /**
     * Each field-error setter has its own command class. Clearing one field's error leaves the
     * other fields' queued messages in place.
     */
    override fun setupBirthDateError(error: String?) {
        val command = SetupBirthDateErrorCommand(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupBirthDateError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution command: if no view is attached it waits in the queue, is delivered to the
     * first view that attaches, and is then removed.
     */
    inner class ShowPhotoSelectionCommand internal constructor() : ViewCommand<EditProfileView>("showPhotoSelection", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showPhotoSelection()
        }
    }

    override fun showPhotoSelection() {
        val command = ShowPhotoSelectionCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPhotoSelection()
        }

        // afterApply removes the delivered one-execution command, so a screen recreated later does
        // not reopen photo selection.
        viewCommands.afterApply(command)
    }

    inner class OpenImagePickerCommand internal constructor() : ViewCommand<EditProfileView>("openImagePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.openImagePicker()
        }
    }

    override fun openImagePicker() {
        val command = OpenImagePickerCommand()

        // One-execution commands are not merged. Calling openImagePicker twice while detached
        // queues two commands, and the attaching view opens the picker twice.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openImagePicker()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseCommand internal constructor() : ViewCommand<EditProfileView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.close()
        }
    }

    override fun close() {
        val command = CloseCommand()

        viewCommands.beforeApply(command)

        // If close is called while detached, the command waits for a view. That view replays the
        // commands queued before close, in order, and is then closed.
        if (hasNotView()) return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads share the tag "showProgress" but are separate classes. The
     * number suffix only tells the overloads apart.
     */
    inner class ShowProgressCommand internal constructor() : ViewCommand<EditProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showProgress()
        }
    }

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
     * This variant keeps a message string. ShowProgress2Command keeps a resource id, and each
     * replays through its matching overload.
     */
    inner class ShowProgress1Command internal constructor(val message: String) : ViewCommand<EditProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command internal constructor(val messageRes: Int) : ViewCommand<EditProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showProgress(messageRes)
        }
    }

    /**
     * messageRes is forwarded unchanged as an Int, and turning it into text is left to the view.
     */
    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand internal constructor() : ViewCommand<EditProfileView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.hideProgress()
        }
    }

    /**
     * hideProgress is also one-execution. A showProgress and hideProgress pair issued while
     * detached is replayed in order on attach and ends with progress hidden.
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

    inner class ToastShortCommand internal constructor(val message: String) : ViewCommand<EditProfileView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * Toasts queued while detached appear on the next attached view, one per queued call, in the
     * order they were made.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command internal constructor(val messageRes: Int) : ViewCommand<EditProfileView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.toastShort(messageRes)
        }
    }

    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastShort(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand internal constructor(val message: String) : ViewCommand<EditProfileView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.toastLong(message)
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

    inner class ToastLong1Command internal constructor(val messageRes: Int) : ViewCommand<EditProfileView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.toastLong(messageRes)
        }
    }

    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toastLong(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The alert and navigation commands from here to the end all use one-execution, so none is
     * shown again after a screen is recreated.
     */
    inner class ShowNoInternetConnectionErrorCommand internal constructor() : ViewCommand<EditProfileView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand internal constructor() : ViewCommand<EditProfileView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showOrderAlreadyCreatedAlert()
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

    inner class ShowOrderNotFoundAlertCommand internal constructor() : ViewCommand<EditProfileView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showOrderNotFoundAlert()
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

    inner class ShowOtherDeviceSignedInAlertCommand internal constructor(val deviceInfo: String) : ViewCommand<EditProfileView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.showOtherDeviceSignedInAlert(deviceInfo)
        }
    }

    /**
     * deviceInfo is stored as given and handed to each view unchanged, both on direct delivery and
     * on replay.
     */
    override fun showOtherDeviceSignedInAlert(deviceInfo: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(deviceInfo)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOtherDeviceSignedInAlert(deviceInfo)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand internal constructor() : ViewCommand<EditProfileView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Queued while detached, this navigation runs on the first attaching view, after any commands
     * queued before it.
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
     * The id is stored in the command, so a view attaching later still opens the review screen for
     * the same id.
     */
    inner class OpenCreateReviewScreenCommand internal constructor(val id: Int) : ViewCommand<EditProfileView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCreateReviewScreen(id)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertCommand internal constructor(val title: String, val message: String) : ViewCommand<EditProfileView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Both alert overloads use the tag "alert" but separate classes. A text alert and a resource
     * alert queued while detached are both shown, in call order.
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

    inner class Alert1Command internal constructor(val titleRes: Int, val messageRes: Int) : ViewCommand<EditProfileView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: EditProfileView) {
            mvpView.alert(titleRes, messageRes)
        }
    }

    /**
     * titleRes and messageRes keep their positions through Alert1Command, so replay passes them to
     * the view in the same order as the original call.
     */
    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.alert(titleRes, messageRes)
        }

        viewCommands.afterApply(command)
    }
}
