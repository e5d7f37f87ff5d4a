/*
 * Implements the screen contract as a Moxy view state that sits between the presenter and any
 * attached views. Each method wraps its arguments in an inner command, passes it to
 * viewCommands.beforeApply so the command's strategy can record it, calls the same method directly
 * on every attached view, and then calls afterApply. With no view attached, the method returns
 * after recording, so the queued command is applied later through its apply method when a view
 * attaches. Commands tagged AddToEndSingleStrategy stay queued as the latest value for their tag,
 * while OneExecutionStateStrategy commands are removed once delivered. The methods inherited from
 * BaseView all use the one-shot strategy.
 */
package com.gallerix.customer.view

import com.google.android.gms.maps.model.LatLng
import com.gallerix.customer.adapter.BadgeAddressesAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" class name
class `CreateOrderDetailsView$$State` : MvpViewState<CreateOrderDetailsView>(), CreateOrderDetailsView {

	/**
	 * Under AddToEndSingleStrategy, beforeApply removes any earlier command with the tag
	 * "setProgressVisibility" and appends this one. For example, calling true and then false while
	 * detached leaves only false to replay.
	 */
	override fun setProgressVisibility(isVisible: Boolean) {
		val command = SetProgressVisibilityCommand(isVisible)

		// Recording has to happen before the attached-view check so that a call made while
		// detached is not lost and reaches the next view that attaches.
		viewCommands.beforeApply(command)
		// Returning here skips afterApply, so the recorded command stays in the queue until a view
		// attaches and replays it.
		if (hasNotView()) {
			return
		}

		// Several views can be attached at once, and each receives the call directly instead of
		// through the command's apply.
		for (view in views) {
			view.setProgressVisibility(isVisible)
		}
		// For this strategy afterApply leaves the command queued, so a view recreated later still
		// receives the last visibility value.
		viewCommands.afterApply(command)
	}

