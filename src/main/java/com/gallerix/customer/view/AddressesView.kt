/*
 * Defines the calls a presenter makes on the address list screen. The Moxy annotation on each
 * method decides how the call is kept for a view that attaches later.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.AddressesAdapter
import com.gallerix.customer.adapter.EditAddressesAdapter
import com.gallerix.customer.model.data.Address
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressesView : BaseView {

    /**
     * AddToEndSingleStrategy keeps only the newest queued command of each command class. A view
     * that reattaches gets the latest adapter or visibility, not every earlier call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: AddressesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: EditAddressesAdapter)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupEmptyViewVisibility(isVisible: Boolean)


    /**
     * One-execution calls run once and then leave the queue, so a navigation or picker request is
     * not repeated when the view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAddressDetailsScreen(addressId: Int)


    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCreateAddressScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun returnToTotalOrder(address: Address)



    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPlacePicker()

}
