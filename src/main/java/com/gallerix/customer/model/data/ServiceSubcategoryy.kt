/*
 * A plain holder for a subcategory's name, image, question and category, all of which are
 * required.
 */
package com.gallerix.customer.model.data

data class ServiceSubcategoryy(
    var name: String,
    var image: String,
    var question: String,
    var category: ServiceCategoryy
)
