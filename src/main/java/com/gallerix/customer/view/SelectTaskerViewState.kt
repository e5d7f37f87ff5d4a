/*
 * Stands between a presenter and its SelectTaskerView screens. Each call, whether declared by
 * SelectTaskerView or inherited from BaseView, is wrapped in a command object and recorded in
 * viewCommands. It is then sent to every attached view and reported back to viewCommands. The
 * strategy in each command decides how long it stays recorded: AddToEndSingleStrategy keeps only
 * the newest command of each class, and OneExecutionStateStrategy keeps a command only until it
 * has been applied once. When a view attaches, MvpViewState replays the recorded commands through
 * each command's apply, which calls the same method on that view.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.SelectTaskerAdapter
import com.gallerix.customer.adapter.SelectTaskerDatesAdapter
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.db.ProfileRealm
import java.util.Calendar
import java.util.Date
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each SelectTaskerView call as a command and passes it to the attached views; a view
 * that attaches later gets the commands its strategy kept.
 */
class `SelectTaskerView$$State` : MvpViewState<SelectTaskerView>(), SelectTaskerView {
    /**
     * Each override below follows these same three steps, and only the command class and its
     * arguments change. A new view method therefore needs both an override here and a matching
     * command class for replay.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        // The command is recorded before the view check, so the call is kept even when nothing is
        // attached. For this AddToEndSingle command, a queued SetProgressVisibilityCommand is
        // removed and this one is added at the end.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached. Returning here also skips afterApply, so a
        // one-shot command stays queued and is applied once to the next view that attaches.
        if (hasNotView()) return

        // Attached views get the call directly here, not through command.apply, so the command
        // object only serves replay and the strategy's bookkeeping.
        views.forEach { view ->
            view.setProgressVisibility(isVisible)
        }

        // Under AddToEndSingleStrategy the command stays queued after this step. Under
        // OneExecutionStateStrategy this step removes it, which is why one-shot calls are not
        // replayed after they have reached a view.
        viewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setupAdapter(adapter: SelectTaskerAdapter) {
        val command = SetupAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    override fun setupDatesAdapter(adapter: SelectTaskerDatesAdapter) {
        val command = SetupDatesAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupDatesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null date is recorded and replaces an older date in the queue, so a view that attaches
     * afterwards is also given null.
     */
    override fun setupSelectedDate(date: Date?) {
        val command = SetupSelectedDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupSelectedDate(date)
        }

