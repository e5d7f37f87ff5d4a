/*
 * Declares the screen contract for creating, editing or viewing an address. A presenter calls
 * these methods, and the Moxy strategy on each one decides how that call is kept for views that
 * attach later.
 */
package com.gallerix.customer.view

import com.gallerix.customer.model.data.Address
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressDetailsView: BaseView {

    /**
     * AddToEndSingle keeps only the newest call of this kind in the replay queue, so a recreated
     * view gets the latest state.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    /**
     * OneExecution calls are delivered once and then dropped, so mode switches, dialogs and
     * navigation are not repeated when a view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setViewForCreate()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setViewForEdit()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setViewForCreateOrderDetails()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAddressInfo(address: Address)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupNameError(error: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupAddressError(error: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupCommentError(error: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteAlertDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPlacePicker()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
