package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.order.CreateEditTaskRequest

/**
 * Request body for creating several tasks of an order in one call: {"tasks": [...]}.
 */
data class Tasks(
    val tasks: List<CreateEditTaskRequest>
)
