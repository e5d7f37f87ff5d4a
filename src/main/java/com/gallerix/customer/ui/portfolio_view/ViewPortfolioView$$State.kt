/*
 * Records each presenter call on the portfolio screen as a command object before it reaches any
 * screen, so that a view attached after the call can still be brought up to date. Every override
 * follows one order: build the command, pass it to viewCommands.beforeApply, stop if no view is
 * attached, call the same method directly on each attached view, then pass the command to
 * afterApply. The inner command classes hold the call's arguments together with a tag and a
 * strategy class, and their apply method repeats the call when the queue is replayed to a newly
 * attached view.
 */
package com.gallerix.customer.ui.portfolio_view

import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.model.portfolio.Album

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Sits between presenter and views: each call becomes a command, is applied to every attached
 * view, and is then handled by its command's strategy; most use OneExecutionStateStrategy so the call
 * is delivered once.
 */
class `ViewPortfolioView$$State` : MvpViewState<ViewPortfolioView>(), ViewPortfolioView {

    /**
     * beforeApply has to run before the view check: when no view is attached the method returns
     * early, but the command is already queued and is replayed once a view attaches.
     */
    override fun setAdapter(adapter: PortfolioAdapter) {
        val command = SetAdapterCommand(adapter)
        viewCommands.beforeApply(command)
        // With no view attached the adapter is not set now; the queued command is what later sets
        // it on the first view to attach.
        if (hasNotView()) return
        for (view in views) {
            // The view is called directly here, while replays go through SetAdapterCommand.apply;
            // both pass the same arguments, so a signature change in ViewPortfolioView has to be
            // made in both places.
            view.setAdapter(adapter)
        }
        // For this strategy afterApply keeps only the latest command, so a view attached later
        // gets the adapter again.
        viewCommands.afterApply(command)
    }

    /**
     * Album and position travel in one command, so a replay never pairs an album with a position
     * from a different call.
     */
    override fun onPositionChanged(album: Album, position: Int) {
        // Each call makes its own command, but only the latest one stays queued, so the next view
        // receives the most recent position.
        val command = OnPositionChangedCommand(album, position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onPositionChanged(album, position)
        }
        viewCommands.afterApply(command)
    }

    override fun imageListVisibility(isVisible: Boolean) {
        val command = ImageListVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply; with OneExecutionStateStrategy the command is added in
        // beforeApply and removed in afterApply, so it stays queued until a view attaches and is
        // then delivered to that view once.
        if (hasNotView()) return
        for (view in views) {
            view.imageListVisibility(isVisible)
        }
        // For this strategy afterApply removes the command again, so a view that attaches later
        // does not get this visibility change; if two views are attached now, both get it in the
        // loop above.
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so OnCancelCommand carries no data and only replays the bare call.
     */
    override fun onCancel() {
        val command = OnCancelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onCancel()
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
     * Overloads cannot share a command class name, so the String and Int forms get
     * ShowProgress1Command and ShowProgress2Command, while all three keep the tag "showProgress".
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

    override fun showProgress(messageRes: Int) {
        val command = ShowProgress2Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * hideProgress is its own command. If showProgress and then hideProgress arrive while no view
     * is attached, both stay queued in that order, so a view that attaches runs both and ends with
     * progress hidden.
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

    override fun toastShort(message: String) {
        val command = ToastShortCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastShort(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int form carries a resource id rather than text; it is passed on unchanged and resolved
     * by the view.
     */
    override fun toastShort(messageRes: Int) {
        val command = ToastShort1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastShort(messageRes)
        }
        viewCommands.afterApply(command)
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

    /**
     * Like the other toast overloads, this is queued until delivered once and is not shown again
     * to views that attach afterwards.
     */
    override fun toastLong(messageRes: Int) {
        val command = ToastLong1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toastLong(messageRes)
        }
        viewCommands.afterApply(command)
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
     * The message is passed to the view exactly as the presenter supplied it.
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
     * The id is forwarded to each view without checks; any range rules are left to the view.
     */
    override fun openCreateReviewScreen(id: Int) {
        val command = OpenCreateReviewScreenCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openCreateReviewScreen(id)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AlertCommand and Alert1Command share the tag "alert" but store different argument types,
     * text here and resource ids in the Int overload.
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

    override fun alert(titleRes: Int, messageRes: Int) {
        val command = Alert1Command(titleRes, messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.alert(titleRes, messageRes)
        }
        viewCommands.afterApply(command)
    }

    inner class SetAdapterCommand(val adapter: PortfolioAdapter) : ViewCommand<ViewPortfolioView>("setAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.setAdapter(adapter)
        }
    }

    /**
     * Keeps both arguments as fields so that apply can rebuild the exact onPositionChanged call
     * for a view that attaches later.
     */
    inner class OnPositionChangedCommand(val album: Album, val position: Int) : ViewCommand<ViewPortfolioView>("onPositionChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.onPositionChanged(album, position)
        }
    }

    /**
     * Uses the same OneExecutionStateStrategy that ViewPortfolioView declares for
     * imageListVisibility.
     */
    inner class ImageListVisibilityCommand(val isVisible: Boolean) : ViewCommand<ViewPortfolioView>("imageListVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.imageListVisibility(isVisible)
        }
    }

    /**
     * Inner classes like this one need an instance of the enclosing state to be created, so they
     * are only built inside its overrides.
     */
    inner class OnCancelCommand : ViewCommand<ViewPortfolioView>("onCancel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.onCancel()
        }
    }

    inner class ShowProgressCommand : ViewCommand<ViewPortfolioView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.showProgress()
        }
    }

    /**
     * Shares the tag "showProgress" with ShowProgressCommand and ShowProgress2Command; the class,
     * not the tag, decides which overload apply calls.
     */
    inner class ShowProgress1Command(val message: String) : ViewCommand<ViewPortfolioView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(val messageRes: Int) : ViewCommand<ViewPortfolioView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.showProgress(messageRes)
        }
    }

    inner class HideProgressCommand : ViewCommand<ViewPortfolioView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.hideProgress()
        }
    }

    inner class ToastShortCommand(val message: String) : ViewCommand<ViewPortfolioView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * The numeral in the class name marks the Int overload of toastShort; ToastLong1Command and
     * Alert1Command follow the same rule.
     */
    inner class ToastShort1Command(val messageRes: Int) : ViewCommand<ViewPortfolioView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.toastShort(messageRes)
        }
    }

    inner class ToastLongCommand(val message: String) : ViewCommand<ViewPortfolioView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.toastLong(message)
        }
    }

    inner class ToastLong1Command(val messageRes: Int) : ViewCommand<ViewPortfolioView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.toastLong(messageRes)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<ViewPortfolioView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<ViewPortfolioView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<ViewPortfolioView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Stores the message so that a view attaching after the call still receives the same text
     * once.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) : ViewCommand<ViewPortfolioView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<ViewPortfolioView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Stores the id so that a view attached later opens the same review screen on replay.
     */
    inner class OpenCreateReviewScreenCommand(val id: Int) : ViewCommand<ViewPortfolioView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    inner class AlertCommand(val title: String, val message:String) : ViewCommand<ViewPortfolioView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * titleRes and messageRes are used in apply in the order they are stored, matching the
     * parameter order of alert(Int, Int).
     */
    inner class Alert1Command(val titleRes: Int, val messageRes:Int) : ViewCommand<ViewPortfolioView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ViewPortfolioView) {
            mvpView.alert(titleRes, messageRes)
        }
    }
}
