package com.gallerix.customer.model.data

/**
 * Request body for reordering an existing order.
 *
 * Attributes:
 *     order_id (int): ID of the order to be reordered.
 */
data class CreateReorderRequest (
    var order_id: Int
)
