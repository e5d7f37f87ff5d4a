package com.gallerix.customer.model.dto

/**
 * Envelope for a list: {"collection": [...]}. A missing key gives an empty list.
 */
data class CollectionResponse<T>(
    val collection: List<T> = emptyList()
)
