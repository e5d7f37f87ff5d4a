/*
 * Wraps a list of AddNewTaskPresenter task requests in one data class.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.presenter.AddNewTaskPresenter

data class AddNewTasks(
    val tasks: List<AddNewTaskPresenter.TaskRequest>
)
