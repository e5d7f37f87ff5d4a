package com.gallerix.customer.model.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gallerix.customer.R

/**
 * Order lifecycle as the server names it. OrderRealm stores the ordinal, so new constants go at
 * the end.
 */
enum class OrderStatus(
    @StringRes val stringResId: Int,
    @DrawableRes val iconResId: Int,
    /** Tint of the status icon. */
    @ColorRes val fgColorResId: Int
) {
    CREATED(R.string.order_status_created, R.drawable.ic_order_status_created, R.color.new_dark_grey),
    WAITING_PAYMENT(R.string.order_status_waiting_payment, R.drawable.ic_order_status_waiting_payment, R.color.new_dark_orange),
    PENDING(R.string.order_status_on_pending, R.drawable.ic_order_status_pending, R.color.new_dark_orange),
    PAID(R.string.order_status_paid_viewed, R.drawable.ic_order_status_paid, R.color.new_blue),
    VIEWED(R.string.order_status_viewed, R.drawable.ic_order_status_viewed, R.color.new_blue),
    TRANSPORTATION(R.string.order_status_transportation, R.drawable.ic_order_status_transportation, R.color.new_dark_purple),
    IN_PROGRESS(R.string.order_status_in_progress, R.drawable.ic_order_status_in_progress, R.color.new_dark_green),
    PAUSED(R.string.order_status_paused, R.drawable.ic_order_status_in_progress, R.color.new_dark_pink),
    WAITING_CONFIRMATION(R.string.order_status_waiting_confirmation, R.drawable.ic_order_status_in_progress, R.color.new_dark_green),
    COMPLETED(R.string.order_status_completed, R.drawable.ic_order_status_completed, R.color.new_dark_green),
    CANCELLED(R.string.order_status_canceled, R.drawable.ic_order_status_canceled, R.color.crimson);

    /** The server sends the constant's name. */
    val networkValue: String
        get() = name

    /** A completed order stays active while its warranty runs (see OrderRealm.updateIsActive). */
    fun isActive() = this in activeStatuses

    fun isCompleted() = this in completedStatuses

    companion object {
        val default = CREATED

        /** Statuses listed on the "current orders" tab. */
        val activeStatuses = listOf(PENDING, PAID, VIEWED, TRANSPORTATION, IN_PROGRESS, PAUSED, WAITING_CONFIRMATION, COMPLETED)

        /** Statuses listed on the "completed orders" tab. */
        val completedStatuses = listOf(COMPLETED, CANCELLED)

        /** An unknown value falls back to [default]. */
        fun fromNetworkValue(value: String): OrderStatus = values().find { it.networkValue == value } ?: default
    }
}
