/*
 * Maps a wizard answer DTO to a serializable model that holds the answer text and an image string,
 * turning each missing DTO field into an empty string.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.WizardAnswerDto

import java.io.Serializable

class WizardAnswer() : Serializable {

    var answer: String = ""
    var image: String = ""

    companion object {
        fun fromDto(dto: WizardAnswerDto): WizardAnswer {
            return WizardAnswer().apply {
                answer = dto.answer ?: ""
                image = dto.image ?: ""
            }
        }
    }
}
