/*
 * Holds a service category's id, name and image as a serializable value.
 */
package com.gallerix.customer.model.data

import java.io.Serializable

data class ServiceCategoryy(
    var id: Int,
    var name: String,
    var image: String
):Serializable
