/*
 * Declares the screen methods a presenter can call for address selection, each annotated with the
 * strategy that SelectAddressView$$State copies into its matching command.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.AddressesAdapter

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Extends BaseView, so the state class must also forward those inherited methods.
 */
interface SelectAddressView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupMyPlacesAdapter(adapter: AddressesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupHistoryAdapter(adapter: AddressesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupEmptyViewVisibility(isVisible: Boolean)

    /**
     * Navigation and close run once and are not replayed on reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPlacePicker()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateAddressScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
