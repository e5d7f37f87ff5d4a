/*
 * Records and forwards every DonationView call, including those inherited from BaseView, so a
 * presenter can call the view whether or not one is attached. Each override wraps its arguments in
 * a command and lets the command's strategy update the queue through beforeApply. It then calls
 * each attached view directly and lets the strategy clean up through afterApply. When no view is
 * attached, the method returns early and the command waits in the queue. Moxy later calls the
 * command's apply on a view as it attaches.
 */
package com.gallerix.customer.ui.donation

import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements DonationView itself, so the presenter holds this object as its view; views,
 * viewCommands and hasNotView come from MvpViewState.
 */
class `DonationView$$State` : MvpViewState<DonationView>(), DonationView {
    /**
     * Every override repeats this order. beforeApply must run before the hasNotView check so the
     * command is recorded even with no view attached, and afterApply is skipped in that case.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        this.viewCommands.beforeApply(command)
        // With AddToEndSingleStrategy, an earlier SetTitleCommand in the queue is dropped. For
        // example, setTitle("A") then setTitle("B") while detached replays only "B" when a view
        // attaches.
        if (hasNotView()) return

        this.views.forEach { it.setTitle(title) }

        this.viewCommands.afterApply(command)
    }

    override fun setDescription(title: String) {
        val command = SetDescriptionCommand(title)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        // The value is sent to setDescription on each view even though the parameter is named
        // title.
        this.views.forEach { it.setDescription(title) }

        this.viewCommands.afterApply(command)
    }

    /**
     * A one-execution command queued while detached runs on the next view that attaches and is
     * then removed.
     */
    override fun setImage(imageUrl: String) {
        val command = SetImageCommand(imageUrl)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.setImage(imageUrl) }

