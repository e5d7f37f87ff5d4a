/*
 * Edits the quantity of one Task in place and redraws it after each change. Saving returns that
 * same mutated Task to the caller.
 */
package com.gallerix.customer.presenter

import com.gallerix.customer.model.data.Task
import com.gallerix.customer.view.ServiceQuantityView
import moxy.InjectViewState

@InjectViewState
class ServiceQuantityPresenter(private val task: Task) : BasePresenter<ServiceQuantityView>() {

    init {
        viewState.setupTaskInfo(task)
    }

    fun onSaveButtonClicked() {
        viewState.closeWithResult(task)
    }

    fun onQuantityAdd() {
        task.quantity += 1
        viewState.setupTaskInfo(task)
    }

    fun onQuantityMinus() {
        // At 1, a minus press leaves the quantity unchanged and only refreshes the view.
        if (task.quantity != 1) {
            task.quantity -= 1
        }
        viewState.setupTaskInfo(task)
    }

    fun close() {
        viewState.close()
    }
}
