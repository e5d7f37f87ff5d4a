package com.gallerix.customer.model.portfolio

import java.io.Serializable

/**
 * A portfolio entry: a single image (url) or an album of images. Serializable because the list
 * travels in fragment arguments; equality is by value (adapters use indexOf and distinct).
 */
data class Album(
    val url: String? = null,
    val images: List<Album>? = null,
    val isAlbum: Boolean = false
) : Serializable
