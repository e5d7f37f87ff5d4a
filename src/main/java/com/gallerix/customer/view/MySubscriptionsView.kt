/*
 * Declares the screen actions a presenter can ask of the subscriptions screen: installing three
 * list adapters, toggling two visibility states and raising two selection errors. Every method is
 * marked one-execution, so a queued call is delivered once.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanOrderTotalCardsAdapter
import com.gallerix.customer.adapter.subscriptions.PeriodSubscriptionAdapter
import moxy.viewstate.strategy.alias.OneExecution

interface MySubscriptionsView : BaseView {

    @OneExecution
    fun setSubscriptionsAdapter(adapter: PeriodSubscriptionAdapter)
    @OneExecution
    fun setMySubscriptionsAdapter(adapter: PeriodSubscriptionAdapter)
    @OneExecution
    fun setPaymentMethodsAdapter(adapter: CleanOrderTotalCardsAdapter)

    @OneExecution
    fun showMySubscriptionsProgress(show: Boolean)
    @OneExecution
    fun showAvailableSubscriptions(show: Boolean)

    @OneExecution
    fun errorCardNotSelected()
    @OneExecution
    fun errorServiceNotSelected()
}
