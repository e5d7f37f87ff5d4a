package com.gallerix.customer.model.dto.order

import com.gallerix.customer.model.data.Task
import com.gallerix.customer.model.dto.basic.WizardQuestionAnswerDto

/**
 * Body for creating or editing a task. imageIds are ids of already uploaded images.
 */
class CreateEditTaskRequest {
    var serviceId: Int? = null
    var quantity: Int? = null
    var description: String? = null
    var imageIds: MutableList<Int>? = null
    var answers: List<WizardQuestionAnswerDto>? = null

    companion object {
        /** Local images carry their server id as text (see Image.fromDto). */
        fun fromTask(task: Task) = CreateEditTaskRequest().apply {
            serviceId = task.service?.id
            quantity = task.quantity
            description = task.description
            imageIds = task.images.map { it.id.toInt() }.toMutableList()
            answers = task.answers.map { it.toDto() }
        }
    }
}