        // For one-execution commands, afterApply removes the command, so a call delivered to
        // attached views is not replayed after recreation.
        this.viewCommands.afterApply(command)
    }

    /**
     * The queued command holds this adapter reference, so attached views and any view that
     * attaches later receive the same instance.
     */
    override fun setAmountAdapter(adapter: AnswerActionGridAdapter) {
        val command = SetAmountAdapterCommand(adapter)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.setAmountAdapter(adapter) }

        this.viewCommands.afterApply(command)
    }

    override fun setCardAdapter(adapter: CleanOrderTotalCardsAdapter) {
        val command = SetCardAdapterCommand(adapter)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.setCardAdapter(adapter) }

        this.viewCommands.afterApply(command)
    }

    /**
     * Every attached view receives the order id and opens the payment screen; the command is then
     * discarded.
     */
    override fun openPaymentScreen(orderId: Int) {
        val command = OpenPaymentScreenCommand(orderId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach {  it.openPaymentScreen(orderId) }

        this.viewCommands.afterApply(command)
    }

    /**
     * The html string stays referenced by the queued command until a view consumes it.
     */
    override fun setupWebView(html: String) {
        val command = SetupWebViewCommand(html)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.setupWebView(html) }

        this.viewCommands.afterApply(command)
    }

    /**
     * Each call builds a new CloseCommand, so two close calls made while detached queue two
     * commands that both run on the next attach.
     */
    override fun close() {
        val command = CloseCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.close() }

        this.viewCommands.afterApply(command)
    }

    /**
     * This and every BaseView override below use the one-execution strategy. For example,
     * showProgress then hideProgress while detached both stay queued and replay in that order, so
     * the next view ends with progress hidden.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.showProgress() }

        this.viewCommands.afterApply(command)
    }

    /**
     * Overloads are told apart by a numbered command class rather than by tag, since the three
     * showProgress commands share one tag string.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.showProgress(message) }

        this.viewCommands.afterApply(command)
    }

    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.showProgress(messageId) }

        this.viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.hideProgress() }

        this.viewCommands.afterApply(command)
    }

    /**
     * Queued toasts are shown once on the next attach and are not shown again after rotation or
     * recreation.
     */
    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.toastShort(message) }

        this.viewCommands.afterApply(command)
    }

    override fun toastShort(messageId: Int) {
        val command = ToastShort1Command(messageId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.toastShort(messageId) }

        this.viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command = ToastLongCommand(message)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.toastLong(message) }

        this.viewCommands.afterApply(command)
    }

    override fun toastLong(messageId: Int) {
        val command = ToastLong1Command(messageId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.toastLong(messageId) }

        this.viewCommands.afterApply(command)
    }

    /**
     * Carries no data, so repeated calls while detached queue one command per call.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.showNoInternetConnectionError() }

        this.viewCommands.afterApply(command)
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.showOrderAlreadyCreatedAlert() }

        this.viewCommands.afterApply(command)
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.showOrderNotFoundAlert() }

        this.viewCommands.afterApply(command)
    }

    /**
     * The message text is stored in the command until a view applies it.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.showOtherDeviceSignedInAlert(message) }

        this.viewCommands.afterApply(command)
    }

    /**
     * Like the other navigation commands, a call made while detached fires on the next attached
     * view.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.openSplashScreenInNewFlow() }

        this.viewCommands.afterApply(command)
    }

    /**
     * The order id reaches every attached view unchanged.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.openCreateReviewScreen(orderId) }

        this.viewCommands.afterApply(command)
    }

    /**
     * Title and message strings are captured together and replayed as one alert.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.alert(title, message) }

        this.viewCommands.afterApply(command)
    }

    /**
     * This overload takes resource ids instead of strings and is stored as Alert1Command.
     */
    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        this.views.forEach { it.alert(titleId, messageId) }

        this.viewCommands.afterApply(command)
    }

    /**
     * Each command's apply repeats the original call on a given view. Moxy invokes it when
     * restoring queued state; the name string passed to ViewCommand is the tag.
     */
    inner class SetTitleCommand(val title: String) : ViewCommand<DonationView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * The field is named title, but its value is passed to setDescription.
     */
    inner class SetDescriptionCommand(val title: String) : ViewCommand<DonationView>("setDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.setDescription(title)
        }
    }

    /**
     * Tagged with OneExecutionStateStrategy, so once applied to a view this command leaves the
     * queue.
     */
    inner class SetImageCommand(val imageUrl: String) : ViewCommand<DonationView>("setImage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.setImage(imageUrl)
        }
    }

    /**
     * Holds the adapter reference for as long as the command stays queued.
     */
    inner class SetAmountAdapterCommand(val adapter: AnswerActionGridAdapter) : ViewCommand<DonationView>("setAmountAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.setAmountAdapter(adapter)
        }
    }

    inner class SetCardAdapterCommand(val adapter: CleanOrderTotalCardsAdapter) : ViewCommand<DonationView>("setCardAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.setCardAdapter(adapter)
        }
    }

    /**
     * Stores only the integer order id.
     */
    inner class OpenPaymentScreenCommand(val orderId: Int) : ViewCommand<DonationView>("openPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.openPaymentScreen(orderId)
        }
    }

    /**
     * Keeps the full html string while queued.
     */
    inner class SetupWebViewCommand(val html: String) : ViewCommand<DonationView>("setupWebView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.setupWebView(html)
        }
    }

    /**
     * Has no fields; apply only forwards the close request.
     */
    inner class CloseCommand : ViewCommand<DonationView>("close", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.close()
        }
    }

    /**
     * The three showProgress commands share the tag "showProgress" but are separate classes, and
     * each queued instance runs on its own.
     */
    inner class ShowProgressCommand : ViewCommand<DonationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) : ViewCommand<DonationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.showProgress(message)
        }
    }

    /**
     * Stores a resource id rather than text; how it is resolved is up to the view.
     */
    inner class ShowProgress2Command(val messageId: Int) : ViewCommand<DonationView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * Queued after any earlier progress command, so replay order matches call order.
     */
    inner class HideProgressCommand : ViewCommand<DonationView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Both toastShort overloads share one tag, and either one is removed after running.
     */
    inner class ToastShortCommand(val message: String) : ViewCommand<DonationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.toastShort(message)
        }
    }

    inner class ToastShort1Command(val messageId: Int) : ViewCommand<DonationView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.toastShort(messageId)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<DonationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * Stores a resource id for the long toast.
     */
    inner class ToastLong1Command(val messageId: Int) : ViewCommand<DonationView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.toastLong(messageId)
        }
    }

    /**
     * Command with no fields; apply only calls the view.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<DonationView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<DonationView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<DonationView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Keeps the message passed to showOtherDeviceSignedInAlert.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<DonationView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<DonationView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Forwards the stored order id to openCreateReviewScreen.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) : ViewCommand<DonationView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Applies the alert with the captured title and message pair.
     */
    inner class AlertCommand(val title: String, val message: String) : ViewCommand<DonationView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Resource-id alert sharing the "alert" tag with AlertCommand, yet queued as a distinct class.
     */
    inner class Alert1Command(val titleId: Int, val messageId: Int) : ViewCommand<DonationView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DonationView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
