package com.gallerix.customer.model.dto.basic

/**
 * One offered answer of a wizard question.
 */
data class WizardAnswerDto(
    val answer: String? = null,
    val image: String? = null
)
