package com.gallerix.customer.model.dto.order

/**
 * A review of an order's tasker; rating is the number of stars, secret the note meant for the
 * service only.
 */
class CreateReviewRequest {
    var orderId: Int? = null
    var rating: Int? = null
    var text: String? = null
    var secret: String? = null
}
