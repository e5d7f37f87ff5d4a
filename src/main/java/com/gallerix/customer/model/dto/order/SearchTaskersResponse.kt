/*
 * Lists taskers, each one wrapped under a user key.
 */
package com.gallerix.customer.model.dto.order

import com.gallerix.customer.model.dto.basic.TaskerDto

/**
 * Taskers free for an order.
 */
data class SearchTaskersResponse(
    val collection: MutableList<TaskerResponse>? = null
) {
    /**
     * The wrapper, its user and the list itself may each be null.
     */
    data class TaskerResponse(
        val user: TaskerDto? = null
    )
}
