/*
 * Builds a serializable service record from a ServiceFullDto, replacing missing text with empty
 * strings, a missing id with -1 and a missing duration with 0.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.ServiceFullDto
import java.io.Serializable

class ServiceFull : Serializable {

    var id = -1
    var name = ""
    var categoryName = ""
    var subcategoryName = ""
    var description = ""

    /**
     * Prices and fee stay nullable, so a missing DTO value is passed through as null rather than
     * defaulted.
     */
    var priceMin: Float? = null
    var priceMax: Float? = null
    var priceRecommended: Float? = null
    var serviceFee: Float? = null

    var toolsIds: List<Int> = emptyList()
    var imageUrl = ""
    var unit = ""

    var duration = 0

    companion object {

        fun fromDto(dto: ServiceFullDto): ServiceFull {
            return ServiceFull().apply {
                id = dto.id ?: -1
                name = dto.name.orEmpty()
                categoryName = dto.categoryName.orEmpty()
                subcategoryName = dto.subcategoryName.orEmpty()
                description = dto.description.orEmpty()

                priceMin = dto.priceMin
                priceMax = dto.priceMax
                priceRecommended = dto.priceRecommended
                serviceFee = dto.serviceFee

                // Null entries are dropped, so a DTO list [3, null, 7] yields [3, 7], and a null
                // list yields an empty one.
                toolsIds = dto.toolsIds?.filterNotNull() ?: emptyList()
                imageUrl = dto.imageUrl.orEmpty()
                unit = dto.unit.orEmpty()

                duration = dto.duration ?: 0
            }
        }
    }
}
