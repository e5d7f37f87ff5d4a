/*
 * Wraps a list of wizard question answers in a single object.
 */
package com.gallerix.customer.model.dto.order

import com.gallerix.customer.model.dto.basic.WizardQuestionAnswerDto

data class WizardRequest (var answers: List<WizardQuestionAnswerDto>)
