package com.gallerix.customer.model.dto.tasker

import com.gallerix.customer.model.dto.basic.ReviewStatsDto

/**
 * A tasker's profile and review statistics.
 */
data class TaskerResponse(
    val model: TaskerFullDto? = null,
    val reviewStats: ReviewStatsDto? = null
)
