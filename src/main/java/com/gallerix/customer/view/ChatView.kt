package com.gallerix.customer.view

import com.gallerix.customer.chat.ChatsAdapter
import com.gallerix.customer.model.db.TaskerRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The chat screen. What the screen shows (adapter, opponent, send button, which view is visible)
 * is kept for a recreated view; scrolling, the floating date, dialogs and navigation run once.
 */
interface ChatView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAdapter(adapter: ChatsAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun enableBtnSend(enable: Boolean)

    /**
     * Runs once, so text that Android restores into a recreated field is not cleared again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setCurrentText(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeVisibilityPlaceHolder(visible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollListToBottom(size: Int, isLastSelf: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTasker(tasker: TaskerRealm)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setOpponentInfoFromExtras()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupToolbar(name: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContentView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorLoadView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDateMsg(date: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideDateMsg()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showImagePicker()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLargeImageAlert()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFullscreenImage(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOrderChatClosedDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openOrderDetailsScreen(orderId: Int)
}
