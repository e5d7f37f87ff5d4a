package com.gallerix.customer.model.enums

import com.gallerix.customer.model.data.OrderFull

/**
 * The screen a support request comes from; its network value selects the complaint reasons the
 * server offers and is sent back with the complaint.
 */
enum class ComplaintType {
    BLOCKED,
    DEACTIVATED,
    ORDER_ACTIVE,
    ORDER_CONFIRMATION,
    ORDER_COMPLETED;

    val networkValue: String
        get() = name

    companion object {
        fun getComplaintByOrder(order: OrderFull): ComplaintType = when (order.status) {
            OrderStatus.WAITING_CONFIRMATION -> ORDER_CONFIRMATION
            OrderStatus.COMPLETED -> ORDER_COMPLETED
            else -> ORDER_ACTIVE
        }
    }
}
