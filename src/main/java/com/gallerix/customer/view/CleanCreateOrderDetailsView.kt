/*
 * Declares what a presenter can tell the order-details screen to do: show progress and error
 * states, fill in order data, install list adapters, move the map, show dialogs and open other
 * screens. Each method's StateStrategyType tells Moxy's view state how to handle the call.
 * AddToEndSingleStrategy keeps only the latest call of that kind and replays it to a view that
 * attaches later. OneExecutionStateStrategy delivers the call once, either right away or to the
 * next view that attaches.
 */
package com.gallerix.customer.view

import com.google.android.gms.maps.model.LatLng
import com.gallerix.customer.adapter.BadgeAddressesAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksAdapter
import com.gallerix.customer.adapter.CleanCreateOrderTasksRoundAdapter
import com.gallerix.customer.adapter.CleanTaskAdditionalServiceAdapter
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Extends BaseView, which declares the progress, toast, alert and session methods that the
 * matching view state also overrides.
 */
interface CleanCreateOrderDetailsView : BaseView {

    /**
     * Only the newest call of this kind is kept, so a recreated view is shown the current progress
     * state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSwipeToRefresh()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOrderInfo(order: OrderFull)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBadgeAddressesAdapter(adapter: BadgeAddressesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBadgeAddressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTasksAdapterVisibility(isVisible: Boolean)

    /**
     * The comment text is delivered once and is not replayed to a view recreated after that.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setComment(comment: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProblem(problem: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTasksAdapter(adapter: CleanCreateOrderTasksAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTasksRoundAdapter(adapter: CleanCreateOrderTasksRoundAdapter)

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

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTaskDetailsScreen(taskId: Int, orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectAddressScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectTaskerScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSelectCategoryScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openMainScreen()

    /**
     * The task adapters are kept for replay, but this adapter is set once, so a view that
     * reattaches later does not get it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupCleanTaskAdditionalService(adapter: CleanTaskAdditionalServiceAdapter)

    /**
     * tasks, isClean and isRenovations have defaults. newTask, orderId and additionalServices have
     * none, so callers must pass them, and they may pass null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun reOpenCleanCreateOrderDetailsScreen(
        newTask: Task?,
        orderId: Int?,
        tasks: ArrayList<Task>? = null,
        isClean: Boolean = false,
        isRenovations: Boolean = false,
        additionalServices:  ArrayList<ServiceServices.ServiceCategories>?
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNextButton()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideNextButton()

}
