package com.gallerix.customer.model.dto.order

import com.gallerix.customer.model.dto.basic.ServiceCategoryDto
import com.gallerix.customer.model.dto.basic.ServiceSubcategoryDto

/**
 * A service category with its subcategories and, when asked for, its wizard trees.
 */
data class ServiceCategoryResponse(
    val model: ServiceCategoryDto? = null,
    val subcategories: List<ServiceSubcategoryDto?>? = null,
    val servicesTree: List<TreeNode?>? = null
)
