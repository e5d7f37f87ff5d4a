/*
 * Image and name pair; both are non-null and have no defaults.
 */
package com.gallerix.customer.model.dto.basic

data class Result(
    var image: String,
    var name: String
)