        viewCommands.afterApply(command)
    }

    override fun setContinueButtonVisibility(isVisible: Boolean) {
        val command = SetContinueButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setContinueButtonVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowEmptyViewCommand and HideEmptyViewCommand are separate classes, so neither removes the
     * other from the queue, and replay applies them in the order of their latest calls. Example:
     * show, hide, show first gives [show], then [show, hide], then [hide, show], so a new view
     * ends with the empty view shown.
     */
    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showEmptyView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideEmptyView() {
        val command = HideEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideEmptyView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the empty-view pair, one command class carries the flag here, so only the last value
     * is kept.
     */
    override fun showEmptyFavoriteTaskersMessage(show: Boolean) {
        val command = ShowEmptyFavoriteTaskersMessageCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showEmptyFavoriteTaskersMessage(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the call waits in the queue and reaches the next view once. A later
     * attach does not repeat it.
     */
    override fun onTaskerInfoClick(position: Int, tasker: TaskerFull) {
        val command = OnTaskerInfoClickCommand(position, tasker)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.onTaskerInfoClick(position, tasker)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores this Calendar object itself, not a copy. A change made to it before a
     * waiting command is replayed is what the view receives.
     */
    override fun openDatePicker(calendar: Calendar, maxDays: Int) {
        val command = OpenDatePickerCommand(calendar, maxDays)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openDatePicker(calendar, maxDays)
        }

        viewCommands.afterApply(command)
    }

    /**
     * openTaskerDetailsScreen and openSelectTaskerDetailsScreen take the same arguments but use
     * separate command classes, and each is queued and removed on its own.
     */
    override fun openTaskerDetailsScreen(orderId: Int, taskerId: Int, date: Date?, price: Float, chatId: String?) {
        val command = OpenTaskerDetailsScreenCommand(orderId, taskerId, date, price, chatId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openTaskerDetailsScreen(orderId, taskerId, date, price, chatId)
        }

        viewCommands.afterApply(command)
    }

    override fun openSelectTaskerDetailsScreen(orderId: Int, taskerId: Int, date: Date?, price: Float, chatId: String?) {
        val command = OpenSelectTaskerDetailsScreenCommand(orderId, taskerId, date, price, chatId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSelectTaskerDetailsScreen(orderId, taskerId, date, price, chatId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This call takes no price or chatId, and its nullable date is passed on as given.
     */
    override fun openOrderTotalScreen(orderId: Int, taskerId: Int, date: Date?) {
        val command = OpenOrderTotalScreenCommand(orderId, taskerId, date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openOrderTotalScreen(orderId, taskerId, date)
        }

        viewCommands.afterApply(command)
    }

    /**
     * profile may be null. additionalData is kept as the same Map object and passed to the view
     * without change.
     */
    override fun openSupportChat(profile: ProfileRealm?, additionalData: Map<String, String>) {
        val command = OpenSupportChatCommand(profile, additionalData)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSupportChat(profile, additionalData)
        }

        viewCommands.afterApply(command)
    }

    override fun openChat(tasker: TaskerFull) {
        val command = OpenChatCommand(tasker)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openChat(tasker)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The call is one-shot, so a view recreated after the dialog call reached it does not get the
     * dialog again.
     */
    override fun showRequestSentDialog() {
        val command = ShowRequestSentDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showRequestSentDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here on the overrides come from BaseView, and every one of them uses
     * OneExecutionStateStrategy in this class. None of the progress, toast, alert or navigation
     * calls is replayed once it has reached a view.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each showProgress overload builds its own command class, so replay calls the same overload
     * with the same argument.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showProgress(textResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress commands are one-shot, so a view that attaches after showProgress and hideProgress
     * were both delivered gets neither. If both were called with no view attached, both stay
     * queued and are replayed in call order, and the view ends with progress hidden.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * toastShort has a String overload and an Int overload. The Int one goes through
     * ToastShort1Command, so the overload picked at the call is the one replayed.
     */
    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastShort(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastShort(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastLong(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastLong(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message stays in the command until some view has received it once.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Every command class here is inner, so besides its arguments it holds a reference to this
     * view state. The strategy class passed to ViewCommand decides whether the command stays
     * queued, and the string is its tag.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectTaskerView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * This is called on replay for a view that attaches later. It must call the same view
         * method with the stored arguments, in the same order as the override above, or replay
         * would differ from live delivery.
         */
        override fun apply(view: SelectTaskerView) {
            view.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectTaskerView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.setErrorVisibility(isVisible)
        }
    }

    inner class SetupAdapterCommand(val adapter: SelectTaskerAdapter) :
        ViewCommand<SelectTaskerView>("setupAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.setupAdapter(adapter)
        }
    }

    inner class SetupDatesAdapterCommand(val adapter: SelectTaskerDatesAdapter) :
        ViewCommand<SelectTaskerView>("setupDatesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.setupDatesAdapter(adapter)
        }
    }

    inner class SetupSelectedDateCommand(val date: Date?) :
        ViewCommand<SelectTaskerView>("setupSelectedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.setupSelectedDate(date)
        }
    }

    inner class SetContinueButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectTaskerView>("setContinueButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.setContinueButtonVisibility(isVisible)
        }
    }

    /**
     * The command has no arguments, so all its instances are alike. AddToEndSingleStrategy still
     * removes the older queued instance because it has the same class.
     */
    inner class ShowEmptyViewCommand :
        ViewCommand<SelectTaskerView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showEmptyView()
        }
    }

    inner class HideEmptyViewCommand :
        ViewCommand<SelectTaskerView>("hideEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.hideEmptyView()
        }
    }

    inner class ShowEmptyFavoriteTaskersMessageCommand(val show: Boolean) :
        ViewCommand<SelectTaskerView>("showEmptyFavoriteTaskersMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showEmptyFavoriteTaskersMessage(show)
        }
    }

    /**
     * position and tasker are stored together, so a delayed delivery uses the pair from the
     * original call.
     */
    inner class OnTaskerInfoClickCommand(val position: Int, val tasker: TaskerFull) :
        ViewCommand<SelectTaskerView>("onTaskerInfoClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.onTaskerInfoClick(position, tasker)
        }
    }

    inner class OpenDatePickerCommand(val calendar: Calendar, val maxDays: Int) :
        ViewCommand<SelectTaskerView>("openDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.openDatePicker(calendar, maxDays)
        }
    }

    /**
     * The five fields mirror the method's parameters in order, and apply passes them back in that
     * order. Adding a parameter to the view method means adding a field here and updating both the
     * override and apply.
     */
    inner class OpenTaskerDetailsScreenCommand(val orderId: Int, val taskerId: Int, val date: Date?, val price: Float, val chatId: String?) :
        ViewCommand<SelectTaskerView>("openTaskerDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.openTaskerDetailsScreen(orderId, taskerId, date, price, chatId)
        }
    }

    inner class OpenSelectTaskerDetailsScreenCommand(val orderId: Int, val taskerId: Int, val date: Date?, val price: Float, val chatId: String?) :
        ViewCommand<SelectTaskerView>("openSelectTaskerDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.openSelectTaskerDetailsScreen(orderId, taskerId, date, price, chatId)
        }
    }

    inner class OpenOrderTotalScreenCommand(val orderId: Int, val taskerId: Int, val date: Date?) :
        ViewCommand<SelectTaskerView>("openOrderTotalScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.openOrderTotalScreen(orderId, taskerId, date)
        }
    }

    inner class OpenSupportChatCommand(val profile: ProfileRealm?, val additionalData: Map<String, String>) :
        ViewCommand<SelectTaskerView>("openSupportChat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.openSupportChat(profile, additionalData)
        }
    }

    inner class OpenChatCommand(val tasker: TaskerFull) :
        ViewCommand<SelectTaskerView>("openChat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.openChat(tasker)
        }
    }

    inner class ShowRequestSentDialogCommand :
        ViewCommand<SelectTaskerView>("showRequestSentDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showRequestSentDialog()
        }
    }

    /**
     * ShowProgressCommand, ShowProgress1Command and ShowProgress2Command share the tag
     * showProgress but are separate classes, each standing for one overload.
     */
    inner class ShowProgressCommand :
        ViewCommand<SelectTaskerView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) :
        ViewCommand<SelectTaskerView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val textResId: Int) :
        ViewCommand<SelectTaskerView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showProgress(textResId)
        }
    }

    inner class HideProgressCommand :
        ViewCommand<SelectTaskerView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.hideProgress()
        }
    }

    inner class ToastShortCommand(val msg: String) :
        ViewCommand<SelectTaskerView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.toastShort(msg)
        }
    }

    inner class ToastShort1Command(val resId: Int) :
        ViewCommand<SelectTaskerView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) :
        ViewCommand<SelectTaskerView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.toastLong(msg)
        }
    }

    inner class ToastLong1Command(val resId: Int) :
        ViewCommand<SelectTaskerView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.toastLong(resId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<SelectTaskerView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<SelectTaskerView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<SelectTaskerView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showOrderNotFoundAlert()
        }
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<SelectTaskerView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<SelectTaskerView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * orderId is the only argument kept. Like every BaseView command in this class, the command is
     * removed from the queue once applied.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<SelectTaskerView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<SelectTaskerView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.alert(title, message)
        }
    }

    /**
     * title and message are Int values and go to the Int overload of alert. The String pair goes
     * through AlertCommand above, so each overload replays with its own types.
     */
    inner class Alert1Command(val title: Int, val message: Int) :
        ViewCommand<SelectTaskerView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectTaskerView) {
            view.alert(title, message)
        }
    }
}
