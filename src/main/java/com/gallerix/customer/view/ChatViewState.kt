/*
 * Sends every ChatView call to all attached views and records it as a Moxy ViewCommand, so that a
 * view attaching later can be brought up to date. Each public method builds its command and passes
 * it to viewCommands.beforeApply. If no view is attached it returns there; otherwise it calls the
 * same method on every attached view and then passes the command to afterApply. Commands using
 * AddToEndSingleStrategy describe screen state: a new call removes the queued command of the same
 * class and appends itself, so only the latest value is replayed. Commands using
 * OneExecutionStateStrategy are one-shot events that leave the queue once delivered.
 */
package com.gallerix.customer.view

import com.gallerix.customer.chat.ChatsAdapter
import com.gallerix.customer.model.db.TaskerRealm
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Proxy for every attached ChatView. Each call becomes a command that is sent to the attached
 * views and kept for views that attach later until its strategy drops it.
 */
class `ChatView$$State` : MvpViewState<ChatView>(), ChatView {

    /**
     * Holds the adapter for replay. Under AddToEndSingleStrategy at most one SetAdapterCommand
     * sits in the queue. For example, setAdapter(a) followed by setAdapter(b) leaves only the
     * command for b, so a view that attaches later receives b alone.
     */
    inner class SetAdapterCommand(val adapter: ChatsAdapter) : ViewCommand<ChatView>("setAdapter", AddToEndSingleStrategy::class.java) {
        /**
         * Runs only when queued commands are replayed onto a newly attached view. It makes the
         * same call that the live path below makes directly inside its loop.
         */
        override fun apply(mvpView: ChatView) {
            mvpView.setAdapter(adapter)
        }
    }

    /**
     * beforeApply must run before the hasNotView check, because that call is what records the
     * adapter when nothing is attached. The early return then skips afterApply, which changes
     * nothing for this strategy.
     */
    override fun setAdapter(adapter: ChatsAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        // Each attached view gets the call directly rather than through command.apply, so every
        // live view receives the same adapter instance.
        for (mvpView in this.views) {
            mvpView.setAdapter(adapter)
        }
        // Runs only after every attached view has been called. For AddToEndSingleStrategy it
        // leaves the recorded adapter in the queue for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * Only the last flag survives: enableBtnSend(false) followed by enableBtnSend(true) leaves one
     * command holding true for any view that attaches later.
     */
    inner class EnableBtnSendCommand(val enable: Boolean) : ViewCommand<ChatView>("enableBtnSend", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.enableBtnSend(enable)
        }
    }

