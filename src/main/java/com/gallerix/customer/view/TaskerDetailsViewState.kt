/*
 * Wraps each TaskerDetailsView call in a command object, including the calls inherited from
 * BaseView. Each command goes through Moxy's ViewCommands queue, which keeps or drops it according
 * to the strategy class given to the command. Every override follows the same three steps: hand
 * the command to the queue, pass the call to each attached view, then report it as applied. The
 * inner command classes only store their arguments and make the one matching call in apply. A view
 * that attaches later therefore sees the same calls with the same values. The command tags are the
 * method names, so overloads of one method share a tag.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.AchievementAdapter
import com.gallerix.customer.adapter.CleanSubscriptionsAdapter
import com.gallerix.customer.adapter.EditDatesAdapter
import com.gallerix.customer.adapter.EditTimesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsDatesAdapter
import com.gallerix.customer.adapter.SelectTaskerDetailsTimesAdapter
import com.gallerix.customer.adapter.portfolio.PortfolioAdapter
import com.gallerix.customer.model.data.Review
import com.gallerix.customer.model.data.TaskerFull
import com.gallerix.customer.model.dto.basic.ReviewStatsDto
import com.gallerix.customer.model.other.TimeOfDay
import java.util.Date
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each TaskerDetailsView call as a command and passes it to the attached views; a view
 * that attaches later gets the commands its strategy kept.
 */
