package com.gallerix.customer.model.dto.basic

/**
 * A service category as nested in subcategories and category lists.
 */
data class ServiceCategoryDto(
    val name: String? = null
)