	/**
	 * The captured argument lets apply repeat the exact call on a view that attaches later. The
	 * string passed to ViewCommand is the tag that the strategy uses to match this command with
	 * earlier ones.
	 */
	inner class SetProgressVisibilityCommand constructor(val isVisible: Boolean) :
		ViewCommand<CreateOrderDetailsView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setProgressVisibility(isVisible)
		}
	}

	/**
	 * Follows the same record, forward and finish sequence as the progress setter, so only the
	 * most recent error visibility is replayed on reattach.
	 */
	override fun setErrorVisibility(isVisible: Boolean) {
		val command = SetErrorVisibilityCommand(isVisible)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setErrorVisibility(isVisible)
		}
		viewCommands.afterApply(command)
	}

	inner class SetErrorVisibilityCommand constructor(val isVisible: Boolean) :
		ViewCommand<CreateOrderDetailsView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setErrorVisibility(isVisible)
		}
	}

	/**
	 * Keeps only the latest continue-button visibility in the queue, so a reattached view shows
	 * the button as the presenter last set it.
	 */
	override fun setContinueButtonVisibility(isVisible: Boolean) {
		val command = SetContinueButtonVisibilityCommand(isVisible)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setContinueButtonVisibility(isVisible)
		}
		viewCommands.afterApply(command)
	}

	inner class SetContinueButtonVisibilityCommand constructor(val isVisible: Boolean) :
		ViewCommand<CreateOrderDetailsView>("setContinueButtonVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setContinueButtonVisibility(isVisible)
		}
	}

	/**
	 * Takes no argument, so under AddToEndSingleStrategy one entry remains queued and every later
	 * reattach hides the swipe-to-refresh indicator again.
	 */
	override fun hideSwipeToRefresh() {
		val command = HideSwipeToRefreshCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.hideSwipeToRefresh()
		}
		viewCommands.afterApply(command)
	}

	inner class HideSwipeToRefreshCommand :
		ViewCommand<CreateOrderDetailsView>("hideSwipeToRefresh", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.hideSwipeToRefresh()
		}
	}

	/**
	 * The command keeps a reference to the order it receives, and a replay hands that same object
	 * to the new view, not a fresh copy from the presenter.
	 */
	override fun setOrderInfo(order: OrderFull) {
		val command = SetOrderInfoCommand(order)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setOrderInfo(order)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Because the tag is "setOrderInfo", a newer order replaces the queued one, so only the last
	 * order shown is replayed.
	 */
	inner class SetOrderInfoCommand constructor(val order: OrderFull) :
		ViewCommand<CreateOrderDetailsView>("setOrderInfo", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setOrderInfo(order)
		}
	}

	/**
	 * The queue holds on to the adapter instance, so a recreated view gets the same adapter and
	 * whatever data it holds at replay time.
	 */
	override fun setBadgeAddressesAdapter(adapter: BadgeAddressesAdapter) {
		val command = SetBadgeAddressesAdapterCommand(adapter)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setBadgeAddressesAdapter(adapter)
		}
		viewCommands.afterApply(command)
	}

	inner class SetBadgeAddressesAdapterCommand constructor(val adapter: BadgeAddressesAdapter) :
		ViewCommand<CreateOrderDetailsView>("setBadgeAddressesAdapter", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setBadgeAddressesAdapter(adapter)
		}
	}

	/**
	 * Each new call replaces the queued badge-address visibility, so repeated toggles while
	 * detached end in a single replay.
	 */
	override fun setBadgeAddressVisibility(isVisible: Boolean) {
		val command = SetBadgeAddressVisibilityCommand(isVisible)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setBadgeAddressVisibility(isVisible)
		}
		viewCommands.afterApply(command)
	}

	inner class SetBadgeAddressVisibilityCommand constructor(val isVisible: Boolean) :
		ViewCommand<CreateOrderDetailsView>("setBadgeAddressVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setBadgeAddressVisibility(isVisible)
		}
	}

	/**
	 * Under OneExecutionStateStrategy a call made while detached waits in the queue and is applied
	 * once when a view attaches. Once it is delivered, afterApply removes it, so any later
	 * reattach does not get the comment again.
	 */
	override fun setComment(comment: String) {
		val command = SetCommentCommand(comment)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setComment(comment)
		}
		viewCommands.afterApply(command)
	}

	inner class SetCommentCommand constructor(val comment: String) :
		ViewCommand<CreateOrderDetailsView>("setComment", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setComment(comment)
		}
	}

	/**
	 * The tasks adapter is queued by the tag "setupTasksAdapter", so a recreated view is bound to
	 * the latest adapter passed in.
	 */
	override fun setupTasksAdapter(adapter: CleanCreateOrderTasksAdapter) {
		val command = SetupTasksAdapterCommand(adapter)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setupTasksAdapter(adapter)
		}
		viewCommands.afterApply(command)
	}

	inner class SetupTasksAdapterCommand constructor(val adapter: CleanCreateOrderTasksAdapter) :
		ViewCommand<CreateOrderDetailsView>("setupTasksAdapter", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setupTasksAdapter(adapter)
		}
	}

	/**
	 * Only the newest coordinates stay queued, so a reattached map moves to the last place set,
	 * not to every place set along the way.
	 */
	override fun setMapPlace(latLng: LatLng) {
		val command = SetMapPlaceCommand(latLng)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setMapPlace(latLng)
		}
		viewCommands.afterApply(command)
	}

	inner class SetMapPlaceCommand constructor(val latLng: LatLng) :
		ViewCommand<CreateOrderDetailsView>("setMapPlace", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setMapPlace(latLng)
		}
	}

	/**
	 * One-shot commands are appended without removing earlier ones, so two calls made while
	 * detached queue two commands, and both alerts are shown when a view attaches.
	 */
	override fun showSelectAddressAlert() {
		val command = ShowSelectAddressAlertCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showSelectAddressAlert()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowSelectAddressAlertCommand :
		ViewCommand<CreateOrderDetailsView>("showSelectAddressAlert", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showSelectAddressAlert()
		}
	}

	/**
	 * Shown once per call and then dropped after delivery, so rotating or recreating the view does
	 * not reopen the comment dialog.
	 */
	override fun showAddCommentAlert() {
		val command = ShowAddCommentAlertCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showAddCommentAlert()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowAddCommentAlertCommand :
		ViewCommand<CreateOrderDetailsView>("showAddCommentAlert", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showAddCommentAlert()
		}
	}

	/**
	 * Each queued command keeps its own taskId, so two calls made while detached, with ids 3 and
	 * 7, replay as two alerts in that order.
	 */
	override fun showDeleteTaskAlert(taskId: Int) {
		val command = ShowDeleteTaskAlertCommand(taskId)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showDeleteTaskAlert(taskId)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowDeleteTaskAlertCommand constructor(val taskId: Int) :
		ViewCommand<CreateOrderDetailsView>("showDeleteTaskAlert", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showDeleteTaskAlert(taskId)
		}
	}

	/**
	 * The delete-order alert is delivered once and removed, so it does not reappear after the view
	 * is recreated.
	 */
	override fun showDeleteOrderAlert() {
		val command = ShowDeleteOrderAlertCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showDeleteOrderAlert()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowDeleteOrderAlertCommand :
		ViewCommand<CreateOrderDetailsView>("showDeleteOrderAlert", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showDeleteOrderAlert()
		}
	}

	/**
	 * Opening the place picker is a one-off event, so after delivery the queue holds nothing that
	 * could reopen it on reattach.
	 */
	override fun openPlacePicker() {
		val command = OpenPlacePickerCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openPlacePicker()
		}
		viewCommands.afterApply(command)
	}

	inner class OpenPlacePickerCommand :
		ViewCommand<CreateOrderDetailsView>("openPlacePicker", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.openPlacePicker()
		}
	}

	/**
	 * The override has no default for isRenovations; it inherits the interface default of false,
	 * which callers that omit the flag receive.
	 */
	override fun openTaskDetailsScreen(taskId: Int, orderId: Int, isRenovations: Boolean) {
		val command = OpenTaskDetailsScreenCommand(taskId, orderId, isRenovations)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openTaskDetailsScreen(taskId, orderId, isRenovations)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * All three values are stored so that a call made while detached opens the task details screen
	 * with the same order and flag once a view attaches.
	 */
	inner class OpenTaskDetailsScreenCommand constructor(val taskId: Int, val orderId: Int, val isRenovations: Boolean) :
		ViewCommand<CreateOrderDetailsView>("openTaskDetailsScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.openTaskDetailsScreen(taskId, orderId, isRenovations)
		}
	}

	override fun openSelectAddressScreen(orderId: Int) {
		val command = OpenSelectAddressScreenCommand(orderId)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openSelectAddressScreen(orderId)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The order id is fixed when the call is made; a replay passes that id even if the presenter
	 * has moved on to another order since.
	 */
	inner class OpenSelectAddressScreenCommand constructor(val orderId: Int) :
		ViewCommand<CreateOrderDetailsView>("openSelectAddressScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.openSelectAddressScreen(orderId)
		}
	}

	override fun openSelectTaskerScreen(orderId: Int) {
		val command = OpenSelectTaskerScreenCommand(orderId)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openSelectTaskerScreen(orderId)
		}
		viewCommands.afterApply(command)
	}

	inner class OpenSelectTaskerScreenCommand constructor(val orderId: Int) :
		ViewCommand<CreateOrderDetailsView>("openSelectTaskerScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.openSelectTaskerScreen(orderId)
		}
	}

	/**
	 * Navigation commands like this one run once, so returning to this screen does not navigate to
	 * category selection again.
	 */
	override fun openSelectCategoryScreen(orderId: Int) {
		val command = OpenSelectCategoryScreenCommand(orderId)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openSelectCategoryScreen(orderId)
		}
		viewCommands.afterApply(command)
	}

	inner class OpenSelectCategoryScreenCommand constructor(val orderId: Int) :
		ViewCommand<CreateOrderDetailsView>("openSelectCategoryScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.openSelectCategoryScreen(orderId)
		}
	}

	/**
	 * This is delivered at most once per call; after a view has handled it, afterApply removes it
	 * from the queue.
	 */
	override fun openMainScreen() {
		val command = OpenMainScreenCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openMainScreen()
		}
		viewCommands.afterApply(command)
	}

	inner class OpenMainScreenCommand :
		ViewCommand<CreateOrderDetailsView>("openMainScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.openMainScreen()
		}
	}

	/**
	 * Unlike the visibility setters, this is one-shot, so the enabled state is not restored from
	 * the queue after the view is recreated.
	 */
	override fun enableAddService(enable: Boolean) {
		val command = EnableAddServiceCommand(enable)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.enableAddService(enable)
		}
		viewCommands.afterApply(command)
	}

	inner class EnableAddServiceCommand constructor(val enable: Boolean) :
		ViewCommand<CreateOrderDetailsView>("enableAddService", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.enableAddService(enable)
		}
	}

	/**
	 * All four values travel in one command, so the view always receives the category id, category
	 * name, service name and city together.
	 */
	override fun setSegmentAddressInfo(
		categoryId: Int, categoryName: String, serviceName: String, city: String
	) {
		val command = SetSegmentAddressInfoCommand(categoryId, categoryName, serviceName, city)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.setSegmentAddressInfo(categoryId, categoryName, serviceName, city)
		}
		viewCommands.afterApply(command)
	}

	inner class SetSegmentAddressInfoCommand constructor(
		val categoryId: Int,
		val categoryName: String,
		val serviceName: String,
		val city: String
	) : ViewCommand<CreateOrderDetailsView>(
		"setSegmentAddressInfo", OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.setSegmentAddressInfo(categoryId, categoryName, serviceName, city)
		}
	}

	/**
	 * This and the next two overloads all use the tag "showProgress"; the numbered class names
	 * only tell the overloads apart, and the one-shot strategy does not deduplicate by tag.
	 */
	override fun showProgress() {
		val command = ShowProgressCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showProgress()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowProgressCommand :
		ViewCommand<CreateOrderDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showProgress()
		}
	}

	/**
	 * The message text is captured as given, and a replay shows that same text.
	 */
	override fun showProgress(message: String) {
		val command = ShowProgress1Command(message)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showProgress(message)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowProgress1Command constructor(val message: String) :
		ViewCommand<CreateOrderDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showProgress(message)
		}
	}

	/**
	 * Only the resource id is stored; the view resolves it to text when it applies the call.
	 */
	override fun showProgress(messageId: Int) {
		val command = ShowProgress2Command(messageId)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showProgress(messageId)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowProgress2Command constructor(val messageId: Int) :
		ViewCommand<CreateOrderDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showProgress(messageId)
		}
	}

	/**
	 * Being one-shot, a hide made while detached reaches the next view once, after any show calls
	 * queued before it, because commands keep their call order.
	 */
	override fun hideProgress() {
		val command = HideProgressCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.hideProgress()
		}
		viewCommands.afterApply(command)
	}

	inner class HideProgressCommand :
		ViewCommand<CreateOrderDetailsView>("hideProgress", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.hideProgress()
		}
	}

	/**
	 * String and resource-id toasts share the tag "toastShort" but are separate command classes,
	 * so each call queues its own toast.
	 */
	override fun toastShort(message: String) {
		val command = ToastShortCommand(message)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.toastShort(message)
		}
		viewCommands.afterApply(command)
	}

	inner class ToastShortCommand constructor(val message: String) :
		ViewCommand<CreateOrderDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.toastShort(message)
		}
	}

	/**
	 * Stores only the id; turning it into text is left to the view.
	 */
	override fun toastShort(messageId: Int) {
		val command = ToastShort1Command(messageId)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.toastShort(messageId)
		}
		viewCommands.afterApply(command)
	}

	inner class ToastShort1Command constructor(val messageId: Int) :
		ViewCommand<CreateOrderDetailsView>("toastShort", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.toastShort(messageId)
		}
	}

	/**
	 * A long toast requested while detached is shown once on the next attach and then discarded.
	 */
	override fun toastLong(message: String) {
		val command = ToastLongCommand(message)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.toastLong(message)
		}
		viewCommands.afterApply(command)
	}

	inner class ToastLongCommand constructor(val message: String) :
		ViewCommand<CreateOrderDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.toastLong(message)
		}
	}

	override fun toastLong(messageId: Int) {
		val command = ToastLong1Command(messageId)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.toastLong(messageId)
		}
		viewCommands.afterApply(command)
	}

	inner class ToastLong1Command constructor(val messageId: Int) :
		ViewCommand<CreateOrderDetailsView>("toastLong", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.toastLong(messageId)
		}
	}

	/**
	 * The no-connection error is one-shot, so repeated failures while detached queue one command
	 * each and show one error per call on attach.
	 */
	override fun showNoInternetConnectionError() {
		val command = ShowNoInternetConnectionErrorCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showNoInternetConnectionError()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowNoInternetConnectionErrorCommand :
		ViewCommand<CreateOrderDetailsView>("showNoInternetConnectionError", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showNoInternetConnectionError()
		}
	}

	/**
	 * Delivered once and removed, so the already-created alert does not come back after the view
	 * is recreated.
	 */
	override fun showOrderAlreadyCreatedAlert() {
		val command = ShowOrderAlreadyCreatedAlertCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showOrderAlreadyCreatedAlert()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowOrderAlreadyCreatedAlertCommand :
		ViewCommand<CreateOrderDetailsView>("showOrderAlreadyCreatedAlert", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showOrderAlreadyCreatedAlert()
		}
	}

	override fun showOrderNotFoundAlert() {
		val command = ShowOrderNotFoundAlertCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showOrderNotFoundAlert()
		}
		viewCommands.afterApply(command)
	}

	inner class ShowOrderNotFoundAlertCommand :
		ViewCommand<CreateOrderDetailsView>("showOrderNotFoundAlert", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showOrderNotFoundAlert()
		}
	}

	/**
	 * The message passed in is kept with the command and shown unchanged when the command is
	 * delivered.
	 */
	override fun showOtherDeviceSignedInAlert(message: String) {
		val command = ShowOtherDeviceSignedInAlertCommand(message)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.showOtherDeviceSignedInAlert(message)
		}
		viewCommands.afterApply(command)
	}

	inner class ShowOtherDeviceSignedInAlertCommand constructor(val message: String) :
		ViewCommand<CreateOrderDetailsView>("showOtherDeviceSignedInAlert", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.showOtherDeviceSignedInAlert(message)
		}
	}

	/**
	 * This one-shot command is queued if no view is attached and runs on the first view that
	 * attaches.
	 */
	override fun openSplashScreenInNewFlow() {
		val command = OpenSplashScreenInNewFlowCommand()

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openSplashScreenInNewFlow()
		}
		viewCommands.afterApply(command)
	}

	inner class OpenSplashScreenInNewFlowCommand :
		ViewCommand<CreateOrderDetailsView>("openSplashScreenInNewFlow", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.openSplashScreenInNewFlow()
		}
	}

	/**
	 * Carries the order id so that the review screen opened on replay is for the order given at
	 * call time.
	 */
	override fun openCreateReviewScreen(orderId: Int) {
		val command = OpenCreateReviewScreenCommand(orderId)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.openCreateReviewScreen(orderId)
		}
		viewCommands.afterApply(command)
	}

	inner class OpenCreateReviewScreenCommand constructor(val orderId: Int) :
		ViewCommand<CreateOrderDetailsView>("openCreateReviewScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.openCreateReviewScreen(orderId)
		}
	}

	/**
	 * Title and message are stored as strings, and each call results in exactly one alert.
	 */
	override fun alert(title: String, message: String) {
		val command = AlertCommand(title, message)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.alert(title, message)
		}
		viewCommands.afterApply(command)
	}

	inner class AlertCommand constructor(val title: String, val message: String) :
		ViewCommand<CreateOrderDetailsView>("alert", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.alert(title, message)
		}
	}

	/**
	 * Resource-id alerts share the tag "alert" with the string form, and the Alert1Command class
	 * keeps the two overloads apart.
	 */
	override fun alert(titleId: Int, messageId: Int) {
		val command = Alert1Command(titleId, messageId)

		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}

		for (view in views) {
			view.alert(titleId, messageId)
		}
		viewCommands.afterApply(command)
	}

	inner class Alert1Command constructor(val titleId: Int, val messageId: Int) :
		ViewCommand<CreateOrderDetailsView>("alert", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: CreateOrderDetailsView) {
			mvpView.alert(titleId, messageId)
		}
	}
}
