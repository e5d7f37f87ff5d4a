/*
 * Holds a service category's name, built from its DTO with an empty string when the server sends
 * none.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.ServiceCategoryDto

class ServiceCategory {
    var name: String = ""

    companion object {
        fun fromDto(dto: ServiceCategoryDto): ServiceCategory {
            return ServiceCategory().apply {
                name = dto.name ?: ""
            }
        }
    }
}
