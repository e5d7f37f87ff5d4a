package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.TaskDto

import java.io.Serializable

/**
 * A task of an order while it is being put together or edited. Serializable because screens pass
 * tasks to each other in intents.
 */
class Task : Serializable {
    var id: Int = -1
    var orderId: Int = -1
    var service: ServiceFull? = null
    var price: Float? = null
    var quantity: Int = 1
    var description: String = ""
    var images: List<Image> = emptyList()
    var answers: List<WizardQuestionAnswer> = emptyList()
    var completed: Boolean = false

    /** The service's name, empty while no service is chosen. */
    val name: String
        get() = service?.name ?: ""

    companion object {
        /**
         * Missing values fall back to the defaults above; null list entries are dropped.
         */
        fun fromDto(dto: TaskDto): Task {
            return Task().apply {
                id = dto.id ?: -1
                orderId = dto.orderId ?: -1
                service = dto.service?.let { ServiceFull.fromDto(it) }
                price = dto.price
                quantity = dto.quantity ?: 1
                description = dto.description ?: ""
                images = dto.images?.filterNotNull()?.map { Image.fromDto(it) } ?: emptyList()
                answers = dto.answers?.filterNotNull()?.map { WizardQuestionAnswer.fromDto(it) } ?: emptyList()
                completed = dto.completed ?: false
            }
        }
    }
}
