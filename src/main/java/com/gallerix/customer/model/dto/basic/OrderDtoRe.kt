/*
 * Holds one order as an immutable value with its address, customer, flow, services, tasker, tasks
 * and subscription, using the nested types defined here and imported ones. Data class equality and
 * copy cover every constructor field.
 */
package com.gallerix.customer.model.dto.basic

import com.gallerix.customer.model.data.Tasks
import com.gallerix.customer.model.dto.SubscriptionDto

/**
 * Only first_payment and future_payment may be omitted, defaulting to null. Fields typed Any have
 * no compile-time type, so readers must check their runtime type before use.
 */
data class OrderDtoRe(
    val address: Address,
    val chat_id: Any,
    val completed_at: Any,
    val created_at: Int,
    val customer: Customer,
    val customer_feedback: Any,
    val datetime: Any,
    val fact_working_time: Any,
    val flow: Flow,
    val id: Int,
    val on_warranty: Boolean,
    val oriented_working_time: Int,
    val price: Any,
    val services: List<Service>,
    val status: String,
    val status_read: Boolean,
    val tasker: TaskerDto,
    val tasks: List<Tasks>,
    val tasker_begin_at: Any,
    val tasker_competed_at: Any,
    val tasker_feedback: Any,
    val tasks_ordered: Int,
    val time: Any,
    val warranty_end_at: Any,
    val working_time: Int,
    val subscription: SubscriptionDto,


    val first_payment : Float? = null,
    val future_payment : Float? = null,

) {
    data class Address(
        val address: Any,
        val comment: Any,
        val location: Any
    )

    data class Customer(
        val avatar: Any,
        val birth_date: Any,
        val city: Any,
        val first_name: String,
        val gender: String,
        val id: Int,
        val last_name: String,
        val phone: String
    )

    /**
     * subscriptions_enabled is an Int, not a Boolean, so callers decide which values count as
     * enabled.
     */
    data class Flow(
        val description: Any,
        val id: Int,
        val subscriptions_enabled: Int,
        val type: String
    )

    data class Service(
        val duration: Int,
        val id: Int,
        val image: String,
        val name: String,
        val unit: String
    )
}
