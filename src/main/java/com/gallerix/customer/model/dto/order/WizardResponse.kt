/*
 * Carries one wizard step: a finish flag read from the is_finish key, the next question and any
 * services, each of which may be null.
 */
package com.gallerix.customer.model.dto.order

import com.google.gson.annotations.SerializedName
import com.gallerix.customer.model.dto.basic.ServiceFullDto
import com.gallerix.customer.model.dto.basic.WizardQuestionDto

data class WizardResponse(
    @SerializedName("is_finish") var isFinish: Boolean?,
    var question: WizardQuestionDto?,
    var services: List<ServiceFullDto>?
)
