package com.gallerix.customer.model.dto.basic

import com.gallerix.customer.model.dto.SubscriptionDto

/**
 * An order as listed in "my orders". status is an OrderStatus name; all times are in seconds.
 */
data class OrderDto(
    val id: Int? = null,
    val status: String = "",
    val datetime: Long? = null,
    val createdAt: Long? = null,
    val price: Float? = null,
    val customer: CustomerDto? = null,
    val tasker: TaskerDto? = null,
    val tasks: List<TaskDto>? = null,
    val customerFeedback: ReviewDto? = null,
    val orientedWorkingTime: Int? = null,
    val factWorkingTime: Int? = null,
    val completedAt: Long? = null,
    val address: AddressDto? = null,
    val services: List<ServiceDto?>? = null,
    val taskerBeginAt: Long? = null,
    val onWarranty: Boolean? = null,
    val warrantyEndAt: Long? = null,
    val chatId: String? = null,
    val statusRead: Boolean? = null,
    val subscription: SubscriptionDto? = null
)
