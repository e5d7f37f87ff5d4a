package com.gallerix.customer.model.dto.order

import com.gallerix.customer.model.dto.basic.LocationDto

/**
 * The tasker's recorded positions for an order, oldest first.
 */
data class LocationHistoryResponse(
    val route: List<RouteItem?>? = null
) {
    data class RouteItem(
        val location: LocationDto? = null
    )
}
