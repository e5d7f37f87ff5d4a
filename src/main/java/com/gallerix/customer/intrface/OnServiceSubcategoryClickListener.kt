/*
 * Callback that passes one SearchServicesTree value to its implementer.
 */
package com.gallerix.customer.intrface

import com.gallerix.customer.model.dto.basic.SearchServicesTree

interface OnServiceSubcategoryClickListener {

    fun onServiceSubcategoryClick(serviceSubcategory: SearchServicesTree)
}
