/*
 * Converts an order DTO from the server into a mutable OrderFull. fromDto fills a fresh instance
 * inside apply, and nested DTOs pass through their own fromDto converters. Epoch-second timestamps
 * become Dates, and absent numbers, flags, strings and lists take the same defaults as the field
 * initialisers. Optional objects and nullable strings stay null.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.SubscriptionDto
import com.gallerix.customer.model.dto.basic.OrderFullDto
import com.gallerix.customer.model.dto.order.PromoCodeInfoDto
import com.gallerix.customer.model.enums.OrderStatus

import java.util.Date

/**
 * One order with its prices and fees, as the order screens show it. Snake-case names are kept
 * where the screens read them that way.
 */
class OrderFull {
    /**
     * -1 marks an order without a server id, and fromDto uses the same value when the DTO has
     * none.
     */
    var id: Int = -1
    var status: OrderStatus = OrderStatus.default
    var datetime: Date? = null
    var taskerBeginAt: Date? = null
    var tasker: Tasker? = null
    var address: Address? = null
    var card: Card? = null
    /** 1 when the order is paid with Google Pay instead of a card. */
    var applePay: Int = 0

    var price: Float = 0f
    var totalPrice: Float = 0f
    var additionalServices: List<AdditionalService> = emptyList()
    var hasEveningCost: Int = 0
    var eveningCost: Float = 0f
    var hasTransportationFee: Boolean = false
    var transportationFee: Float = 0f
    var hasInsurance: Boolean = false
    var insuranceFee: Float = 0f
    var transactionFee: Float = 0f

    var has_subscription: Boolean = false
    var personal_promocode: String? = null
    var subscription: SubscriptionDto? = null
    /** The applied promo code, null when none is applied. */
    var promoCodeInfo: PromoCodeInfoDto? = null
    var promoCodeText: String? = null
    var promoCodeDiscount: Float = 0f
    /** Seconds left to pay when the order was loaded. */
    var secondsToPaid: Int? = null

    var chatId: String = ""
    var isChatEnabled: Boolean = false
    var customerFeedback: Review? = null
    var onWarranty: Boolean = false
    var notCompletedReason: String? = null
    var tasks: List<Task> = emptyList()

    companion object {
        fun fromDto(dto: OrderFullDto): OrderFull {
            return OrderFull().apply {
                id = dto.id ?: -1
                status = dto.status?.let { OrderStatus.fromNetworkValue(it) } ?: OrderStatus.default
                // times arrive in seconds
                datetime = dto.datetime?.let { Date(it * 1000) }
                // it * 1000 yields a Long, because Date takes milliseconds as a Long. For example,
                // 1_600_000_000 seconds becomes 1_600_000_000_000 ms.
                taskerBeginAt = dto.taskerBeginAt?.let { Date(it * 1000) }
                tasker = dto.tasker?.let { Tasker.fromDto(it) }
                address = dto.address?.let { Address.fromDto(it) }
                card = dto.card?.let { Card.fromDto(it) }
                applePay = dto.applePay ?: 0

                price = dto.price ?: 0f
                totalPrice = dto.totalPrice ?: 0f
                // A null list falls back to empty. This differs from tasks below, whose DTO field
                // is non-nullable and is mapped directly.
                additionalServices = dto.additionalServices?.map { AdditionalService.fromDto(it) } ?: emptyList()
                // hasEveningCost stays an Int flag, 0 when absent, while the transport and
                // insurance flags are Booleans.
                hasEveningCost = dto.hasEveningCost ?: 0
                eveningCost = dto.eveningCost ?: 0f
                hasTransportationFee = dto.hasTransportationFee ?: false
                transportationFee = dto.transportationFee ?: 0f
                hasInsurance = dto.hasInsurance ?: false
                insuranceFee = dto.insuranceFee ?: 0f
                transactionFee = dto.transactionFee ?: 0f

                has_subscription = dto.hasSubscription ?: false
                personal_promocode = dto.personalPromocode
                subscription = dto.subscription
                promoCodeInfo = dto.promoCodeInfo
                // promoCodeText and promoCodeDiscount repeat parts of promoCodeInfo, so with no
                // promo code they are null and 0.
                promoCodeText = dto.promoCodeInfo?.code
                promoCodeDiscount = dto.promoCodeInfo?.discount ?: 0f
                // This field stays nullable, so a missing value remains null rather than becoming
                // 0.
                secondsToPaid = dto.secondsToPaid

                chatId = dto.chatId ?: ""
                isChatEnabled = dto.isChatEnabled ?: false
                // customerFeedback stays null unless the DTO carries a review.
                customerFeedback = dto.customerFeedback?.let { Review.fromDto(it) }
                onWarranty = dto.onWarranty ?: false
                notCompletedReason = dto.notCompletedReason
                tasks = dto.tasks.map { Task.fromDto(it) }
            }
        }
    }
}
