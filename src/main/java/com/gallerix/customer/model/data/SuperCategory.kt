package com.gallerix.customer.model.data

/**
 * A top-level group of service categories. The name field carries the Georgian display name.
 */
data class SuperCategory(
    val image: String? = null,
    val display_name_ge: String? = null
)
