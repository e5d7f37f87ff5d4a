/*
 * Builds a serializable wizard question from its DTO, converting each answer DTO through
 * WizardAnswer.fromDto.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.WizardQuestionDto

import java.io.Serializable

class WizardQuestion() : Serializable {

    var question: String = ""
    var answers = mutableListOf<WizardAnswer>()

    companion object {
        fun fromDto(dto: WizardQuestionDto): WizardQuestion {
            return WizardQuestion().apply {
                question = dto.question ?: ""
                // Null entries are dropped and a missing answer list becomes an empty mutable
                // list, so answers always holds a list.
                answers = dto.answers?.filterNotNull()?.map {
                    WizardAnswer.fromDto(it)
                }?.toMutableList() ?: mutableListOf()
            }
        }
    }
}
