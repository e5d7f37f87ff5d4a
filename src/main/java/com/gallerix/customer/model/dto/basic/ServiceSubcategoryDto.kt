package com.gallerix.customer.model.dto.basic

/**
 * A subcategory with the wizard question it starts with.
 */
data class ServiceSubcategoryDto(
    val name: String? = null,
    val imageUrl: String? = null,
    val question: String? = null,
    val category: ServiceCategoryDto? = null
)
