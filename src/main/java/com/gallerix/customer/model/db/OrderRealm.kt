/*
 * Stores an order as a Realm object and builds it from a network OrderDto. The status is kept as
 * an enum ordinal in _status and read back through status, while isActive and isCompleted are
 * derived flags. fromDto copies each field, turns nested DTOs into their own Realm objects,
 * converts second-based timestamps to Dates and fills missing values with defaults, then derives
 * the flags from the final status and warranty end.
 */
package com.gallerix.customer.model.db

import com.gallerix.customer.model.dto.basic.OrderDto
import com.gallerix.customer.model.enums.OrderStatus
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class OrderRealm : RealmObject() {
    @PrimaryKey var id: Int = -1
    /**
     * Persisted as the ordinal of OrderStatus, so a stored value depends on the enum's declaration
     * order and must be a valid index into values().
     */
    var _status : Int = OrderStatus.default.ordinal

    var datetime: Date? = null

    var createdAt: Long? = null

    var price: Float? = null
    var customer: CustomerRealm? = null
    var tasker: TaskerRealm? = null

    var tasks: RealmList<TaskRealm> = RealmList()

    var customerFeedback: ReviewRealm? = null

    var orientedWorkingTime: Int? = null
    var factWorkingTime: Int? = null

    var completedAt: Date? = null

    var address: AddressRealm? = null
    var services: RealmList<ServiceRealm> = RealmList()

    var taskerBeginAt: Date? = null
    var onWarranty: Boolean = false
    var warrantyEndAt: Date? = null

    var chatId: String = ""
    var statusRead: Boolean = false

    var subscription: SubscriptionRealm? = null

    var isActive : Boolean? = null

    /** initialised from the status at construction time */
    var isCompleted : Boolean = status.isCompleted()

    /**
     * Yields null when the status is neither active nor completed. When it is both, the result is
     * true only while warrantyEndAt lies in the future, so a missing end date counts as 0 and
     * gives false. In every other case it yields the status's own active flag.
     */
    private fun updateIsActive() {
        isActive = if (!status.isActive() && !status.isCompleted()) null
        else if (status.isActive() && status.isCompleted())
            (warrantyEndAt?.time ?: 0) > System.currentTimeMillis()
        else status.isActive()
    }

    var status: OrderStatus
        get() = OrderStatus.values()[_status]
        set(value) {
            _status = value.ordinal
        }

    companion object {
        fun fromDto(dto: OrderDto) = OrderRealm().apply {
            id = dto.id?.toInt() ?: -1
            status = dto.status?.let { OrderStatus.fromNetworkValue(it) } ?: OrderStatus.default
            // Timestamps arrive in seconds and Date takes milliseconds, so 60 becomes 60000.
            datetime = dto.datetime?.let { Date(it * 1000) }
            createdAt = dto.createdAt

            price = dto.price
            customer = dto.customer?.let { CustomerRealm.fromDto(it) }
            tasker = dto.tasker?.let { TaskerRealm.fromDto(it) }

            tasks = RealmList<TaskRealm>().apply {
                addAll((dto.tasks ?: listOf()).map{TaskRealm.fromDto(it)})
            }

            customerFeedback = dto.customerFeedback?.let { ReviewRealm.fromDto(it) }

            orientedWorkingTime = dto.orientedWorkingTime
            factWorkingTime = dto.factWorkingTime

            completedAt = dto.completedAt?.let { Date(it*1000) }

            address = dto.address?.let { AddressRealm.fromDto(it) }

            services = RealmList<ServiceRealm>().apply {
                // Null entries are dropped, and a null list becomes an empty one.
                addAll((dto.services?.filterNotNull() ?: listOf()).map{ServiceRealm.fromDto(it)})
            }

            taskerBeginAt = dto.taskerBeginAt?.let { Date(it * 1000) }
            onWarranty = dto.onWarranty ?: false
            warrantyEndAt = dto.warrantyEndAt?.let { Date(it * 1000) }

            chatId = dto.chatId ?: ""
            statusRead = dto.statusRead ?: false

            subscription = dto.subscription?.let { SubscriptionRealm.fromDto(it) }
            // Both flags are set last because they read the status and warrantyEndAt assigned
            // above, whereas the isCompleted initializer saw only the default status.
            updateIsActive()
            isCompleted = status.isCompleted()
        }
    }

}