class `TaskerDetailsView$$State` : MvpViewState<TaskerDetailsView>(), TaskerDetailsView {
    /**
     * The presenter calls this object in place of the real view, so every call passes through here
     * before any view sees it.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        // A new command is built on each call to capture this call's argument, so replay gives
        // this value and not a later one.
        val command = SetProgressVisibilityCommand(isVisible)
        // The command is queued before the no-view check, so a call made while detached is still
        // recorded. AddToEndSingleStrategy first removes any queued command with the same tag. For
        // example, setProgressVisibility(true) then setProgressVisibility(false) while detached
        // leaves only the false command.
        viewCommands.beforeApply(command)

        // With no view attached, the call stops here. The queued command is applied later, when a
        // view attaches.
        if (hasNotView()) return

        // Every attached view receives the call, so two attached views end up in the same progress
        // state.
        views.forEach { view ->
            view.setProgressVisibility(isVisible)
        }

        // This is reached only after every view has received the call. Under
        // AddToEndSingleStrategy it leaves the queue unchanged, which is what keeps the state for
        // views that attach later.
        viewCommands.afterApply(command)
    }

    /**
     * Error and progress visibility use different tags. Each keeps its own newest value and both
     * are replayed, so setting one never drops the other.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setErrorVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setupTaskerInfo(tasker: TaskerFull) {
        // The TaskerFull reference is stored as given, so replay passes the same object the
        // earlier views received.
        val command = SetupTaskerInfoCommand(tasker)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupTaskerInfo(tasker)
        }

        viewCommands.afterApply(command)
    }

    override fun setupTaskerReviewInfo(tasker: TaskerFull, stats: ReviewStatsDto?) {
        // A null stats value is stored and replayed unchanged, because neither this method nor the
        // command checks it.
        val command = SetupTaskerReviewInfoCommand(tasker, stats)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupTaskerReviewInfo(tasker, stats)
        }

        viewCommands.afterApply(command)
    }

    override fun setupReviews(reviews: List<Review>) {
        // The list is kept by reference. If the caller later changes the list behind it, replay
        // shows the changed contents.
        val command = SetupReviewsCommand(reviews)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupReviews(reviews)
        }

        viewCommands.afterApply(command)
    }

    override fun setupPrice(price: Float) {
        // Only the latest price is kept. For example, setupPrice(10f) then setupPrice(12.5f) while
        // detached replays only 12.5f.
        val command = SetupPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupPrice(price)
        }

        viewCommands.afterApply(command)
    }

    override fun setupAchievementsAdapter(adapter: AchievementAdapter) {
        // The adapter object itself is queued. A view that attaches later is given this same
        // instance, not a new one.
        val command = SetupAchievementsAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupAchievementsAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    override fun setupAchievementsVisibility(isVisible: Boolean) {
        // Visibility is tagged separately from the adapter, so both the adapter and the latest
        // visibility are replayed.
        val command = SetupAchievementsVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupAchievementsVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setPortfolioAdapter(adapter: PortfolioAdapter) {
        val command = SetPortfolioAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPortfolioAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * As with achievements, the portfolio adapter and its visibility are kept under separate tags
     * and are both replayed.
     */
    override fun setPortfolioVisibility(isVisible: Boolean) {
        val command = SetPortfolioVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setPortfolioVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setupSubsAdapter(adapter: CleanSubscriptionsAdapter) {
        val command = SetupSubsAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupSubsAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    override fun setBundlesVisibility(isVisible: Boolean) {
        val command = SetBundlesVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setBundlesVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each visibility flag has its own tag, so only the newest value of each one is replayed.
     */
    override fun setAnotherTaskerVisibility(isVisible: Boolean) {
        val command = SetAnotherTaskerVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setAnotherTaskerVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setupSelectTaskerButton(isVisible: Boolean) {
        val command = SetupSelectTaskerButtonCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupSelectTaskerButton(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is tagged "setupDatesAdapter", the same tag as the EditDatesAdapter overload.
     * Queuing either one removes the other, so only the dates adapter sent last is replayed.
     */
    override fun setupDatesAdapter(adapter: SelectTaskerDetailsDatesAdapter) {
        val command = SetupDatesAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupDatesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command shares the tag "setupTimesAdapter" with the EditTimesAdapter overload, so
     * queuing one removes the other from the kept state.
     */
    override fun setupTimesAdapter(adapter: SelectTaskerDetailsTimesAdapter) {
        val command = SetupTimesAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupTimesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A separate command class keeps the EditDatesAdapter type for replay. Because the tag matches
     * the other overload, a later view receives only the dates adapter sent last.
     */
    override fun setupDatesAdapter(adapter: EditDatesAdapter) {
        val command = SetupDatesAdapter1Command(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupDatesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If the edit times adapter is sent after the SelectTaskerDetails one, it replaces that
     * command in the queue, and the reverse also holds.
     */
    override fun setupTimesAdapter(adapter: EditTimesAdapter) {
        val command = SetupTimesAdapter1Command(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupTimesAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    override fun setupBottomTimesAdapterVisibility(isVisible: Boolean) {
        val command = SetupBottomTimesAdapterVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setupBottomTimesAdapterVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The position is stored and replayed as sent. No range check happens here.
     */
    override fun selectTime(position: Int) {
        val command = SelectTimeCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.selectTime(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A java.util.Date is mutable and is kept by reference. A later change to the same object is
     * therefore seen on replay.
     */
    override fun setSelectedDate(date: Date) {
        val command = SetSelectedDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSelectedDate(date)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent TimeOfDay is replayed, whichever time was set before it.
     */
    override fun setSelectedTime(time: TimeOfDay) {
        val command = SetSelectedTimeCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSelectedTime(time)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the command stays queued only until it is applied. While
     * detached it waits and then runs once on the next attach.
     */
    override fun showTimetableProgress() {
        val command = ShowTimetableProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showTimetableProgress()
        }

        // Here afterApply removes the command, so a view attaching afterwards does not show the
        // timetable progress again.
        viewCommands.afterApply(command)
    }

    /**
     * A show and a hide sent while detached are both kept and replayed in order. The view ends
     * with the progress hidden.
     */
    override fun hideTimetableProgress() {
        val command = HideTimetableProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.hideTimetableProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The images list is kept by reference together with the position, and they are replayed once
     * as a pair.
     */
    override fun showFullScreenPortfolio(images: List<String>, position: Int) {
        val command = ShowFullScreenPortfolioCommand(images, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showFullScreenPortfolio(images, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-off. For example, openReviewsScreen(7) made while detached opens the
     * screen once on the next attach and is then removed, so a further attach does not open it
     * again.
     */
    override fun openReviewsScreen(taskerId: Int) {
        val command = OpenReviewsScreenCommand(taskerId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openReviewsScreen(taskerId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The order id is held only until one view has handled it.
     */
    override fun openSelectTaskerScreen(orderId: Int) {
        val command = OpenSelectTaskerScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSelectTaskerScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All four values, including a null orderDate, are stored and forwarded exactly as given.
     */
    override fun openSelectTaskerDetailsScreen(orderId: Int, taskerId: Int, orderDate: Date?, price: Float) {
        val command = OpenSelectTaskerDetailsScreenCommand(orderId, taskerId, orderDate, price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSelectTaskerDetailsScreen(orderId, taskerId, orderDate, price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null date is forwarded as null. This command is dropped once applied, like the other
     * navigation calls.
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
     * This comes from BaseView. It and the two overloads below share the tag "showProgress", but
     * this strategy does not remove commands by tag, so each call is kept and replayed on its own.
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
     * The message string is carried in its own command class, so the String overload is the one
     * called again on replay.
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

    /**
     * textResId goes to the Int overload, so replay never treats it as message text.
     */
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
     * hideProgress is a separate one-off command. A showProgress followed by hideProgress while
     * detached therefore replays both, in that order.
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
     * Each toast is held until a view attaches and is then shown once. Several toasts sent while
     * detached are all shown, in the order they were sent.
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

    /**
     * The resource id overload has its own command class with the same "toastShort" tag. Both
     * kinds can wait in the queue together.
     */
    override fun toastShort(resId: Int) {
        val command = ToastShort1Command(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.toastShort(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A long toast follows the same one-off path as a short one and is never repeated on a later
     * attach.
     */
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

    /**
     * Like the alerts below, this is one-off. An error raised while no view is attached is shown
     * once on the next attach and not again.
     */
    override fun showNoInternetConnectionError() {
        val command = ShowNoInternetConnectionErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNoInternetConnectionError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is a one-off alert that is removed from the queue after its first display.
     */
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
     * The message is stored with the command and passed to the view unchanged on replay.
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

    /**
     * If no view is attached, this navigation runs when one attaches. It is dropped afterwards, so
     * it cannot fire twice.
     */
    override fun openSplashScreenInNewFlow() {
        val command = OpenSplashScreenInNewFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openSplashScreenInNewFlow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * orderId is stored with the command and used once.
     */
    override fun openCreateReviewScreen(orderId: Int) {
        val command = OpenCreateReviewScreenCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.openCreateReviewScreen(orderId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * alert(String, String) and alert(Int, Int) share the tag "alert" but use different command
     * classes, so each keeps its own argument types on replay.
     */
    override fun alert(title: String, message: String) {
        val command = AlertCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.alert(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both Ints are stored as given and passed to the view's Int overload.
     */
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
     * The command stores the argument and makes the one matching call when the queue replays it.
     * The string is the tag that AddToEndSingleStrategy compares when it drops older commands.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskerDetailsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls this when it replays to a newly attached view. The override above calls
         * the attached views directly instead.
         */
        override fun apply(view: TaskerDetailsView) {
            view.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskerDetailsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setErrorVisibility(isVisible)
        }
    }

    inner class SetupTaskerInfoCommand(val tasker: TaskerFull) :
        ViewCommand<TaskerDetailsView>("setupTaskerInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupTaskerInfo(tasker)
        }
    }

    /**
     * Both values are stored in one command, so replay never mixes stats from one call with a
     * tasker from another.
     */
    inner class SetupTaskerReviewInfoCommand(val tasker: TaskerFull, val stats: ReviewStatsDto?) :
        ViewCommand<TaskerDetailsView>("setupTaskerReviewInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupTaskerReviewInfo(tasker, stats)
        }
    }

    /**
     * Replay passes the stored list reference, not a copy made when the command was created.
     */
    inner class SetupReviewsCommand(val reviews: List<Review>) :
        ViewCommand<TaskerDetailsView>("setupReviews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupReviews(reviews)
        }
    }

    inner class SetupPriceCommand(val price: Float) :
        ViewCommand<TaskerDetailsView>("setupPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupPrice(price)
        }
    }

    /**
     * The adapter instance is held for as long as this command stays queued.
     */
    inner class SetupAchievementsAdapterCommand(val adapter: AchievementAdapter) :
        ViewCommand<TaskerDetailsView>("setupAchievementsAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupAchievementsAdapter(adapter)
        }
    }

    inner class SetupAchievementsVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskerDetailsView>("setupAchievementsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupAchievementsVisibility(isVisible)
        }
    }

    inner class SetPortfolioAdapterCommand(val adapter: PortfolioAdapter) :
        ViewCommand<TaskerDetailsView>("setPortfolioAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setPortfolioAdapter(adapter)
        }
    }

    inner class SetPortfolioVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskerDetailsView>("setPortfolioVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setPortfolioVisibility(isVisible)
        }
    }

    inner class SetupSubsAdapterCommand(val adapter: CleanSubscriptionsAdapter) :
        ViewCommand<TaskerDetailsView>("setupSubsAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupSubsAdapter(adapter)
        }
    }

    inner class SetBundlesVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskerDetailsView>("setBundlesVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setBundlesVisibility(isVisible)
        }
    }

    inner class SetAnotherTaskerVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskerDetailsView>("setAnotherTaskerVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setAnotherTaskerVisibility(isVisible)
        }
    }

    inner class SetupSelectTaskerButtonCommand(val isVisible: Boolean) :
        ViewCommand<TaskerDetailsView>("setupSelectTaskerButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupSelectTaskerButton(isVisible)
        }
    }

    /**
     * This tag is compared with SetupDatesAdapter1Command's, and it is the same.
     */
    inner class SetupDatesAdapterCommand(val adapter: SelectTaskerDetailsDatesAdapter) :
        ViewCommand<TaskerDetailsView>("setupDatesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupDatesAdapter(adapter)
        }
    }

    inner class SetupTimesAdapterCommand(val adapter: SelectTaskerDetailsTimesAdapter) :
        ViewCommand<TaskerDetailsView>("setupTimesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupTimesAdapter(adapter)
        }
    }

    /**
     * The tag is the same as SetupDatesAdapterCommand's. The class name differs only so that the
     * two overloads can exist side by side.
     */
    inner class SetupDatesAdapter1Command(val adapter: EditDatesAdapter) :
        ViewCommand<TaskerDetailsView>("setupDatesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupDatesAdapter(adapter)
        }
    }

    /**
     * The tag is the same as SetupTimesAdapterCommand's, so the strategy treats both times
     * adapters as one kept entry.
     */
    inner class SetupTimesAdapter1Command(val adapter: EditTimesAdapter) :
        ViewCommand<TaskerDetailsView>("setupTimesAdapter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupTimesAdapter(adapter)
        }
    }

    inner class SetupBottomTimesAdapterVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TaskerDetailsView>("setupBottomTimesAdapterVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setupBottomTimesAdapterVisibility(isVisible)
        }
    }

    /**
     * Under AddToEndSingleStrategy, only the last selected position is replayed.
     */
    inner class SelectTimeCommand(val position: Int) :
        ViewCommand<TaskerDetailsView>("selectTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.selectTime(position)
        }
    }

    inner class SetSelectedDateCommand(val date: Date) :
        ViewCommand<TaskerDetailsView>("setSelectedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setSelectedDate(date)
        }
    }

    inner class SetSelectedTimeCommand(val time: TimeOfDay) :
        ViewCommand<TaskerDetailsView>("setSelectedTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.setSelectedTime(time)
        }
    }

    /**
     * Under OneExecutionStateStrategy the queue removes this command once applied, so it is
     * replayed at most once.
     */
    inner class ShowTimetableProgressCommand :
        ViewCommand<TaskerDetailsView>("showTimetableProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.showTimetableProgress()
        }
    }

    inner class HideTimetableProgressCommand :
        ViewCommand<TaskerDetailsView>("hideTimetableProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.hideTimetableProgress()
        }
    }

    /**
     * Replay calls the view with the stored images and position exactly as sent.
     */
    inner class ShowFullScreenPortfolioCommand(val images: List<String>, val position: Int) :
        ViewCommand<TaskerDetailsView>("showFullScreenPortfolio", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.showFullScreenPortfolio(images, position)
        }
    }

    inner class OpenReviewsScreenCommand(val taskerId: Int) :
        ViewCommand<TaskerDetailsView>("openReviewsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.openReviewsScreen(taskerId)
        }
    }

    inner class OpenSelectTaskerScreenCommand(val orderId: Int) :
        ViewCommand<TaskerDetailsView>("openSelectTaskerScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.openSelectTaskerScreen(orderId)
        }
    }

    /**
     * A null orderDate is stored and replayed as null.
     */
    inner class OpenSelectTaskerDetailsScreenCommand(val orderId: Int, val taskerId: Int, val orderDate: Date?, val price: Float) :
        ViewCommand<TaskerDetailsView>("openSelectTaskerDetailsScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.openSelectTaskerDetailsScreen(orderId, taskerId, orderDate, price)
        }
    }

    inner class OpenOrderTotalScreenCommand(val orderId: Int, val taskerId: Int, val date: Date?) :
        ViewCommand<TaskerDetailsView>("openOrderTotalScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.openOrderTotalScreen(orderId, taskerId, date)
        }
    }

    /**
     * This tag is shared with ShowProgress1Command and ShowProgress2Command. This strategy never
     * removes commands by tag, so all three can be queued at once.
     */
    inner class ShowProgressCommand :
        ViewCommand<TaskerDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.showProgress()
        }
    }

    inner class ShowProgress1Command(val message: String) :
        ViewCommand<TaskerDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.showProgress(message)
        }
    }

    /**
     * The stored Int is passed to the Int overload of showProgress.
     */
    inner class ShowProgress2Command(val textResId: Int) :
        ViewCommand<TaskerDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.showProgress(textResId)
        }
    }

    /**
     * Replay calls the view's hideProgress once, after which the queue drops this command.
     */
    inner class HideProgressCommand :
        ViewCommand<TaskerDetailsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.hideProgress()
        }
    }

