package com.gallerix.customer.model.dto.basic

/**
 * A wizard question with its offered answers.
 */
data class WizardQuestionDto(
    val question: String? = null,
    val answers: List<WizardAnswerDto?>? = null
)
