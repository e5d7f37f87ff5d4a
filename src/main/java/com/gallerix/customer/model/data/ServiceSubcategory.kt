/*
 * Builds a ServiceSubcategory from a ServiceSubcategoryDto, turning each missing text field into
 * an empty string. The nested category is converted through ServiceCategory.fromDto when the DTO
 * has one.
 */
package com.gallerix.customer.model.data

import com.gallerix.customer.model.dto.basic.ServiceSubcategoryDto

class ServiceSubcategory {

    var name: String = ""
    var imageUrl: String = ""
    var question: String = ""
    var category: ServiceCategory? = null

    companion object {

        fun fromDto(dto: ServiceSubcategoryDto): ServiceSubcategory {
            val subcategory = ServiceSubcategory()
            subcategory.name = dto.name ?: ""
            subcategory.imageUrl = dto.imageUrl ?: ""
            subcategory.question = dto.question ?: ""
            val category = dto.category
            // A missing category stays null rather than becoming an empty object, so callers must
            // check for null.
            subcategory.category = if (category != null) {
                ServiceCategory.fromDto(category)
            } else {
                null
            }
            return subcategory
        }

    }

}