    inner class ToastShortCommand(val msg: String) :
        ViewCommand<TaskerDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.toastShort(msg)
        }
    }

    /**
     * The Int is passed to the view's Int overload, so it is never treated as message text.
     */
    inner class ToastShort1Command(val resId: Int) :
        ViewCommand<TaskerDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.toastShort(resId)
        }
    }

    inner class ToastLongCommand(val msg: String) :
        ViewCommand<TaskerDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.toastLong(msg)
        }
    }

    /**
     * This command shares the "toastLong" tag with ToastLongCommand, which has no effect under
     * this strategy.
     */
    inner class ToastLong1Command(val resId: Int) :
        ViewCommand<TaskerDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.toastLong(resId)
        }
    }

    inner class ShowNoInternetConnectionErrorCommand :
        ViewCommand<TaskerDetailsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand :
        ViewCommand<TaskerDetailsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand :
        ViewCommand<TaskerDetailsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.showOrderNotFoundAlert()
        }
    }

    /**
     * The stored message is replayed once and then dropped.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(val message: String) :
        ViewCommand<TaskerDetailsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand :
        ViewCommand<TaskerDetailsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.openSplashScreenInNewFlow()
        }
    }

    /**
     * The stored orderId is used for a single replay.
     */
    inner class OpenCreateReviewScreenCommand(val orderId: Int) :
        ViewCommand<TaskerDetailsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.openCreateReviewScreen(orderId)
        }
    }

    /**
     * The title and message are both Strings here. Alert1Command covers the Int pair.
     */
    inner class AlertCommand(val title: String, val message: String) :
        ViewCommand<TaskerDetailsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.alert(title, message)
        }
    }

    /**
     * This command replays the Int overload of alert. Its tag matches AlertCommand's, which
     * changes nothing under this strategy.
     */
    inner class Alert1Command(val title: Int, val message: Int) :
        ViewCommand<TaskerDetailsView>("alert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TaskerDetailsView) {
            view.alert(title, message)
        }
    }
}