    override fun enableBtnSend(enable: Boolean) {
        val command = EnableBtnSendCommand(enable)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.enableBtnSend(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the state commands around it, this text is one-shot. It is delivered once to the
     * attached views and then removed by afterApply, so a view that is recreated afterwards does
     * not receive it again.
     */
    inner class SetCurrentTextCommand(val text: String) : ViewCommand<ChatView>("setCurrentText", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.setCurrentText(text)
        }
    }

    /**
     * With no view attached, the early return skips afterApply, so the command stays queued until
     * a view attaches. Two calls made while detached queue two commands, and both are applied in
     * call order.
     */
    override fun setCurrentText(text: String) {
        val command = SetCurrentTextCommand(text)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.setCurrentText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays only the most recent visibility flag, passed through unchanged.
     */
    inner class ChangeVisibilityPlaceHolderCommand(val visible: Boolean) : ViewCommand<ChatView>("changeVisibilityPlaceHolder", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.changeVisibilityPlaceHolder(visible)
        }
    }

    override fun changeVisibilityPlaceHolder(visible: Boolean) {
        val command = ChangeVisibilityPlaceHolderCommand(visible)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.changeVisibilityPlaceHolder(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores both arguments, so a deferred scroll reaches a later view with the size and
     * isLastSelf values from the moment of the call.
     */
    inner class ScrollListToBottomCommand(val size: Int, val isLastSelf: Boolean) : ViewCommand<ChatView>("scrollListToBottom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.scrollListToBottom(size, isLastSelf)
        }
    }

    /**
     * Scrolls requested while detached each stay queued and run in order. For example, sizes 10
     * and then 12 replay as two scrolls, the last one with 12.
     */
    override fun scrollListToBottom(size: Int, isLastSelf: Boolean) {
        val command = ScrollListToBottomCommand(size, isLastSelf)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.scrollListToBottom(size, isLastSelf)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the tasker object that was passed in; a replay hands the view that same reference.
     */
    inner class SetTaskerCommand(val tasker: TaskerRealm) : ViewCommand<ChatView>("setTasker", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.setTasker(tasker)
        }
    }

    /**
     * Only the latest tasker stays queued. Its position relative to setupToolbar and
     * setOpponentInfoFromExtras decides which of them a re-attached view applies last.
     */
    override fun setTasker(tasker: TaskerRealm) {
        val command = SetTaskerCommand(tasker)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.setTasker(tasker)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. Because AddToEndSingleStrategy matches commands by class, repeated calls
     * still leave one entry, moved to the end of the queue.
     */
    inner class SetOpponentInfoFromExtrasCommand() : ViewCommand<ChatView>("setOpponentInfoFromExtras", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.setOpponentInfoFromExtras()
        }
    }

    override fun setOpponentInfoFromExtras() {
        val command = SetOpponentInfoFromExtrasCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.setOpponentInfoFromExtras()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest toolbar name is kept. Replay runs in queue order, so whichever of the
     * toolbar, tasker and opponent-info commands was called most recently is applied last.
     */
    inner class SetupToolbarCommand(val name: String) : ViewCommand<ChatView>("setupToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.setupToolbar(name)
        }
    }

    override fun setupToolbar(name: String) {
        val command = SetupToolbarCommand(name)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.setupToolbar(name)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowContentViewCommand and ShowErrorLoadViewCommand are different classes, so neither
     * removes the other. The calls showErrorLoadView(), showContentView(), showErrorLoadView()
     * leave the queue as content then error, and a re-attached view ends on the error view.
     */
    inner class ShowContentViewCommand() : ViewCommand<ChatView>("showContentView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showContentView()
        }
    }

    override fun showContentView() {
        val command = ShowContentViewCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showContentView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The later of this and the content-view call wins on replay by its position in the queue, not
     * by removing the other.
     */
    inner class ShowErrorLoadViewCommand() : ViewCommand<ChatView>("showErrorLoadView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showErrorLoadView()
        }
    }

    override fun showErrorLoadView() {
        val command = ShowErrorLoadViewCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showErrorLoadView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a date message that has already been delivered is not replayed to a view attaching
     * afterwards.
     */
    inner class ShowDateMsgCommand(val date: String) : ViewCommand<ChatView>("showDateMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showDateMsg(date)
        }
    }

    override fun showDateMsg(date: String) {
        val command = ShowDateMsgCommand(date)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showDateMsg(date)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Not linked to ShowDateMsgCommand in the queue. If both are called while detached, both
     * replay in call order, so the later call decides what the new view shows.
     */
    inner class HideDateMsgCommand() : ViewCommand<ChatView>("hideDateMsg", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.hideDateMsg()
        }
    }

    override fun hideDateMsg() {
        val command = HideDateMsgCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.hideDateMsg()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Being one-shot, the picker is not reopened when a view re-attaches after it was already
     * delivered.
     */
    inner class ShowImagePickerCommand() : ViewCommand<ChatView>("showImagePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showImagePicker()
        }
    }

    override fun showImagePicker() {
        val command = ShowImagePickerCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showImagePicker()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLargeImageAlertCommand() : ViewCommand<ChatView>("showLargeImageAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showLargeImageAlert()
        }
    }

    override fun showLargeImageAlert() {
        val command = ShowLargeImageAlertCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showLargeImageAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The url is captured in the command, so a deferred call opens the image that was requested at
     * call time.
     */
    inner class ShowFullscreenImageCommand(val url: String) : ViewCommand<ChatView>("showFullscreenImage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showFullscreenImage(url)
        }
    }

    override fun showFullscreenImage(url: String) {
        val command = ShowFullscreenImageCommand(url)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showFullscreenImage(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once and then dropped; a view that attaches later sees the dialog only if it was
     * requested while no view was attached.
     */
    inner class ShowOrderChatClosedDialogCommand() : ViewCommand<ChatView>("showOrderChatClosedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showOrderChatClosedDialog()
        }
    }

    override fun showOrderChatClosedDialog() {
        val command = ShowOrderChatClosedDialogCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showOrderChatClosedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot, so recreating the view does not open the order details screen again.
     * An orderId queued while detached is opened once on attach.
     */
    inner class OpenOrderDetailsScreenCommand(val orderId: Int) : ViewCommand<ChatView>("openOrderDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.openOrderDetailsScreen(orderId)
        }
    }

    override fun openOrderDetailsScreen(orderId: Int) {
        val command = OpenOrderDetailsScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.openOrderDetailsScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three showProgress overloads each have their own command class (no suffix, 1 and 2), so
     * they are queued and removed independently even though they share the showProgress tag.
     */
    inner class ShowProgressCommand() : ViewCommand<ChatView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<ChatView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showProgress(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * textResId is passed through as an Int; resolving it is left to the view.
     */
    inner class ShowProgress2Command(val textResId: Int) : ViewCommand<ChatView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showProgress(textResId)
        }
    }

    override fun showProgress(textResId: Int) {
        val command = ShowProgress2Command(textResId)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showProgress(textResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Does not remove a pending showProgress command. If both were queued while detached, a new
     * view runs them in call order, so showProgress() followed by hideProgress() ends with
     * progress hidden.
     */
    inner class HideProgressCommand() : ViewCommand<ChatView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.hideProgress()
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.hideProgress()
        }
        viewCommands.afterApply(command)
    }

    /**
     * toastShort and toastLong each come as a String and an Int overload with separate command
     * classes. Every toast queued while detached is shown on attach, one per call.
     */
    inner class ToastShortCommand(val msg: String) : ViewCommand<ChatView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.toastShort(msg)
        }
    }

    override fun toastShort(msg: String) {
        val command = ToastShortCommand(msg)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.toastShort(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * resId is forwarded as an Int for the view to resolve.
     */
    inner class ToastShort1Command(val resId: Int) : ViewCommand<ChatView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.toastShort(resId)
        }
    }

    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.toastShort(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val msg: String) : ViewCommand<ChatView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.toastLong(msg)
        }
    }

    override fun toastLong(msg: String) {
        val command = ToastLongCommand(msg)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.toastLong(msg)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as ToastLongCommand, but with an Int argument.
     */
    inner class ToastLong1Command(val resId: Int) : ViewCommand<ChatView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.toastLong(resId)
        }
    }

    override fun toastLong(resId: Int) {
        val command = ToastLong1Command(resId)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.toastLong(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments. Each call made while detached adds its own entry, so three calls show
     * the error three times once a view attaches.
     */
    inner class ShowNoInternetConnectionErrorCommand() : ViewCommand<ChatView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showNoInternetConnectionError()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand() : ViewCommand<ChatView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand() : ViewCommand<ChatView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showOrderNotFoundAlert()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message is captured at call time and shown once.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<ChatView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot navigation: after delivery it leaves the queue, so a re-attached view is not sent
     * to the splash screen again.
     */
    inner class OpenSplashScreenInNewFlowCommand() : ViewCommand<ChatView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.openSplashScreenInNewFlow()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the orderId for a single delivery; it is not replayed after afterApply has removed
     * it.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<ChatView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.openCreateReviewScreen(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are sent to the view exactly as given.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<ChatView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.alert(title, message)
        }
    }

    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.alert(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are Int here, matching the alert(Int, Int) overload. This class is separate
     * from AlertCommand, so the two overloads queue independently.
     */
    inner class Alert1Command(val title: Int, val message: Int) : ViewCommand<ChatView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChatView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Follows the same record, deliver and finish order as every method above; a call made with no
     * view attached waits in the queue.
     */
    override fun alert(title: Int, message: Int) {
        val command = Alert1Command(title, message)
        viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        for (mvpView in this.views) {
            mvpView.alert(title, message)
        }
        viewCommands.afterApply(command)
    }
}
