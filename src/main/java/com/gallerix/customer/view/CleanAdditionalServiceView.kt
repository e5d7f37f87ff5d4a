/*
 * Declares what a presenter can ask of the additional-service screen, on top of the shared
 * BaseView calls. Each method's strategy annotation decides whether a call is kept for replay to a
 * view that attaches later or is delivered only once.
 */
package com.gallerix.customer.view

import com.gallerix.customer.adapter.CleanAdditionalServiceAdapter
import com.gallerix.customer.model.data.ServiceServices
import com.gallerix.customer.model.data.Task

import java.util.ArrayList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CleanAdditionalServiceView: BaseView {

    /**
     * AddToEndSingleStrategy keeps only the newest call, so a view that reattaches gets the latest
     * adapter once.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setupAdapter(adapter: CleanAdditionalServiceAdapter)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openTaskDetailsScreen(task: Task,
                              orderId: Int?,
                              categoryId: Int?,
                              selectedServices: ArrayList<ServiceServices.ServiceCategories>,
                              tasks: ArrayList<Task>,
                              additionalServices2: ArrayList<ServiceServices.ServiceCategories>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setButtonVisibility(isFront: Boolean)

    /**
     * If callers leave them out, tasks defaults to null and isClean to false, but
     * additionalServices must always be passed even though it is nullable.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openCreateOrderDetailsScreen(newTask: Task,
                              orderId: Int?,
                              tasks: ArrayList<Task>? = null,
                              isClean: Boolean = false,
                              additionalServices: ArrayList<ServiceServices.ServiceCategories>?)
}
