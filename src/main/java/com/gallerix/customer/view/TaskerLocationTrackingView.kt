package com.gallerix.customer.view

import com.google.android.gms.maps.model.LatLng
import com.gallerix.customer.model.data.OrderFull

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The tracking screen: the tasker's card and pin are kept for a re-attached view, the latest
 * position included; the chat and the error are delivered once.
 */
interface TaskerLocationTrackingView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupOrderInfo(order: OrderFull)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupTaskerMarkerImage(url: String, gender: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupLocation(latLng: LatLng)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChatWithTasker(orderId: Int, chatId: String, taskerName: String, taskerAvatar: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCannotReceiveTaskerLocationError()
}
