package com.gallerix.customer.model.dto.order

/**
 * A review of an order's tasker; rating is the number of stars.
 */
class CreateReviewRequest {
    var orderId: Int? = null
    var rating: Int? = null
}
