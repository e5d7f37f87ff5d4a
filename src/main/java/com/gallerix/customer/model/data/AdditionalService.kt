/*
 * Converts an additional-service DTO into a label and a float value, using an empty label and 0
 * when either is null.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.AdditionalServiceDto

class AdditionalService {
    var label: String = ""
    var value: Float = 0.0f

    companion object {
        fun fromDto(dto: AdditionalServiceDto): AdditionalService {
            return AdditionalService().apply {
                label = dto.label ?: ""
                value = dto.value ?: 0.0f
            }
        }
    }
}
