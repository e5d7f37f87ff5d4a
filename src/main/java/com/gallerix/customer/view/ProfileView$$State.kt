/*
 * Stands between the profile presenter and its ProfileView instances by turning each interface
 * call into a command object that is queued, delivered to every attached view and then kept or
 * removed according to its strategy. Every override follows one order: beforeApply records the
 * command, a state with no view returns early, the loop calls each view, and afterApply runs last.
 * The user summary and both counters use AddToEndSingleStrategy, so only the newest of each is
 * replayed to a view that attaches later. All other calls use OneExecutionStateStrategy and run
 * once, either now or on the next attach.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.db.ProfileRealm
import com.gallerix.customer.model.enums.ComplaintType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for ProfileView: each call is recorded as a command, delivered to the attached
 * views, and kept or dropped as its strategy says, so a view that attaches later gets what it
 * missed.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    /**
     * The command stores this ProfileRealm reference and replays it unchanged to any view that
     * attaches later, so a recreated screen shows the summary without the presenter sending it
     * again.
     */
    override fun setupUserInfo(profile: ProfileRealm) {
        val command = SetupUserInfoCommand(profile)
        // Recording happens before the view check so a call made while no view is attached is not
        // lost; under the keep-latest strategy the earlier SetupUserInfoCommand leaves the queue
        // and this one goes to its end.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays in the queue and the next view to attach
        // receives it from there rather than from this loop.
        if (hasNotView()) return

        // Every attached view gets the call, not only the most recently attached one.
        for (view in views) {
            view.setupUserInfo(profile)
        }

        // For a keep-latest command this step removes nothing, which is why the summary stays
        // available for replay after the view is rebuilt.
        viewCommands.afterApply(command)
    }

    /**
     * Worked case: calls with 3 and then 5 while detached leave only the command carrying 5 in the
     * queue, so the view that attaches shows 5 and never 3.
     */
    override fun setupUnreadSupportMsgCounter(count: Int) {
        val command = SetupUnreadSupportMsgCounterCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setupUnreadSupportMsgCounter(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This counter has its own command class, so replacing it does not drop the support counter's
     * command; a recreated view gets the latest value of both.
     */
    override fun setUnreadFavoriteMessagesCount(count: Int) {
        val command = SetUnreadFavoriteMessagesCountCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setUnreadFavoriteMessagesCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here on every command is one-shot: beforeApply adds it, and afterApply removes it once
     * delivered, so a rebuilt view does not show the alert a second time.
     */
    override fun showLogoutConfirmationAlert() {
        val command = ShowLogoutConfirmationAlertCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the one-shot command queued; it then runs
        // once on the next attach, so a call made while no view is attached still takes effect.
        if (hasNotView()) return

        for (view in views) {
            view.showLogoutConfirmationAlert()
        }

        // Removing the delivered command here is what keeps the alert from reappearing after the
        // screen is recreated; without this step it would replay on every attach.
        viewCommands.afterApply(command)
    }

    override fun showChangeLanguageDialog() {
        val command = ShowChangeLanguageDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showChangeLanguageDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With two views attached, both receive the call and each would start its own navigation, yet
     * the queue holds and then drops a single command.
     */
    override fun openProfileDetailsScreen() {
        val command = OpenProfileDetailsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openProfileDetailsScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun openAddressesScreen() {
        val command = OpenAddressesScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openAddressesScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun openNotificationsScreen() {
        val command = OpenNotificationsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openNotificationsScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun openTermsAndConditions() {
        val command = OpenTermsAndConditionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openTermsAndConditions()
        }

        viewCommands.afterApply(command)
    }

    override fun openInviteFriendsScreen() {
        val command = OpenInviteFriendsScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openInviteFriendsScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun openPaymentScreen() {
        val command = OpenPaymentScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPaymentScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The complaint type travels inside the command, so a delivery that waits for a view still
     * opens support with the value passed in this call.
     */
    override fun openSupportScreen(complaintType: ComplaintType) {
        val command = OpenSupportScreenCommand(complaintType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openSupportScreen(complaintType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setupUserInfo, this command is one-shot, so its reference to the profile leaves the
     * queue after delivery.
     */
    override fun openChat(profile: ProfileRealm) {
        val command = OpenChatCommand(profile)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openChat(profile)
        }

        viewCommands.afterApply(command)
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
     * Each showProgress overload has its own command class that stores only its own argument and
     * calls back the matching overload, so replay never mixes a message string with a resource id.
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
     * Worked case: if showProgress and then hideProgress are called while detached, both one-shot
     * commands stay queued and run in that order on attach, so the view ends with the progress
     * hidden.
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
     * Text and resource-id toasts are separate commands; a toast called while no view is attached
     * is shown once when a view arrives.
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
     * Like every one-shot call here, the error shows on the views attached now, or once on the
     * next view if none is attached.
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
     * The message is stored in the command and shown exactly as passed.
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
     * A call made while no view is attached waits for the next attach, so the splash flow starts
     * as soon as a view returns.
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
     * Two alert overloads, one with strings and one with Int resource ids, map to AlertCommand and
     * Alert1Command so each replays with its own argument types.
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
     * The string given to ViewCommand is the command's tag; whether the command survives delivery
     * is decided by the strategy class beside it.
     */
    inner class SetupUserInfoCommand(val profile: ProfileRealm) : ViewCommand<ProfileView>("setupUserInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setupUserInfo(profile)
        }
    }

    inner class SetupUnreadSupportMsgCounterCommand(val count: Int) : ViewCommand<ProfileView>("setupUnreadSupportMsgCounter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setupUnreadSupportMsgCounter(count)
        }
    }

    inner class SetUnreadFavoriteMessagesCountCommand(val count: Int) : ViewCommand<ProfileView>("setUnreadFavoriteMessagesCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.setUnreadFavoriteMessagesCount(count)
        }
    }

    /**
     * Empty parentheses give a constructor with no arguments; the command carries no data and only
     * repeats the call.
     */
    inner class ShowLogoutConfirmationAlertCommand() : ViewCommand<ProfileView>("showLogoutConfirmationAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showLogoutConfirmationAlert()
        }
    }

    inner class ShowChangeLanguageDialogCommand() : ViewCommand<ProfileView>("showChangeLanguageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showChangeLanguageDialog()
        }
    }

    inner class OpenProfileDetailsScreenCommand() : ViewCommand<ProfileView>("openProfileDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openProfileDetailsScreen()
        }
    }

    inner class OpenAddressesScreenCommand() : ViewCommand<ProfileView>("openAddressesScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openAddressesScreen()
        }
    }

    inner class OpenNotificationsScreenCommand() : ViewCommand<ProfileView>("openNotificationsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openNotificationsScreen()
        }
    }

    inner class OpenTermsAndConditionsCommand() : ViewCommand<ProfileView>("openTermsAndConditions", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openTermsAndConditions()
        }
    }

    inner class OpenInviteFriendsScreenCommand() : ViewCommand<ProfileView>("openInviteFriendsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openInviteFriendsScreen()
        }
    }

    inner class OpenPaymentScreenCommand() : ViewCommand<ProfileView>("openPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openPaymentScreen()
        }
    }

    /**
     * Holds the complaint type so the delayed call opens the same support topic.
     */
    inner class OpenSupportScreenCommand(val complaintType: ComplaintType) : ViewCommand<ProfileView>("openSupportScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openSupportScreen(complaintType)
        }
    }

    inner class OpenChatCommand(val profile: ProfileRealm) : ViewCommand<ProfileView>("openChat", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openChat(profile)
        }
    }

    inner class ShowProgressCommand() : ViewCommand<ProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showProgress()
        }
    }

    /**
     * All three progress commands share the tag showProgress; the one-shot strategy removes each
     * delivered command by itself, so the shared tag does not make one replace another.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<ProfileView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showProgress(textResId)
        }
    }

    inner class HideProgressCommand() : ViewCommand<ProfileView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val msg: String) : ViewCommand<ProfileView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.toastShort(msg)
        }
    }

    /**
     * Carries only the resource id; the view resolves it when the command is applied.
     */
    inner class ToastShort1Command(val resId: Int) : ViewCommand<ProfileView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<ProfileView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.toastLong(msg)
        }
    }

    inner class ToastLong1Command(val resId: Int) : ViewCommand<ProfileView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.toastLong(resId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<ProfileView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<ProfileView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<ProfileView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message is held until delivery and passed through as is.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<ProfileView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<ProfileView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The order id is fixed at the moment of the call, not read again on delivery.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ProfileView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) : ViewCommand<ProfileView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Title and message here are Int values passed straight to the Int overload of alert.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<ProfileView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProfileView) {
            mvpView.alert(title, message)
        }
    }
}
