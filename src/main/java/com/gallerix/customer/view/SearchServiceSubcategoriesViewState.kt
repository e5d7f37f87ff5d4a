/*
 * Sits between a presenter and its attached SearchServiceSubcategoriesView instances, turning
 * every view call into a command object that Moxy's view-command queue keeps according to the
 * command's strategy. Each override first registers its command with beforeApply, then forwards
 * the call to all attached views if there are any, then calls afterApply. AddToEndSingleStrategy
 * commands stay queued so a view attaching later is brought to the latest state.
 * OneExecutionStateStrategy commands are kept only until one delivery has happened.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.ServiceSubcategoriesAdapter
import com.gallerix.customer.model.data.ServiceCategory
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter can make the same calls whether or not a
 * real view is attached.
 */
class `SearchServiceSubcategoriesView$$State` : MvpViewState<SearchServiceSubcategoriesView>(),
    SearchServiceSubcategoriesView {

    /**
     * The adapter object is held in the command, so every view that attaches later receives this
     * same instance rather than a new one.
     */
    override fun setupAdapter(serviceSubcategoriesAdapter: ServiceSubcategoriesAdapter) {
        val command = SetupAdapterCommand(serviceSubcategoriesAdapter)
        // beforeApply must come first: under AddToEndSingleStrategy it removes any earlier
        // SetupAdapterCommand from the queue and appends this one, so at most one adapter setup is
        // ever replayed.
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, but the command is already
        // queued, so it is applied when a view attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly; the queue itself is not replayed here.
        views.forEach {
            it.setupAdapter(serviceSubcategoriesAdapter)
        }

        // afterApply lets the strategy act after delivery; AddToEndSingleStrategy leaves the
        // command in the queue, so it still reaches views that attach later.
        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class given to ViewCommand decide how the queue treats this
     * command; replacement under AddToEndSingleStrategy is by command class.
     */
    inner class SetupAdapterCommand(val adapter: ServiceSubcategoriesAdapter) :
            ViewCommand<SearchServiceSubcategoriesView>("setupAdapter",
                    AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.setupAdapter(adapter)
        }
    }

    override fun setupEmptyView() {
        val command = SetupEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupEmptyView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so repeated calls collapse to one queued entry, and each newly
     * attached view sets up the empty view once.
     */
    inner class SetupEmptyViewCommand : ViewCommand<SearchServiceSubcategoriesView>("setupEmptyView",
            AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.setupEmptyView()
        }
    }

    /**
     * Example: called with true and then false while no view is attached, the queue keeps only the
     * false command, so the view that attaches shows the clear button hidden.
     */
    override fun setupBtnClearVisibility(isVisible: Boolean) {
        val command = SetupBtnClearVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupBtnClearVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetupBtnClearVisibilityCommand(val isVisible: Boolean) :
            ViewCommand<SearchServiceSubcategoriesView>("setupBtnClearVisibility",
                    AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.setupBtnClearVisibility(isVisible)
        }
    }

    /**
     * One-shot: beforeApply queues the command and afterApply removes it once attached views got
     * it; if none was attached it waits for the next view to attach and is then dropped.
     */
    override fun clearQuery() {
        val command = ClearQueryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.clearQuery()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy the query is not cleared again each time a view attaches
     * after this call was delivered.
     */
    inner class ClearQueryCommand : ViewCommand<SearchServiceSubcategoriesView>("clearQuery",
            OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.clearQuery()
        }
    }

    /**
     * Unlike clearQuery, this command stays queued, so every view that attaches later also has
     * focus removed from the query.
     */
    override fun clearFocusFromQuery() {
        val command = ClearFocusFromQueryCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.clearFocusFromQuery()
        }

        viewCommands.afterApply(command)
    }

    inner class ClearFocusFromQueryCommand : ViewCommand<SearchServiceSubcategoriesView>(
            "clearFocusFromQuery", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.clearFocusFromQuery()
        }
    }

    /**
     * Example: show and then hide called while detached are different command classes, so both
     * stay queued and are replayed in that order on attach, leaving the tooltip hidden.
     */
    override fun showQueryLengthTooltip() {
        val command = ShowQueryLengthTooltipCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showQueryLengthTooltip()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowQueryLengthTooltipCommand : ViewCommand<SearchServiceSubcategoriesView>(
            "showQueryLengthTooltip", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.showQueryLengthTooltip()
        }
    }

    /**
     * Like the show command, a hide that has already been delivered is not replayed, so a view
     * attaching after both were delivered receives neither.
     */
    override fun hideQueryLengthTooltip() {
        val command = HideQueryLengthTooltipCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideQueryLengthTooltip()
        }

        viewCommands.afterApply(command)
    }

    inner class HideQueryLengthTooltipCommand : ViewCommand<SearchServiceSubcategoriesView>(
            "hideQueryLengthTooltip", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.hideQueryLengthTooltip()
        }
    }

    /**
     * Show and hide search progress are separate classes under AddToEndSingleStrategy, so each
     * keeps only its own latest entry. After show, hide, show the queue is [hide, show], and a
     * view attaching then ends with progress shown.
     */
    override fun showSearchProgress() {
        val command = ShowSearchProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSearchProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSearchProgressCommand : ViewCommand<SearchServiceSubcategoriesView>(
            "showSearchProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.showSearchProgress()
        }
    }

    /**
     * After show then hide the queue is [show, hide], so replay ends hidden; the order of the last
     * calls, not how many there were, decides the result.
     */
    override fun hideSearchProgress() {
        val command = HideSearchProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideSearchProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideSearchProgressCommand : ViewCommand<SearchServiceSubcategoriesView>(
            "hideSearchProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.hideSearchProgress()
        }
    }

    /**
     * All four arguments are captured in the command, so a call made while no view is attached is
     * carried out once, with the same values, by the next view that attaches. Null orderId or
     * category pass through unchanged.
     */
    override fun openWizardScreen(categoryId: Int, orderId: Int?, category: ServiceCategory?,
        imageUrl: String) {
        val command = OpenWizardScreenCommand(categoryId, orderId, category, imageUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openWizardScreen(categoryId, orderId, category, imageUrl)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The category is stored as serviceCategory but handed back in the same argument position, so
     * the name differs only inside the command.
     */
    inner class OpenWizardScreenCommand(val categoryId: Int, val orderId: Int?,
        val serviceCategory: ServiceCategory?, val imageUrl: String) :
            ViewCommand<SearchServiceSubcategoriesView>("openWizardScreen",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.openWizardScreen(categoryId, orderId, serviceCategory, imageUrl)
        }
    }

    /**
     * From here on the overrides come from BaseView, and each of their commands uses
     * OneExecutionStateStrategy, so progress, messages, alerts and navigation are delivered once
     * and never replayed after that.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<SearchServiceSubcategoriesView>("showProgress",
            OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.showProgress()
        }
    }

    /**
     * The three showProgress overloads share the tag showProgress but use separate command classes
     * for the no-argument, String and Int forms.
     */
    override fun showProgress(message: String) {
        val command = ShowProgress1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress1Command(val message: String) :
            ViewCommand<SearchServiceSubcategoriesView>("showProgress",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.showProgress(message)
        }
    }

    override fun showProgress(messageId: Int) {
        val command = ShowProgress2Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showProgress(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgress2Command(val messageId: Int) :
            ViewCommand<SearchServiceSubcategoriesView>("showProgress",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.showProgress(messageId)
        }
    }

    /**
     * Because progress commands are one-shot, if a show was delivered and a hide is then queued
     * while detached, only the hide is replayed to the view that attaches.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand : ViewCommand<SearchServiceSubcategoriesView>("hideProgress",
            OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.hideProgress()
        }
    }

    /**
     * One-shot commands are appended without replacing each other, so two toasts requested while
     * detached are both shown, in call order, by the next view that attaches.
     */
    override fun toastShort(text: String) {
        val command = ToastShortCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toastShort(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShortCommand(val text: String) :
            ViewCommand<SearchServiceSubcategoriesView>("toastShort",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.toastShort(text)
        }
    }

    /**
     * The Int form is held by ToastShort1Command under the same toastShort tag, separate from the
     * String form's command class.
     */
    override fun toastShort(textId: Int) {
        val command = ToastShort1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toastShort(textId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastShort1Command(val textId: Int) :
            ViewCommand<SearchServiceSubcategoriesView>("toastShort",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.toastShort(textId)
        }
    }

    override fun toastLong(text: String) {
        val command = ToastLongCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toastLong(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLongCommand(val text: String) :
            ViewCommand<SearchServiceSubcategoriesView>("toastLong",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.toastLong(text)
        }
    }

    override fun toastLong(textId: Int) {
        val command = ToastLong1Command(textId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toastLong(textId)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastLong1Command(val textId: Int) :
            ViewCommand<SearchServiceSubcategoriesView>("toastLong",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.toastLong(textId)
        }
    }

    /**
     * Each error raised while detached is queued on its own, so raising it three times before a
     * view attaches shows it three times on attach.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoInternetConnectionErrorCommand :
            ViewCommand<SearchServiceSubcategoriesView>("showNoInternetConnectionError",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    override fun showOrderAlreadyCreatedAlert() {
        val command = ShowOrderAlreadyCreatedAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOrderAlreadyCreatedAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
            ViewCommand<SearchServiceSubcategoriesView>("showOrderAlreadyCreatedAlert",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    override fun showOrderNotFoundAlert() {
        val command = ShowOrderNotFoundAlertCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOrderNotFoundAlert()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<SearchServiceSubcategoriesView>(
            "showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * The message text travels inside the command, so a view attaching later shows the text given
     * at call time.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command = ShowOtherDeviceSignedInAlertCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOtherDeviceSignedInAlert(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
            ViewCommand<SearchServiceSubcategoriesView>("showOtherDeviceSignedInAlert",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    /**
     * Navigation to the splash screen runs on one delivery only: to the views attached now, or
     * else to the next view that attaches.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<SearchServiceSubcategoriesView>(
            "openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * The order id is captured per call; calling with 5 and then 7 while detached queues both, and
     * the attaching view receives openCreateReviewScreen(5) and then openCreateReviewScreen(7).
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
            ViewCommand<SearchServiceSubcategoriesView>("openCreateReviewScreen",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.openCreateReviewScreen(orderId)
        }
    }

    /**
     * Title and message are kept in AlertCommand fields in the same order they arrive, and are
     * passed back to the view in that order.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    inner class AlertCommand(val title: String, val message: String) :
            ViewCommand<SearchServiceSubcategoriesView>("alert",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.alert(title, message)
        }
    }

    /**
     * Alert1Command keeps the Int pair in the same title-then-message order as the String form,
     * and both share the alert tag while staying separate command classes.
     */
    override fun alert(titleId: Int, messageId: Int) {
        val command = Alert1Command(titleId, messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.alert(titleId, messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class Alert1Command(val titleId: Int, val messageId: Int) :
            ViewCommand<SearchServiceSubcategoriesView>("alert",
                    OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SearchServiceSubcategoriesView) {
            mvpView.alert(titleId, messageId)
        }
    }
}
