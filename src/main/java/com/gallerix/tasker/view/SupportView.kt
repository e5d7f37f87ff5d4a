/*
 * Declares the screen contract for a list of complaints: the presenter hands the screen an
 * adapter, toggles its empty and load-error states, and asks it to open the details of one
 * complaint.
 */
package com.gallerix.tasker.view

import com.gallerix.customer.adapter.ComplaintsAdapter
import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.view.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SupportView: BaseView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: ComplaintsAdapter)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeVisibilityEmptyView(visible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showErrorLoadView()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hideErrorLoadView()

    /**
     * This is one-shot navigation, so it is not replayed after it has reached a view; orderId may
     * be null.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openComplaintDetails(orderId: Int?, complaintType: ComplaintType, complaint: Complaint)

}
