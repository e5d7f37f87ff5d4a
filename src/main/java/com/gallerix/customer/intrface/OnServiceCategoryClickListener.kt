/*
 * Callback that passes a Category along with an Int pos.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.dto.service.super_category.Category

interface OnServiceCategoryClickListener {

    fun onServiceCategoryClick(category: Category, pos: Int)
}
