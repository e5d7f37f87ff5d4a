package com.gallerix.customer.utils

import android.content.Context
import com.gallerix.customer.R
import com.gallerix.customer.model.enums.OrderStatus

/**
 * The label of the order's action button for this status, matching what the orders list does on
 * a tap (OrdersPresenter.onOrderActionClick); null where there is no action, so the button hides.
 * A completed order is labelled for reordering, as it usually carries its review by then.
 */
fun Context.getOrderStatusText(status: OrderStatus): String? {
    val resId = when (status) {
        OrderStatus.WAITING_CONFIRMATION -> R.string.order_status_action_confirm
        OrderStatus.PAID, OrderStatus.VIEWED, OrderStatus.PENDING -> R.string.order_status_action_chat
        OrderStatus.TRANSPORTATION -> R.string.order_status_action_track_tasker
        OrderStatus.IN_PROGRESS -> R.string.order_status_action_order_info
        OrderStatus.COMPLETED, OrderStatus.CANCELLED -> R.string.order_status_action_reorder
        else -> null
    }
    return resId?.let { getString(it) }
}

/**
 * Another JVM name, because it would clash with the extension's static method.
 */
@JvmName("getOrderStatusTextFor")
fun getOrderStatusText(context: Context, status: OrderStatus): String? = context.getOrderStatusText(status)
