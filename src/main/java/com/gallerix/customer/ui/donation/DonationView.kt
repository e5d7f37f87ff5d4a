/*
 * Declares the commands a donation presenter sends to its screen. Each command carries a Moxy
 * strategy that decides whether it is kept and replayed to a reattached view or run only once.
 */
package com.gallerix.customer.ui.donation

import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.view.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DonationView : BaseView {

    /**
     * Only the latest title is kept, and it is replayed to every view that attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDescription(title: String)

    /**
     * Unlike the title and description, the image URL is not replayed to a view that is recreated
     * later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setImage(imageUrl: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAmountAdapter(adapter: AnswerActionGridAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCardAdapter(adapter: CleanOrderTotalCardsAdapter)

    /**
     * Navigation runs only once, so a restored view does not reopen the payment screen.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPaymentScreen(orderId :Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setupWebView(html: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
