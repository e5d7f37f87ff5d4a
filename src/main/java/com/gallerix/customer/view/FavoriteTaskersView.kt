package com.gallerix.customer.view

import com.gallerix.customer.adapter.FavoriteTaskerAdapter
import com.gallerix.customer.model.dto.favorites.FavoriteTaskerDto

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The favorite taskers tab. The list and its hints keep their latest value; the chat and the
 * delete confirmation open once.
 */
interface FavoriteTaskersView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTaskerAdapter(adapter: FavoriteTaskerAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptyView(isEmpty: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSwipeToDeleteInstructionVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChat(chatId: String, tasker: FavoriteTaskerDto)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSwipeToDeletePerformed(item: FavoriteTaskerDto)
}
