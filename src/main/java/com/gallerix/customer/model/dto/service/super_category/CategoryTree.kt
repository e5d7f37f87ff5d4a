package com.gallerix.customer.model.dto.service.super_category

import com.gallerix.customer.model.dto.order.TreeNode

/**
 * A category's wizard: the question trees its orders start from.
 */
data class CategoryTree(
    val categoryTree: List<TreeNode>? = null
)
