package com.gallerix.customer.model.dto.order

/**
 * Books a tasker for an order on a day ("yyyy-MM-dd") and time slot ("HH:mm").
 */
class AttachTaskerForOrderRequest {
    var orderId: Int? = null
    var taskerId: Int? = null
    var date: String? = null
    var time: String? = null
}
