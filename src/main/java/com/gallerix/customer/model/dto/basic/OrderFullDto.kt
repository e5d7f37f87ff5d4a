package com.gallerix.customer.model.dto.basic

import com.gallerix.customer.model.dto.SubscriptionDto
import com.gallerix.customer.model.dto.order.PromoCodeInfoDto

/**
 * One order with its prices, fees and tasks, as OrderFull reads it. status is an OrderStatus
 * name; times are in seconds; the has* flags tell which fees apply (hasEveningCost is 0 or 1).
 */
data class OrderFullDto(
    val id: Int? = null,
    val status: String? = null,
    val datetime: Long? = null,
    val createdAt: Long? = null,
    val price: Float? = null,
    val totalPrice: Float? = null,
    val tasker: TaskerDto? = null,
    val address: AddressDto? = null,
    val card: CardDto? = null,
    val applePay: Int? = null,
    val hasSubscription: Boolean? = null,
    val personalPromocode: String? = null,
    val promoCodeInfo: PromoCodeInfoDto? = null,
    val subscription: SubscriptionDto? = null,
    val secondsToPaid: Int? = null,
    val hasEveningCost: Int? = null,
    val eveningCost: Float? = null,
    val hasTransportationFee: Boolean? = null,
    val transportationFee: Float? = null,
    val hasInsurance: Boolean? = null,
    val insuranceFee: Float? = null,
    val transactionFee: Float? = null,
    val additionalServices: List<AdditionalServiceDto>? = null,
    val chatId: String? = null,
    val isChatEnabled: Boolean? = null,
    val customerFeedback: ReviewDto? = null,
    val onWarranty: Boolean? = null,
    val taskerBeginAt: Long? = null,
    val notCompletedReason: String? = null,
    val tasks: List<TaskDto> = emptyList()
)
