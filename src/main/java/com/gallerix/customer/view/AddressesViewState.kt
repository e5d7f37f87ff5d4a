/*
 * Sits between the presenter and the real views for every AddressesView call. Each method wraps
 * its arguments in a ViewCommand and hands it to viewCommands.beforeApply, which queues it
 * according to its strategy. The method then forwards the call to every attached view and finally
 * calls viewCommands.afterApply. When no view is attached the method returns right after queueing,
 * and MvpViewState replays the waiting commands, in queue order, to the next view that attaches.
 * The inner command classes hold the arguments, a tag and a strategy, and their apply method
 * repeats the same call on a given view.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.AddressesAdapter
import com.gallerix.customer.adapter.EditAddressesAdapter
import com.gallerix.customer.model.data.Address
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" class name.
class `AddressesView$$State` : MvpViewState<AddressesView>(), AddressesView {

    /**
     * Every method in this class follows the same steps: beforeApply, the view check, forwarding,
     * then afterApply. Only the command class, its arguments and its strategy differ.
     */
    override fun setupAdapter(adapter: AddressesAdapter) {
        val command =
            SetupAdapterCommand(adapter)
        // beforeApply runs before the view check so the command is queued even when nothing can
        // receive it. Under AddToEndSingleStrategy, any earlier SetupAdapterCommand is removed
        // from the queue here.
        viewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, leaving the queued command
        // as the thing a later attach will replay.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly. The queue only serves views that attach after this
        // point.
        for (view in views) {
            view.setupAdapter(adapter)
        }

        // For AddToEndSingleStrategy, afterApply leaves the command in the queue, so a view that
        // reattaches receives this adapter again.
        viewCommands.afterApply(command)
    }

    /**
     * This overload wraps the call in SetupAdapter1Command rather than SetupAdapterCommand, so
     * replay calls the EditAddressesAdapter overload again; both commands carry the tag
     * setupAdapter.
     */
    override fun setupAdapter(adapter: EditAddressesAdapter) {
        val command =
            SetupAdapter1Command(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued under AddToEndSingleStrategy, so only the last value survives. For example, calling
     * true and then false while detached leaves one command, and a newly attached view receives
     * false.
     */
    override fun setupEmptyViewVisibility(isVisible: Boolean) {
        val command =
            SetupEmptyViewVisibilityCommand(
                isVisible
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setupEmptyViewVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution command: with a view attached, it opens the details at once and afterApply
     * takes it off the queue. With none attached, it waits and opens once on the next attach.
     */
    override fun openAddressDetailsScreen(addressId: Int) {
        val command =
            OpenAddressDetailsScreenCommand(
                addressId
            )
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what keeps a one-execution command waiting for
        // the next view instead of being dropped.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openAddressDetailsScreen(addressId)
        }

        viewCommands.afterApply(command)
    }

    override fun openCreateAddressScreen() {
        val command =
            OpenCreateAddressScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateAddressScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the same Address reference until it runs, so a queued return still carries
     * the address that was passed at call time.
     */
    override fun returnToTotalOrder(address: Address) {
        val command =
            ReturnToTotalOrderCommand(
                address
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.returnToTotalOrder(address)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other navigation calls, a picker request made while detached is shown once on the
     * next attach, not on every reattach.
     */
    override fun openPlacePicker() {
        val command =
            OpenPlacePickerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openPlacePicker()
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here on, the methods cover calls that AddressesView gets from BaseView. All of them use
     * OneExecutionStateStrategy and the same step order.
     */
    override fun showProgress() {
        val command =
            ShowProgressCommand()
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
     * Each of the three showProgress overloads has its own command class (ShowProgressCommand,
     * ShowProgress1Command, ShowProgress2Command), so replay calls back the matching overload with
     * its own argument.
     */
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

    override fun showProgress(resId: Int) {
        val command =
            ShowProgress2Command(
                resId
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because both progress calls are one-execution, a showProgress and a later hideProgress
     * queued while detached both run, in that order, on the next attach.
     */
    override fun hideProgress() {
        val command =
            HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A toast requested while no view is attached is not lost; it is shown once when a view
     * attaches.
     */
    override fun toastShort(message: String) {
        val command =
            ToastShortCommand(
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

    override fun toastShort(resId: Int) {
        val command =
            ToastShort1Command(
                resId
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastShort(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun toastLong(message: String) {
        val command =
            ToastLongCommand(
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

    override fun toastLong(resId: Int) {
        val command =
            ToastLong1Command(
                resId
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toastLong(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like the rest, so this error still reaches a view that attaches after the call.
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

    /**
     * The message reaches every attached view unchanged, or is held in the command until one
     * attaches.
     */
    override fun showOtherDeviceSignedInAlert(message: String) {
        val command =
            ShowOtherDeviceSignedInAlertCommand(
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

    /**
     * If this arrives while detached, the switch to the splash flow happens once on the next
     * attach.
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

    override fun openCreateReviewScreen(id: Int) {
        val command =
            OpenCreateReviewScreenCommand(
                id
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCreateReviewScreen(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String pair and the Int pair map to AlertCommand and Alert1Command. Both carry the tag
     * alert, and each replays its own overload.
     */
    override fun alert(first: String, second: String) {
        val command =
            AlertCommand(
                first,
                second
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(first, second)
        }

        viewCommands.afterApply(command)
    }

    override fun alert(first: Int, second: Int) {
        val command =
            Alert1Command(
                first,
                second
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.alert(first, second)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ViewCommand takes the tag string and the strategy class here. viewCommands uses the strategy
     * to decide how the command is queued and when it is removed.
     */
    inner class SetupAdapterCommand(
        val adapter: AddressesAdapter
    ) : ViewCommand<AddressesView>(
        "setupAdapter",
        AddToEndSingleStrategy::class.java
    ) {

        /**
         * Called when the queue is replayed to a view that attaches after the original call.
         */
        override fun apply(mvpView: AddressesView) {
            mvpView.setupAdapter(adapter)
        }
    }

    /**
     * Separate class from SetupAdapterCommand so its apply calls the EditAddressesAdapter
     * overload.
     */
    inner class SetupAdapter1Command(
        val adapter: EditAddressesAdapter
    ) : ViewCommand<AddressesView>(
        "setupAdapter",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.setupAdapter(adapter)
        }
    }

    /**
     * Holds the flag so replay restores the last visibility the presenter set.
     */
    inner class SetupEmptyViewVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<AddressesView>(
        "setupEmptyViewVisibility",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.setupEmptyViewVisibility(isVisible)
        }
    }


    /**
     * Holds the id so a request queued while detached still opens the right address.
     */
    inner class OpenAddressDetailsScreenCommand(
        val addressId: Int
    ) : ViewCommand<AddressesView>(
        "openAddressDetailsScreen",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.openAddressDetailsScreen(addressId)
        }
    }



    /**
     * Takes no arguments, so each instance carries only its tag and strategy.
     */
    inner class OpenCreateAddressScreenCommand : ViewCommand<AddressesView>(
        "openCreateAddressScreen",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.openCreateAddressScreen()
        }
    }

    /**
     * Holds the Address passed to returnToTotalOrder until apply hands it to a view.
     */
    inner class ReturnToTotalOrderCommand(
        val address: Address
    ) : ViewCommand<AddressesView>(
        "returnToTotalOrder",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.returnToTotalOrder(address)
        }
    }



    /**
     * Takes no arguments; the one-execution strategy drops it from the queue after it has been
     * applied once.
     */
    inner class OpenPlacePickerCommand : ViewCommand<AddressesView>(
        "openPlacePicker",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.openPlacePicker()
        }
    }

    /**
     * The three showProgress commands share one tag but are distinct classes with different
     * fields.
     */
    inner class ShowProgressCommand : ViewCommand<AddressesView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showProgress()
        }
    }

    inner class ShowProgress1Command(
        val message: String
    ) : ViewCommand<AddressesView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showProgress(message)
        }
    }

    inner class ShowProgress2Command(
        val resId: Int
    ) : ViewCommand<AddressesView>(
        "showProgress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showProgress(resId)
        }
    }

    /**
     * Queued after any pending progress command, so replay hides progress only after showing it.
     */
    inner class HideProgressCommand : ViewCommand<AddressesView>(
        "hideProgress",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.hideProgress()
        }
    }

    /**
     * Holds the text until a view can show it.
     */
    inner class ToastShortCommand(
        val message: String
    ) : ViewCommand<AddressesView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.toastShort(message)
        }
    }

    /**
     * Holds the resource id as given; this class does not resolve it.
     */
    inner class ToastShort1Command(
        val resId: Int
    ) : ViewCommand<AddressesView>(
        "toastShort",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.toastShort(resId)
        }
    }

    inner class ToastLongCommand(
        val message: String
    ) : ViewCommand<AddressesView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.toastLong(message)
        }
    }

    /**
     * Same as ToastShort1Command but calls the long toast.
     */
    inner class ToastLong1Command(
        val resId: Int
    ) : ViewCommand<AddressesView>(
        "toastLong",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.toastLong(resId)
        }
    }

    /**
     * One-execution, so the error is shown at most once per queued call.
     */
    inner class ShowNoInternetConnectionErrorCommand : ViewCommand<AddressesView>(
        "showNoInternetConnectionError",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showNoInternetConnectionError()
        }
    }

    inner class ShowOrderAlreadyCreatedAlertCommand : ViewCommand<AddressesView>(
        "showOrderAlreadyCreatedAlert",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showOrderAlreadyCreatedAlert()
        }
    }

    inner class ShowOrderNotFoundAlertCommand : ViewCommand<AddressesView>(
        "showOrderNotFoundAlert",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showOrderNotFoundAlert()
        }
    }

    /**
     * Keeps the message passed by the presenter for the alert.
     */
    inner class ShowOtherDeviceSignedInAlertCommand(
        val message: String
    ) : ViewCommand<AddressesView>(
        "showOtherDeviceSignedInAlert",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.showOtherDeviceSignedInAlert(message)
        }
    }

    inner class OpenSplashScreenInNewFlowCommand : ViewCommand<AddressesView>(
        "openSplashScreenInNewFlow",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.openSplashScreenInNewFlow()
        }
    }

    /**
     * Holds the id passed to openCreateReviewScreen.
     */
    inner class OpenCreateReviewScreenCommand(
        val id: Int
    ) : ViewCommand<AddressesView>(
        "openCreateReviewScreen",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.openCreateReviewScreen(id)
        }
    }

    /**
     * Holds both strings in call order, and apply passes them back as first and second.
     */
    inner class AlertCommand(
        val first: String,
        val second: String
    ) : ViewCommand<AddressesView>(
        "alert",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: AddressesView) {
            mvpView.alert(first, second)
        }
    }

    /**
     * Int counterpart of AlertCommand, keeping first and second in the same order.
     */
    inner class Alert1Command(
        val first: Int,
        val second: Int
    ) : ViewCommand<AddressesView>(
        "alert",
        OneExecutionStateStrategy::class.java
    ) {

        /**
         * Last command class: replay passes both ints back to the Int overload of alert.
         */
        override fun apply(mvpView: AddressesView) {
            mvpView.alert(first, second)
        }
    }
}
