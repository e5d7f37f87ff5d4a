package com.gallerix.customer.model.dto

/**
 * Envelope for a single object: {"model": {...}}. The model is null when the server sends none.
 */
data class ModelResponse<T>(
    val model: T? = null
)
