/*
 * Adds the complaint-details screen's own view calls to BaseView, each with a strategy telling the
 * view state how to queue it.
 */
package com.gallerix.tasker.view

import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.view.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ComplaintDetailsView: BaseView {

    /**
     * Only the latest complaint stays queued, restoring the screen on re-attach.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupComplaintInfo(complaint: Complaint)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotInputMessageErrorDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuccessSentComplaint()
}
