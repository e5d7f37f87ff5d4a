/*
 * Declares the Moxy view contract for the order details screen of order creation: the presenter
 * calls these methods and the generated view state forwards them to the attached view. Each
 * method's StateStrategyType decides what happens when no view is attached. AddToEndSingleStrategy
 * keeps only the newest call of that method and replays it whenever a view reattaches, which suits
 * screen state such as visibility flags, adapters and the map position. OneExecutionStateStrategy
 * delivers a call once and then drops it, which suits alerts, navigation and other one-off events.
 * setComment, enableAddService and setSegmentAddressInfo use the one-shot strategy, so a recreated
 * view does not get them back.
 */
package com.gallerix.customer.view

import com.google.android.gms.maps.model.LatLng
import com.gallerix.customer.adapter.BadgeAddressesAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksAdapter
import com.gallerix.customer.model.data.OrderFull
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Besides its own methods, the contract inherits progress, toast, alert and navigation methods
 * from BaseView, which the view state also implements.
 */
interface CreateOrderDetailsView : BaseView {

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setProgressVisibility(isVisible: Boolean)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setErrorVisibility(isVisible: Boolean)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setContinueButtonVisibility(isVisible: Boolean)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun hideSwipeToRefresh()

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setOrderInfo(order: OrderFull)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setBadgeAddressesAdapter(adapter: BadgeAddressesAdapter)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setBadgeAddressVisibility(isVisible: Boolean)

	/**
	 * This is one-shot, unlike the other setters here, so after a reattach the comment field is
	 * not refilled from the view state.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun setComment(comment: String)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setupTasksAdapter(adapter: CleanCreateOrderTasksAdapter)

	@StateStrategyType(AddToEndSingleStrategy::class)
	fun setMapPlace(latLng: LatLng)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showSelectAddressAlert()

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showAddCommentAlert()

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showDeleteTaskAlert(taskId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun showDeleteOrderAlert()

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun openPlacePicker()

	/**
	 * The default of false applies to callers of this interface, and the view state override
	 * inherits it, so omitting the flag forwards false.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun openTaskDetailsScreen(taskId: Int, orderId: Int, isRenovations: Boolean = false)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun openSelectAddressScreen(orderId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun openSelectTaskerScreen(orderId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun openSelectCategoryScreen(orderId: Int)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun openMainScreen()

	/**
	 * This is one-shot, so after the view is recreated the enabled state of the add-service
	 * control is not restored.
	 */
	@StateStrategyType(OneExecutionStateStrategy::class)
	fun enableAddService(enable: Boolean)

	@StateStrategyType(OneExecutionStateStrategy::class)
	fun setSegmentAddressInfo(categoryId: Int, categoryName: String, serviceName: String, city: String)
}
